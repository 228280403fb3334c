/*
 * Binds banner_layout, the container that screens include. bind finds the banner_ads_layout child
 * under the given root and pairs it with the root, which must be a LinearLayout.
 * ActivityMyTeamBinding calls bind on the included view it finds by ad_layout.
 */
package com.zaltemex.starhealthpremiumcalculator.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltemex.starhealthpremiumcalculator.R;

/**
 * Views of banner_layout, the banner container that screens include.
 */
public final class BannerLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout bannerAdsLayout;

  private BannerLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout bannerAdsLayout) {
    this.rootView = rootView;
    this.bannerAdsLayout = bannerAdsLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.banner_ads_layout;
      // A missing child breaks out of the block, so the shared id can name it in the thrown error.
      RelativeLayout bannerAdsLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerAdsLayout == null) {
        break missingId;
      }

      // A root of any other type fails this cast.
      return new BannerLayoutBinding((LinearLayout) rootView, bannerAdsLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
