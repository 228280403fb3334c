/*
 * Binds the phone_otp_dialog layout: a FrameLayout root with two LinearLayouts, a CardView and one
 * TextInputEditText. It looks up the same ids that PhoneNumberDialogBinding binds apart from
 * user_name, so its layout needs only wp_phone as an input field. inflate builds the tree and
 * passes it to bind, which returns a binding only when all four views exist.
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

public final class PhoneOtpDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout bottomSheetRoot;

  @NonNull
  public final LinearLayout btnWp;

  @NonNull
  public final CardView premiumSharableLayout;

  /**
   * The only input field bound here; its id wp_phone is shared with PhoneNumberDialogBinding's
   * field of the same name.
   */
  @NonNull
  public final TextInputEditText wpPhone;

  private PhoneOtpDialogBinding(@NonNull FrameLayout rootView,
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
  public static PhoneOtpDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoneOtpDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. The following addView runs only when attachToParent is true, and it
    // throws NullPointerException if parent is null at that point.
    View root = inflater.inflate(R.layout.phone_otp_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoneOtpDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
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

      id = R.id.wp_phone;
      TextInputEditText wpPhone = ViewBindings.findChildViewById(rootView, id);
      if (wpPhone == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the cast needs the root to be a FrameLayout.
      return new PhoneOtpDialogBinding((FrameLayout) rootView, bottomSheetRoot, btnWp,
          premiumSharableLayout, wpPhone);
    }
    // For example, if premium_sharable_layout is absent, id still equals
    // R.id.premium_sharable_layout here, and the message ends with its resource name
    // ...:id/premium_sharable_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
