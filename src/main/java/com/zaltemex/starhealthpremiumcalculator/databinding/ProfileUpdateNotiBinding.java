/*
 * Holds typed references to the views of the profile_update_noti layout. inflate builds the view
 * tree and hands it to bind. bind looks up two buttons and a text view by id, and throws a
 * NullPointerException naming the first one that is absent. The root view also serves as
 * updateProfLayout, so both fields refer to the same ConstraintLayout.
 */
package com.zaltemex.starhealthpremiumcalculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltemex.starhealthpremiumcalculator.R;

public final class ProfileUpdateNotiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final Button openEdit;

  @NonNull
  public final TextView textView;

  /**
   * Same object as rootView, because bind casts the root itself instead of looking up a child.
   */
  @NonNull
  public final ConstraintLayout updateProfLayout;

  private ProfileUpdateNotiBinding(@NonNull ConstraintLayout rootView, @NonNull Button button,
      @NonNull Button openEdit, @NonNull TextView textView,
      @NonNull ConstraintLayout updateProfLayout) {
    this.rootView = rootView;
    this.button = button;
    this.openEdit = openEdit;
    this.textView = textView;
    this.updateProfLayout = updateProfLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileUpdateNotiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileUpdateNotiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the view is added by hand below;
    // with true, inflate would return the parent instead of the layout root.
    View root = inflater.inflate(R.layout.profile_update_noti, parent, false);
    // A caller that asks to attach must pass a non-null parent, because parent is dereferenced
    // here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileUpdateNotiBinding bind(@NonNull View rootView) {
    // Looks up each required child view and reports the first one that is missing.
    int id;
    missingId: {
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.open_edit;
      Button openEdit = ViewBindings.findChildViewById(rootView, id);
      if (openEdit == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; any other view type makes this cast throw
      // ClassCastException.
      ConstraintLayout updateProfLayout = (ConstraintLayout) rootView;

      return new ProfileUpdateNotiBinding((ConstraintLayout) rootView, button, openEdit, textView,
          updateProfLayout);
    }
    // id still holds the last id tried, which is the missing one, and its resource name goes into
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
