/*
 * Holds direct references to the six views of the activity_edit_profile layout, found once so
 * callers skip repeated id lookups. inflate inflates the layout without attaching, adds it to the
 * parent when asked, and hands the root to bind. bind looks each required id up in turn and builds
 * the binding only when every view is present; the first missing one stops the search and its
 * resource name goes into a NullPointerException.
 */
package com.zaltemex.starhealthpremiumcalculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.zaltemex.starhealthpremiumcalculator.R;

/**
 * Views of activity_edit_profile. The banner is looked up by id by the activity itself.
 */
public final class ActivityEditProfileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button bntUpdateProfile;

  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final TextInputEditText levelInput;

  @NonNull
  public final Toolbar myToolbar;

  @NonNull
  public final TextInputEditText nameInput;

  @NonNull
  public final TextInputEditText phoneInput;

  /**
   * Private, so instances come only from bind, after it has checked that no view is null.
   */
  private ActivityEditProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull Button bntUpdateProfile, @NonNull TextInputEditText emailInput,
      @NonNull TextInputEditText levelInput, @NonNull Toolbar myToolbar,
      @NonNull TextInputEditText nameInput, @NonNull TextInputEditText phoneInput) {
    this.rootView = rootView;
    this.bntUpdateProfile = bntUpdateProfile;
    this.emailInput = emailInput;
    this.levelInput = levelInput;
    this.myToolbar = myToolbar;
    this.nameInput = nameInput;
    this.phoneInput = phoneInput;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The cast in bind means the layout's top view must be a RelativeLayout.
    return rootView;
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attaching, then adds the root by hand, so bind receives
    // the layout's root rather than the parent.
    View root = inflater.inflate(R.layout.activity_edit_profile, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditProfileBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: each break skips the return and reaches the error path with id still naming
    // the missing view.
    missingId: {
      id = R.id.bnt_update_profile;
      // Searches the views beneath rootView for the id, in layout order.
      Button bntUpdateProfile = ViewBindings.findChildViewById(rootView, id);
      if (bntUpdateProfile == null) {
        break missingId;
      }

      id = R.id.email_input;
      TextInputEditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.level_input;
      TextInputEditText levelInput = ViewBindings.findChildViewById(rootView, id);
      if (levelInput == null) {
        break missingId;
      }

      id = R.id.my_toolbar;
      Toolbar myToolbar = ViewBindings.findChildViewById(rootView, id);
      if (myToolbar == null) {
        break missingId;
      }

      id = R.id.name_input;
      TextInputEditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.phone_input;
      TextInputEditText phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is another view type.
      return new ActivityEditProfileBinding((RelativeLayout) rootView, bntUpdateProfile,
          emailInput, levelInput, myToolbar, nameInput, phoneInput);
    }
    // getResourceName gives the full name, such as package:id/level_input, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
