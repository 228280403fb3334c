/*
 * Butter Knife binding for PremiumListAdapter.PremiumViewHolder: the constructor sets
 * premiumNameTV to the R.id.premium_name TextView in the row view, and unbind clears that field.
 */
package com.zaltemex.starhealthpremiumcalculator.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaltemex.starhealthpremiumcalculator.R;

public class PremiumListAdapter$PremiumViewHolder_ViewBinding implements Unbinder {
  private PremiumListAdapter.PremiumViewHolder target;

  @UiThread
  public PremiumListAdapter$PremiumViewHolder_ViewBinding(
      PremiumListAdapter.PremiumViewHolder target, View source) {
    this.target = target;

    // Fails at bind time if the row lacks R.id.premium_name or that view is not a TextView.
    target.premiumNameTV = Utils.findRequiredViewAsType(source, R.id.premium_name, "field 'premiumNameTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PremiumListAdapter.PremiumViewHolder target = this.target;
    // unbind works only once; the target is cleared first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.premiumNameTV = null;
  }
}
