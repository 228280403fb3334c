/*
 * Binds the item_text_message layout, giving typed access to a message's text, its time and their
 * RelativeLayout container under a FrameLayout root. inflate creates the tree and forwards it to
 * bind, which finds the three views in turn and throws if any is absent, so a constructed binding
 * never holds a null field.
 */
package com.zaltemex.starhealthpremiumcalculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltemex.starhealthpremiumcalculator.R;

public final class ItemTextMessageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout messageRoot;

  /**
   * Distinct from textViewMessageTime; the two TextViews are told apart only by their ids
   * textView_message_text and textView_message_time.
   */
  @NonNull
  public final TextView textViewMessageText;

  @NonNull
  public final TextView textViewMessageTime;

  private ItemTextMessageBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout messageRoot, @NonNull TextView textViewMessageText,
      @NonNull TextView textViewMessageTime) {
    this.rootView = rootView;
    this.messageRoot = messageRoot;
    this.textViewMessageText = textViewMessageText;
    this.textViewMessageTime = textViewMessageTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTextMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTextMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; the false argument keeps the root detached until
    // the addView below. That call runs only when attachToParent is true, and it throws
    // NullPointerException if parent is null at that point.
    View root = inflater.inflate(R.layout.item_text_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTextMessageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out with id still set to that lookup's id, so the message below
    // names the first absent view among message_root, textView_message_text and
    // textView_message_time.
    missingId: {
      id = R.id.message_root;
      RelativeLayout messageRoot = ViewBindings.findChildViewById(rootView, id);
      if (messageRoot == null) {
        break missingId;
      }

      id = R.id.textView_message_text;
      TextView textViewMessageText = ViewBindings.findChildViewById(rootView, id);
      if (textViewMessageText == null) {
        break missingId;
      }

      id = R.id.textView_message_time;
      TextView textViewMessageTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewMessageTime == null) {
        break missingId;
      }

      return new ItemTextMessageBinding((FrameLayout) rootView, messageRoot, textViewMessageText,
          textViewMessageTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
