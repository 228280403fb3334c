/*
 * Binds the item_zone layout: a LinearLayout root holding a View with id line and two TextViews
 * with ids zone_name and zone_description. bind finds all three before the private constructor
 * runs, and inflate reaches bind only after building the tree, so any returned binding has every
 * field set.
 */
package com.zaltemex.starhealthpremiumcalculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltemex.starhealthpremiumcalculator.R;

public final class ItemZoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Kept as a plain View. ItemPersonBinding looks up the same R.id.line in its own layout.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView zoneDescription;

  @NonNull
  public final TextView zoneName;

  private ItemZoneBinding(@NonNull LinearLayout rootView, @NonNull View line,
      @NonNull TextView zoneDescription, @NonNull TextView zoneName) {
    this.rootView = rootView;
    this.line = line;
    this.zoneDescription = zoneDescription;
    this.zoneName = zoneName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemZoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached by hand below, so parent may be null only while
    // attachToParent is false.
    View root = inflater.inflate(R.layout.item_zone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemZoneBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // If several views are absent, the message names only the first in the order line,
      // zone_description, zone_name. id is overwritten before each lookup, and the block is left
      // at the first failure.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.zone_description;
      TextView zoneDescription = ViewBindings.findChildViewById(rootView, id);
      if (zoneDescription == null) {
        break missingId;
      }

      id = R.id.zone_name;
      TextView zoneName = ViewBindings.findChildViewById(rootView, id);
      if (zoneName == null) {
        break missingId;
      }

      return new ItemZoneBinding((LinearLayout) rootView, line, zoneDescription, zoneName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
