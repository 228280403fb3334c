/*
 * Binds the custom_drawer layout, a RelativeLayout holding an icon, a name TextView and an
 * itemLayout container. The inflate overloads create the layout and call bind. bind finds the
 * three views in order, stops at the first missing one and reports it by resource name. Otherwise
 * it stores them in public final fields for callers.
 */
package com.zaltemex.starhealthpremiumcalculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltemex.starhealthpremiumcalculator.R;

public final class CustomDrawerBinding implements ViewBinding {
  /**
   * The RelativeLayout root passed to bind; getRoot returns it as is.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView drawerIcon;

  @NonNull
  public final TextView drawerItemName;

  @NonNull
  public final LinearLayout itemLayout;

  /**
   * Only bind calls this, after confirming all three children exist.
   */
  private CustomDrawerBinding(@NonNull RelativeLayout rootView, @NonNull ImageView drawerIcon,
      @NonNull TextView drawerItemName, @NonNull LinearLayout itemLayout) {
    this.rootView = rootView;
    this.drawerIcon = drawerIcon;
    this.drawerItemName = drawerItemName;
    this.itemLayout = itemLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached view with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching. Attaching is done only by addView below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.custom_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDrawerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checked first, so if both drawer_icon and itemLayout are missing, the exception names
      // drawer_icon.
      ImageView drawerIcon = ViewBindings.findChildViewById(rootView, R.id.drawer_icon);
      if (drawerIcon == null) {
        id = R.id.drawer_icon;
        break missingId;
      }
      TextView drawerItemName = ViewBindings.findChildViewById(rootView, R.id.drawer_itemName);
      if (drawerItemName == null) {
        id = R.id.drawer_itemName;
        break missingId;
      }
      LinearLayout itemLayout = ViewBindings.findChildViewById(rootView, R.id.itemLayout);
      if (itemLayout == null) {
        id = R.id.itemLayout;
        break missingId;
      }
      // The cast fails with ClassCastException when the root is not a RelativeLayout, even though
      // all children were found.
      return new CustomDrawerBinding((RelativeLayout) rootView, drawerIcon, drawerItemName,
          itemLayout);
    }
    // getResourceName gives the full name of the missing id, which becomes part of the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
