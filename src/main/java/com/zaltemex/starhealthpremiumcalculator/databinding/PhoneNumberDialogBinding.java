/*
 * Binds the phone_number_dialog layout, whose FrameLayout root contains two LinearLayouts, a
 * CardView and two TextInputEditText fields. inflate builds the tree and hands it to bind. bind
 * checks the five ids in the order bottom_sheet_root, btnWp, premium_sharable_layout, user_name,
 * wp_phone, and builds the binding only if every one is found.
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

public final class PhoneNumberDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A LinearLayout inside the root, distinct from the FrameLayout returned by getRoot.
   */
  @NonNull
  public final LinearLayout bottomSheetRoot;

  /**
   * Typed as LinearLayout, so the view with id btnWp must be a LinearLayout or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout btnWp;

  @NonNull
  public final CardView premiumSharableLayout;

  /**
   * These two input fields are told apart only by the ids user_name and wp_phone; both are
   * material TextInputEditText views.
   */
  @NonNull
  public final TextInputEditText userName;

  @NonNull
  public final TextInputEditText wpPhone;

  private PhoneNumberDialogBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout bottomSheetRoot, @NonNull LinearLayout btnWp,
      @NonNull CardView premiumSharableLayout, @NonNull TextInputEditText userName,
      @NonNull TextInputEditText wpPhone) {
    this.rootView = rootView;
    this.bottomSheetRoot = bottomSheetRoot;
    this.btnWp = btnWp;
    this.premiumSharableLayout = premiumSharableLayout;
    this.userName = userName;
    this.wpPhone = wpPhone;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoneNumberDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoneNumberDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching. Attaching happens in the next step only when
    // attachToParent is true, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.phone_number_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoneNumberDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so after a break it names the view that failed. With
    // both user_name and wp_phone absent, the message names user_name.
    missingId: {
      id = R.id.bottom_sheet_root;
      LinearLayout bottomSheetRoot = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetRoot == null) {
        break missingId;
      }

      id = R.id.btnWp;
      LinearLayout btnWp = ViewBindings.findChildViewById(rootView, id);
      if (btnWp == null) {
        break missingId;
      }

      id = R.id.premium_sharable_layout;
      CardView premiumSharableLayout = ViewBindings.findChildViewById(rootView, id);
      if (premiumSharableLayout == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextInputEditText userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.wp_phone;
      TextInputEditText wpPhone = ViewBindings.findChildViewById(rootView, id);
      if (wpPhone == null) {
        break missingId;
      }

      return new PhoneNumberDialogBinding((FrameLayout) rootView, bottomSheetRoot, btnWp,
          premiumSharableLayout, userName, wpPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
