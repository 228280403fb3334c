/*
 * Binds the nav_header_main layout, a LinearLayout root with four TextViews and one ImageView
 * reached through final fields. inflate builds the tree from R.layout.nav_header_main and passes
 * it to bind. bind looks up btn_edit, imageView, support, userNameTV and userPhoneTV in that order
 * and stops at the first one it cannot find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltemex.starhealthpremiumcalculator.R;

public final class NavHeaderMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView, not as a button class, so the view with id btn_edit must be a TextView or a
   * subclass for bind to succeed.
   */
  @NonNull
  public final TextView btnEdit;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView support;

  @NonNull
  public final TextView userNameTV;

  @NonNull
  public final TextView userPhoneTV;

  private NavHeaderMainBinding(@NonNull LinearLayout rootView, @NonNull TextView btnEdit,
      @NonNull ImageView imageView, @NonNull TextView support, @NonNull TextView userNameTV,
      @NonNull TextView userPhoneTV) {
    this.rootView = rootView;
    this.btnEdit = btnEdit;
    this.imageView = imageView;
    this.support = support;
    this.userNameTV = userNameTV;
    this.userPhoneTV = userPhoneTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root starts detached. addView below attaches it only when attachToParent is true, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.nav_header_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btn_edit;
      TextView btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.support;
      TextView support = ViewBindings.findChildViewById(rootView, id);
      if (support == null) {
        break missingId;
      }

      id = R.id.userNameTV;
      TextView userNameTV = ViewBindings.findChildViewById(rootView, id);
      if (userNameTV == null) {
        break missingId;
      }

      id = R.id.userPhoneTV;
      TextView userPhoneTV = ViewBindings.findChildViewById(rootView, id);
      if (userPhoneTV == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast then requires the layout's root to
      // be a LinearLayout.
      return new NavHeaderMainBinding((LinearLayout) rootView, btnEdit, imageView, support,
          userNameTV, userPhoneTV);
    }
    // id still holds the failed lookup, and getResourceName gives its package:type/entry name. A
    // missing support view, for example, yields "Missing required view with ID: ...:id/support".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
