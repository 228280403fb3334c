/*
 * Butter Knife binding for TopListAdapter.PremiumViewHolder: the constructor sets marketImage to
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

public class TopListAdapter$PremiumViewHolder_ViewBinding implements Unbinder {
  private TopListAdapter.PremiumViewHolder target;

  @UiThread
  public TopListAdapter$PremiumViewHolder_ViewBinding(TopListAdapter.PremiumViewHolder target,
      View source) {
    this.target = target;

    // Fails at bind time if the row lacks R.id.market_image or that view is not an ImageView.
    target.marketImage = Utils.findRequiredViewAsType(source, R.id.market_image, "field 'marketImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopListAdapter.PremiumViewHolder target = this.target;
    // unbind works only once; the target is cleared first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.marketImage = null;
  }
}
