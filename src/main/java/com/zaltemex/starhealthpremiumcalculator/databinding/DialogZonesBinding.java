/*
 * Binds the dialog_zones layout, a RelativeLayout root with a close ImageView and a RecyclerView.
 * bind requires both children. It checks close_btn before zonesRV and throws with the name of the
 * first one missing, so a returned binding always has both fields set.
 */
package com.zaltemex.starhealthpremiumcalculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltemex.starhealthpremiumcalculator.R;

public final class DialogZonesBinding implements ViewBinding {
  /**
   * The root from bind after its cast to RelativeLayout; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final RecyclerView zonesRV;

  /**
   * Private constructor, reached only from bind once both children are found.
   */
  private DialogZonesBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closeBtn,
      @NonNull RecyclerView zonesRV) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.zonesRV = zonesRV;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogZonesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogZonesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach here. The addView below does, and only with a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_zones, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogZonesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // If close_btn and zonesRV are both absent, only close_btn is reported, because it is
      // checked first.
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, R.id.close_btn);
      if (closeBtn == null) {
        id = R.id.close_btn;
        break missingId;
      }
      RecyclerView zonesRV = ViewBindings.findChildViewById(rootView, R.id.zonesRV);
      if (zonesRV == null) {
        id = R.id.zonesRV;
        break missingId;
      }
      // The cast of the root throws ClassCastException if it is not a RelativeLayout.
      return new DialogZonesBinding((RelativeLayout) rootView, closeBtn, zonesRV);
    }
    // Turns the id into its resource name for a readable exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
