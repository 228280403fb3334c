/*
 * Binds MainActivity's single view field, premiumRV, to the RecyclerView with id premium_rv, and
 * clears it on unbind. The lookup throws if that id is missing or is not a RecyclerView; a second
 * unbind throws because target is already null.
 */
package com.zaltemex.starhealthpremiumcalculator;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.premiumRV = Utils.findRequiredViewAsType(source, R.id.premium_rv, "field 'premiumRV'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.premiumRV = null;
  }
}
