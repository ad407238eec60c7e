/*
 * Binds the dialog_reading_speed layout, rooted at a ConstraintLayout, to fields for an ASeekBar,
 * a close image, two plain views and a title text. inflate inflates the layout and passes its root
 * to bind. bind finds the five views in order and either builds the binding or throws, naming the
 * first id it could not find.
 */
package com.lanrolor.fantasyhouse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolor.fantasyhouse.R;
import com.lanrolor.fantasyhouse.ui.widget.seekbar.ASeekBar;

public final class DialogReadingSpeedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ASeekBar asbSpeed;

  @NonNull
  public final ImageView ivClose;

  /**
   * Typed only as View, so the lookup accepts a view of any class with this id, and callers get no
   * widget-specific methods through it.
   */
  @NonNull
  public final View line0;

  @NonNull
  public final View line1;

  @NonNull
  public final TextView tvReadSpeedTitle;

  /**
   * Private so instances come only from bind after all five lookups succeeded.
   */
  private DialogReadingSpeedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ASeekBar asbSpeed, @NonNull ImageView ivClose, @NonNull View line0,
      @NonNull View line1, @NonNull TextView tvReadSpeedTitle) {
    this.rootView = rootView;
    this.asbSpeed = asbSpeed;
    this.ivClose = ivClose;
    this.line0 = line0;
    this.line1 = line1;
    this.tvReadSpeedTitle = tvReadSpeedTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReadingSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReadingSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only shapes the root's layout params; attachToParent true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_reading_speed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReadingSpeedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run asb_speed, iv_close, line0, line1, tv_read_speed_title; for example, with line1
    // missing, the first three succeed, id ends as R.id.line1, and the title is never searched.
    missingId: {
      id = R.id.asb_speed;
      ASeekBar asbSpeed = ViewBindings.findChildViewById(rootView, id);
      if (asbSpeed == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.line0;
      View line0 = ViewBindings.findChildViewById(rootView, id);
      if (line0 == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.tv_read_speed_title;
      TextView tvReadSpeedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReadSpeedTitle == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout; any other root type throws ClassCastException
      // here.
      return new DialogReadingSpeedBinding((ConstraintLayout) rootView, asbSpeed, ivClose, line0,
          line1, tvReadSpeedTitle);
    }
    // Converts the id saved at the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
