/*
 * Binds custom_dialog_item, whose root is itself a CheckedTextView. getRoot and text1 therefore
 * refer to the same view, and bind needs no child lookup and no missing-id path.
 */
package com.zaltemex.starhealthpremiumcalculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaltemex.starhealthpremiumcalculator.R;

public final class CustomDialogItemBinding implements ViewBinding {
  @NonNull
  private final CheckedTextView rootView;

  @NonNull
  public final CheckedTextView text1;

  private CustomDialogItemBinding(@NonNull CheckedTextView rootView,
      @NonNull CheckedTextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching. addView attaches only when asked, and then parent must be
    // non-null.
    View root = inflater.inflate(R.layout.custom_dialog_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogItemBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would silently produce a
    // binding whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class fails here with ClassCastException; the root is used directly as
    // text1.
    CheckedTextView text1 = (CheckedTextView) rootView;

    return new CustomDialogItemBinding((CheckedTextView) rootView, text1);
  }
}
