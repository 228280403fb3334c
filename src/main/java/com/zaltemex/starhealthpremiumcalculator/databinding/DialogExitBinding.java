/*
 * Binds the dialog_exit layout. The inflate overloads produce its RelativeLayout root and call
 * bind. bind looks up five required views: a banner container, two AppCompatButton views, a
 * content LinearLayout and a TextView. Each becomes a public final field. The lookups run in a
 * fixed order, and the first absent id aborts with a NullPointerException that names that id, so
 * the binding never holds a null field.
 */
package com.zaltemex.starhealthpremiumcalculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltemex.starhealthpremiumcalculator.R;

public final class DialogExitBinding implements ViewBinding {
  /**
   * The root cast to RelativeLayout in bind, exposed through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bannerContainer;

  /**
   * Typed as AppCompatButton, so the layout entry for btn_exit must be that class or a subclass,
   * or bind throws ClassCastException on assignment.
   */
  @NonNull
  public final AppCompatButton btnExit;

  @NonNull
  public final AppCompatButton btnRateus;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView txtDia;

  /**
   * Private, so a DialogExitBinding can be built only through bind, after its five null checks.
   */
  private DialogExitBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bannerContainer, @NonNull AppCompatButton btnExit,
      @NonNull AppCompatButton btnRateus, @NonNull LinearLayout content,
      @NonNull TextView txtDia) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.btnExit = btnExit;
    this.btnRateus = btnRateus;
    this.content = content;
    this.txtDia = txtDia;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExitBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, giving a standalone view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent for layout params only; attaching, when requested, happens through addView
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_exit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExitBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The order of checks decides the message: with banner_container and txt_dia both absent,
      // only banner_container is reported.
      LinearLayout bannerContainer = ViewBindings.findChildViewById(rootView, R.id.banner_container);
      if (bannerContainer == null) {
        id = R.id.banner_container;
        break missingId;
      }
      AppCompatButton btnExit = ViewBindings.findChildViewById(rootView, R.id.btn_exit);
      if (btnExit == null) {
        id = R.id.btn_exit;
        break missingId;
      }
      AppCompatButton btnRateus = ViewBindings.findChildViewById(rootView, R.id.btn_rateus);
      if (btnRateus == null) {
        id = R.id.btn_rateus;
        break missingId;
      }
      LinearLayout content = ViewBindings.findChildViewById(rootView, R.id.content);
      if (content == null) {
        id = R.id.content;
        break missingId;
      }
      TextView txtDia = ViewBindings.findChildViewById(rootView, R.id.txt_dia);
      if (txtDia == null) {
        id = R.id.txt_dia;
        break missingId;
      }
      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new DialogExitBinding((RelativeLayout) rootView, bannerContainer, btnExit, btnRateus,
          content, txtDia);
    }
    // Converts the integer id to its resource name so the exception identifies which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
