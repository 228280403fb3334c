/*
 * Butter Knife binding for BrochuresListAdapter.PremiumViewHolder: the constructor sets titleTV to
 * the R.id.title TextView in the row view, and unbind clears that field.
 */
package com.zaltemex.starhealthpremiumcalculator.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaltemex.starhealthpremiumcalculator.R;

public class BrochuresListAdapter$PremiumViewHolder_ViewBinding implements Unbinder {
  private BrochuresListAdapter.PremiumViewHolder target;

  @UiThread
  public BrochuresListAdapter$PremiumViewHolder_ViewBinding(
      BrochuresListAdapter.PremiumViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time if the row lacks R.id.title or that view is not a
    // TextView.
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrochuresListAdapter.PremiumViewHolder target = this.target;
    // unbind works only once; the target is cleared first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTV = null;
  }
}
