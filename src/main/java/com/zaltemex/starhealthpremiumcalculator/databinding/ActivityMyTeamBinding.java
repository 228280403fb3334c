/*
 * Binds the activity_my_team layout to typed fields. inflate always inflates the layout unattached
 * and then, if asked, adds the root to the parent itself before calling bind. bind looks up each
 * required child under the root in a fixed order and wraps the ad_layout child in
 * BannerLayoutBinding. The first id not found leaves the labeled block, and because the shared id
 * variable still holds it, the error names that resource.
 */
package com.zaltemex.starhealthpremiumcalculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltemex.starhealthpremiumcalculator.R;

/**
 * Views of activity_my_team. adLayout binds the included banner_layout, whose root carries the
 * include's id ad_layout.
 */
public final class ActivityMyTeamBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BannerLayoutBinding adLayout;

  @NonNull
  public final Button btnAddMember;

  @NonNull
  public final Toolbar myToolbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private ActivityMyTeamBinding(@NonNull RelativeLayout rootView,
      @NonNull BannerLayoutBinding adLayout, @NonNull Button btnAddMember,
      @NonNull Toolbar myToolbar, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.btnAddMember = btnAddMember;
    this.myToolbar = myToolbar;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyTeamBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is inflated detached, so the caller must put getRoot() on screen
    // itself, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout's own root rather
    // than the parent. When attachToParent is true, the parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_my_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyTeamBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id that was not found.
    int id;
    missingId: {
      id = R.id.ad_layout;
      View adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }
      // The banner's own bind can throw if banner_ads_layout is absent inside the included layout.
      BannerLayoutBinding binding_adLayout = BannerLayoutBinding.bind(adLayout);

      id = R.id.btn_add_member;
      Button btnAddMember = ViewBindings.findChildViewById(rootView, id);
      if (btnAddMember == null) {
        break missingId;
      }

      id = R.id.my_toolbar;
      Toolbar myToolbar = ViewBindings.findChildViewById(rootView, id);
      if (myToolbar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other view type fails this cast with
      // ClassCastException.
      return new ActivityMyTeamBinding((RelativeLayout) rootView, binding_adLayout, btnAddMember,
          myToolbar, recyclerView, swipeRefreshLayout);
    }
    // getResourceName gives the package:type/name form, so the message names the missing view
    // readably rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
