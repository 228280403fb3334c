/*
 * Binds 21 view fields of HomeActivity to views looked up by id, and clears them again in unbind,
 * following ButterKnife's Unbinder contract. The one-argument constructor searches the activity's
 * window decor view, so it must run after the activity's content view is set; the two-argument
 * constructor accepts any root view. Each lookup throws if its id is absent or the view is not of
 * the requested class, so the layout must contain every listed id. unbind clears the fields and
 * may be called only once.
 */
package com.zaltemex.starhealthpremiumcalculator;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chahinem.pageindicator.PageIndicator;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

public class HomeActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can reach the activity's fields; set to null on unbind, which also marks the
   * binding as cleared.
   */
  private HomeActivity target;

  public HomeActivity_ViewBinding(HomeActivity target) {
    // The decor view is the window's top-level view, so ids are found anywhere in the activity's
    // hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    this.target = target;

    // Each lookup writes straight into the activity's field. The quoted description appears only
    // in the exception thrown when the view is missing or has the wrong type.
    target.premiumRV = Utils.findRequiredViewAsType(source, R.id.premium_rv, "field 'premiumRV'", RecyclerView.class);
    target.btnToggleNav = Utils.findRequiredViewAsType(source, R.id.toggle_nav, "field 'btnToggleNav'", ImageView.class);
    target.userNameMain = Utils.findRequiredViewAsType(source, R.id.user_name_tv, "field 'userNameMain'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.discreteScrollView = Utils.findRequiredViewAsType(source, R.id.market_rv, "field 'discreteScrollView'", DiscreteScrollView.class);
    target.pageIndicator = Utils.findRequiredViewAsType(source, R.id.pageIndicator, "field 'pageIndicator'", PageIndicator.class);
    target.btnShareApp = Utils.findRequiredViewAsType(source, R.id.share_app, "field 'btnShareApp'", TextView.class);
    target.btnSupportHome = Utils.findRequiredViewAsType(source, R.id.support_btn, "field 'btnSupportHome'", TextView.class);
    target.scrollText = Utils.findRequiredViewAsType(source, R.id.scrollText, "field 'scrollText'", TextView.class);
    // These three are requested as ConstraintLayout, so the views with these ids must be that
    // class or a subclass, or binding fails.
    target.includeProfUpdate = Utils.findRequiredViewAsType(source, R.id.update_prof_layout, "field 'includeProfUpdate'", ConstraintLayout.class);
    target.includeAppUpdate = Utils.findRequiredViewAsType(source, R.id.update_app_layout, "field 'includeAppUpdate'", ConstraintLayout.class);
    target.includePromotion = Utils.findRequiredViewAsType(source, R.id.promotion_layout, "field 'includePromotion'", ConstraintLayout.class);
    target.btnUpdateApp = Utils.findRequiredViewAsType(source, R.id.buttonUpdateApp, "field 'btnUpdateApp'", Button.class);
    target.btnNotNowUpdate = Utils.findRequiredViewAsType(source, R.id.notNowUpdate, "field 'btnNotNowUpdate'", Button.class);
    target.btnOpenEdit = Utils.findRequiredViewAsType(source, R.id.button, "field 'btnOpenEdit'", Button.class);
    target.btnHidePop = Utils.findRequiredViewAsType(source, R.id.open_edit, "field 'btnHidePop'", Button.class);
    target.btnTeam = Utils.findRequiredViewAsType(source, R.id.btn_team, "field 'btnTeam'", TextView.class);
    target.txtUpdateNotice = Utils.findRequiredViewAsType(source, R.id.txtUpdateNotice, "field 'txtUpdateNotice'", TextView.class);
    target.btnViewMore = Utils.findRequiredViewAsType(source, R.id.btnViewMore, "field 'btnViewMore'", Button.class);
    target.txtPromotion = Utils.findRequiredViewAsType(source, R.id.txtPromotion, "field 'txtPromotion'", TextView.class);
    target.promotionImage = Utils.findRequiredViewAsType(source, R.id.imageView3, "field 'promotionImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    HomeActivity target = this.target;
    // Guards against a second unbind; the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so this binding no longer points at the activity once
    // unbind returns.
    this.target = null;

    // Nulling each field drops the activity's references to its views, so the activity must not
    // use these fields after unbind.
    target.premiumRV = null;
    target.btnToggleNav = null;
    target.userNameMain = null;
    target.swipeRefreshLayout = null;
    target.discreteScrollView = null;
    target.pageIndicator = null;
    target.btnShareApp = null;
    target.btnSupportHome = null;
    target.scrollText = null;
    target.includeProfUpdate = null;
    target.includeAppUpdate = null;
    target.includePromotion = null;
    target.btnUpdateApp = null;
    target.btnNotNowUpdate = null;
    target.btnOpenEdit = null;
    target.btnHidePop = null;
    target.btnTeam = null;
    target.txtUpdateNotice = null;
    target.btnViewMore = null;
    target.txtPromotion = null;
    target.promotionImage = null;
  }
}
