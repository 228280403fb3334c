/*
 * Binds the content_main layout. Both inflate overloads inflate it and pass the root to bind. bind
 * finds thirteen required views by id and stores them in public final fields beside the
 * RelativeLayout root. The lookups run in a fixed order and stop at the first absent id, so one
 * failed call reports at most one missing view. After construction, callers use the fields
 * directly and nothing is looked up again.
 */
package com.zaltemex.starhealthpremiumcalculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chahinem.pageindicator.PageIndicator;
import com.zaltemex.starhealthpremiumcalculator.R;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

public final class ContentMainBinding implements ViewBinding {
  /**
   * The same object that bind cast to RelativeLayout; getRoot hands it out unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout ad;

  @NonNull
  public final TextView btnTeam;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Declared as the imported DiscreteScrollView type. If the layout puts a view of another class
   * under market_rv, bind fails with ClassCastException when it assigns the lookup result.
   */
  @NonNull
  public final DiscreteScrollView marketRv;

  /**
   * Declared as the imported PageIndicator type, so the view under pageIndicator in the layout
   * must be of that class.
   */
  @NonNull
  public final PageIndicator pageIndicator;

  @NonNull
  public final RecyclerView premiumRv;

  @NonNull
  public final TextView rateUs;

  @NonNull
  public final TextView scrollText;

  @NonNull
  public final TextView shareApp;

  @NonNull
  public final TextView supportBtn;

  /**
   * Held so callers can reach the refresh widget directly; bind requires it to be present like
   * every other field here.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final ImageView toggleNav;

  @NonNull
  public final TextView userNameTv;

  /**
   * Private, so a ContentMainBinding exists only after bind has found every one of these thirteen
   * views.
   */
  private ContentMainBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout ad,
      @NonNull TextView btnTeam, @NonNull LinearLayout linearLayout,
      @NonNull DiscreteScrollView marketRv, @NonNull PageIndicator pageIndicator,
      @NonNull RecyclerView premiumRv, @NonNull TextView rateUs, @NonNull TextView scrollText,
      @NonNull TextView shareApp, @NonNull TextView supportBtn,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull ImageView toggleNav,
      @NonNull TextView userNameTv) {
    this.rootView = rootView;
    this.ad = ad;
    this.btnTeam = btnTeam;
    this.linearLayout = linearLayout;
    this.marketRv = marketRv;
    this.pageIndicator = pageIndicator;
    this.premiumRv = premiumRv;
    this.rateUs = rateUs;
    this.scrollText = scrollText;
    this.shareApp = shareApp;
    this.supportBtn = supportBtn;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toggleNav = toggleNav;
    this.userNameTv = userNameTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false returns a detached view that has default layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is still passed so its layout params can shape the root, but false stops the inflater
    // from attaching. Attaching is left to the addView below.
    View root = inflater.inflate(R.layout.content_main, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentMainBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The check order matters for the error message: if both share_app and toggle_nav are absent,
    // only share_app is reported, because it is checked first.
    missingId: {
      // Each lookup returns null rather than throwing when the id is not found below rootView; the
      // null check turns that into the error path.
      LinearLayout ad = ViewBindings.findChildViewById(rootView, R.id.ad);
      if (ad == null) {
        id = R.id.ad;
        break missingId;
      }
      TextView btnTeam = ViewBindings.findChildViewById(rootView, R.id.btn_team);
      if (btnTeam == null) {
        id = R.id.btn_team;
        break missingId;
      }
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, R.id.linearLayout);
      if (linearLayout == null) {
        id = R.id.linearLayout;
        break missingId;
      }
      DiscreteScrollView marketRv = ViewBindings.findChildViewById(rootView, R.id.market_rv);
      if (marketRv == null) {
        id = R.id.market_rv;
        break missingId;
      }
      PageIndicator pageIndicator = ViewBindings.findChildViewById(rootView, R.id.pageIndicator);
      if (pageIndicator == null) {
        id = R.id.pageIndicator;
        break missingId;
      }
      RecyclerView premiumRv = ViewBindings.findChildViewById(rootView, R.id.premium_rv);
      if (premiumRv == null) {
        id = R.id.premium_rv;
        break missingId;
      }
      TextView rateUs = ViewBindings.findChildViewById(rootView, R.id.rate_us);
      if (rateUs == null) {
        id = R.id.rate_us;
        break missingId;
      }
      TextView scrollText = ViewBindings.findChildViewById(rootView, R.id.scrollText);
      if (scrollText == null) {
        id = R.id.scrollText;
        break missingId;
      }
      TextView shareApp = ViewBindings.findChildViewById(rootView, R.id.share_app);
      if (shareApp == null) {
        id = R.id.share_app;
        break missingId;
      }
      TextView supportBtn = ViewBindings.findChildViewById(rootView, R.id.support_btn);
      if (supportBtn == null) {
        id = R.id.support_btn;
        break missingId;
      }
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, R.id.swipe_refresh_layout);
      if (swipeRefreshLayout == null) {
        id = R.id.swipe_refresh_layout;
        break missingId;
      }
      ImageView toggleNav = ViewBindings.findChildViewById(rootView, R.id.toggle_nav);
      if (toggleNav == null) {
        id = R.id.toggle_nav;
        break missingId;
      }
      TextView userNameTv = ViewBindings.findChildViewById(rootView, R.id.user_name_tv);
      if (userNameTv == null) {
        id = R.id.user_name_tv;
        break missingId;
      }
      // Reached only when all thirteen lookups succeeded. The cast throws ClassCastException if
      // the root is not a RelativeLayout.
      return new ContentMainBinding((RelativeLayout) rootView, ad, btnTeam, linearLayout, marketRv,
          pageIndicator, premiumRv, rateUs, scrollText, shareApp, supportBtn, swipeRefreshLayout,
          toggleNav, userNameTv);
    }
    // Resolves the numeric id to its resource name so the exception names the absent view instead
    // of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
