/*
 * Wraps the bottom_sheet_dialog layout so callers reach its four required child views through
 * typed final fields instead of looking each one up by id. Both inflate overloads end in bind.
 * bind looks up every child under the given root and builds the object only when all four are
 * found. Otherwise it throws, naming the first absent id. The root itself is kept private and is
 * returned by getRoot.
 */
package com.zaltemex.starhealthpremiumcalculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.zaltemex.starhealthpremiumcalculator.R;

public final class BottomSheetDialogBinding implements ViewBinding {
  /**
   * Holds the same view that bind cast to FrameLayout, so getRoot can return it with that concrete
   * type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout bottomSheetRoot;

  @NonNull
  public final LinearLayout btnWp;

  @NonNull
  public final CardView premiumSharableLayout;

  @NonNull
  public final TextInputEditText wpPhone;

  /**
   * Private, so instances come only from bind, which has already checked each of these views for
   * null.
   */
  private BottomSheetDialogBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout bottomSheetRoot, @NonNull LinearLayout btnWp,
      @NonNull CardView premiumSharableLayout, @NonNull TextInputEditText wpPhone) {
    this.rootView = rootView;
    this.bottomSheetRoot = bottomSheetRoot;
    this.btnWp = btnWp;
    this.premiumSharableLayout = premiumSharableLayout;
    this.wpPhone = wpPhone;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means no parent layout params are applied and the new view stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. Attaching happens only through the explicit
    // addView below, which needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      LinearLayout bottomSheetRoot = ViewBindings.findChildViewById(rootView, R.id.bottom_sheet_root);
      if (bottomSheetRoot == null) {
        id = R.id.bottom_sheet_root;
        break missingId;
      }
      LinearLayout btnWp = ViewBindings.findChildViewById(rootView, R.id.btnWp);
      if (btnWp == null) {
        id = R.id.btnWp;
        break missingId;
      }
      CardView premiumSharableLayout = ViewBindings.findChildViewById(rootView, R.id.premium_sharable_layout);
      if (premiumSharableLayout == null) {
        id = R.id.premium_sharable_layout;
        break missingId;
      }
      TextInputEditText wpPhone = ViewBindings.findChildViewById(rootView, R.id.wp_phone);
      if (wpPhone == null) {
        id = R.id.wp_phone;
        break missingId;
      }
      // Even after all four children are found, this cast throws ClassCastException if the root is
      // not a FrameLayout.
      return new BottomSheetDialogBinding((FrameLayout) rootView, bottomSheetRoot, btnWp,
          premiumSharableLayout, wpPhone);
    }
    // Converts the numeric id to its full resource name for the message. For example, a missing
    // wp_phone view yields a message ending in the name of R.id.wp_phone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
