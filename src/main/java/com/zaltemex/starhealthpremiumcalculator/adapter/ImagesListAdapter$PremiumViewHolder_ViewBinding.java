/*
 * Butter Knife binding for ImagesListAdapter.PremiumViewHolder: the constructor sets imageView to
 * the R.id.market_image ImageView in the row view, and unbind clears that field.
 */
package com.zaltemex.starhealthpremiumcalculator.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaltemex.starhealthpremiumcalculator.R;

public class ImagesListAdapter$PremiumViewHolder_ViewBinding implements Unbinder {
  private ImagesListAdapter.PremiumViewHolder target;

  @UiThread
  public ImagesListAdapter$PremiumViewHolder_ViewBinding(
      ImagesListAdapter.PremiumViewHolder target, View source) {
    this.target = target;

    // Fails at bind time if the row lacks R.id.market_image or that view is not an ImageView.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.market_image, "field 'imageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImagesListAdapter.PremiumViewHolder target = this.target;
    // unbind works only once; the target is cleared first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
  }
}
