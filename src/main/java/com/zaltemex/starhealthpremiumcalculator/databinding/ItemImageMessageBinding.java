/*
 * Wraps the item_image_message layout so callers reach its image, its time text and its inner
 * RelativeLayout through final fields instead of repeated id lookups. Callers either inflate,
 * which builds the view tree and then hands it to bind, or call bind directly on a tree they
 * already hold. Both paths end in the private constructor, which only bind calls.
 */
package com.zaltemex.starhealthpremiumcalculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltemex.starhealthpremiumcalculator.R;

public final class ItemImageMessageBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot. bind casts it to FrameLayout, so a root of any other
   * type throws ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageViewMessageImage;

  @NonNull
  public final RelativeLayout messageRoot;

  @NonNull
  public final TextView textViewMessageTime;

  private ItemImageMessageBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imageViewMessageImage, @NonNull RelativeLayout messageRoot,
      @NonNull TextView textViewMessageTime) {
    this.rootView = rootView;
    this.imageViewMessageImage = imageViewMessageImage;
    this.messageRoot = messageRoot;
    this.textViewMessageTime = textViewMessageTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater size the root from parent's layout params, while false
    // keeps the root detached. The attach step below is done by hand, so parent must be non-null
    // whenever attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_image_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageMessageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id of the latest lookup, so breaking out of this block reports the first
    // view, in lookup order, that was not found.
    missingId: {
      id = R.id.imageView_message_image;
      ImageView imageViewMessageImage = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMessageImage == null) {
        break missingId;
      }

      id = R.id.message_root;
      RelativeLayout messageRoot = ViewBindings.findChildViewById(rootView, id);
      if (messageRoot == null) {
        break missingId;
      }

      id = R.id.textView_message_time;
      TextView textViewMessageTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewMessageTime == null) {
        break missingId;
      }

      return new ItemImageMessageBinding((FrameLayout) rootView, imageViewMessageImage,
          messageRoot, textViewMessageTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
