/*
 * Binds the item_person layout. bind looks up six views under a ConstraintLayout root in a fixed
 * order and, only when every one is found, passes them to the private constructor together with
 * the root. inflate builds the tree from R.layout.item_person, optionally adds it to a parent, and
 * then delegates to bind, so both entry points share the same checks.
 */
package com.zaltemex.starhealthpremiumcalculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltemex.starhealthpremiumcalculator.R;

public final class ItemPersonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView2;

  /**
   * Held as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View line;

  /**
   * A LinearLayout inside the layout, separate from the ConstraintLayout root returned by getRoot.
   */
  @NonNull
  public final LinearLayout main;

  /**
   * Typed as AppCompatButton, so the view with id materialButton in the layout must be that class
   * or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatButton materialButton;

  @NonNull
  public final TextView personName;

  @NonNull
  public final TextView personPhone;

  private ItemPersonBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView2,
      @NonNull View line, @NonNull LinearLayout main, @NonNull AppCompatButton materialButton,
      @NonNull TextView personName, @NonNull TextView personPhone) {
    this.rootView = rootView;
    this.imageView2 = imageView2;
    this.line = line;
    this.main = main;
    this.materialButton = materialButton;
    this.personName = personName;
    this.personPhone = personPhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPersonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates the root detached and attaches it by hand below, so parent may be null only when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.item_person, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPersonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in the order imageView2, line, main, materialButton, person_name,
    // person_phone, and id keeps the last one tried. If line and person_phone were both absent,
    // the exception would name line.
    missingId: {
      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.main;
      LinearLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.materialButton;
      AppCompatButton materialButton = ViewBindings.findChildViewById(rootView, id);
      if (materialButton == null) {
        break missingId;
      }

      id = R.id.person_name;
      TextView personName = ViewBindings.findChildViewById(rootView, id);
      if (personName == null) {
        break missingId;
      }

      id = R.id.person_phone;
      TextView personPhone = ViewBindings.findChildViewById(rootView, id);
      if (personPhone == null) {
        break missingId;
      }

      return new ItemPersonBinding((ConstraintLayout) rootView, imageView2, line, main,
          materialButton, personName, personPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
