/*
 * Binds the item_marketing_grid layout the same way ItemMarketingBinding binds item_marketing: one
 * ImageView under the id market_image, wrapped with its LinearLayout root. Both classes look up
 * the same R.id.market_image, so each layout needs a view with that id, or its bind throws.
 */
package com.zaltemex.starhealthpremiumcalculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltemex.starhealthpremiumcalculator.R;

public final class ItemMarketingGridBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView marketImage;

  private ItemMarketingGridBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView marketImage) {
    this.rootView = rootView;
    this.marketImage = marketImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMarketingGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMarketingGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false even when attachToParent is true, because the addView call
    // below does the attaching. With a null parent and attachToParent true, that call throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_marketing_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMarketingGridBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.market_image;
      ImageView marketImage = ViewBindings.findChildViewById(rootView, id);
      if (marketImage == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with ClassCastException.
      return new ItemMarketingGridBinding((LinearLayout) rootView, marketImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
