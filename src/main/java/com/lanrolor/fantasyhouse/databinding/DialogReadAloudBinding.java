/*
 * Gives typed access to the views of the dialog_read_aloud layout. It holds four ImageViews, three
 * plain Views and six TextViews found under a ConstraintLayout root. Both inflate overloads end in
 * bind, which finds each child and passes them all to the private constructor. So an instance
 * exists only once every field has been found, and a missing child stops construction with a
 * NullPointerException that names its resource.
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

public final class DialogReadAloudBinding implements ViewBinding {
  /**
   * Root handed out by getRoot; bind fills it with the same ConstraintLayout object that goes into
   * the public rootView field.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final View line;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  /**
   * Holds the same object as rootView_, because bind passes the cast root for both constructor
   * arguments.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvChapters;

  @NonNull
  public final TextView tvCloseAutoRead;

  @NonNull
  public final TextView tvEngine;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvTiming;

  @NonNull
  public final TextView tvTitle;

  private DialogReadAloudBinding(@NonNull ConstraintLayout rootView_, @NonNull ImageView ivClose,
      @NonNull ImageView ivLeft, @NonNull ImageView ivPlay, @NonNull ImageView ivRight,
      @NonNull View line, @NonNull View line1, @NonNull View line2,
      @NonNull ConstraintLayout rootView, @NonNull TextView tvChapters,
      @NonNull TextView tvCloseAutoRead, @NonNull TextView tvEngine, @NonNull TextView tvSpeed,
      @NonNull TextView tvTiming, @NonNull TextView tvTitle) {
    this.rootView_ = rootView_;
    this.ivClose = ivClose;
    this.ivLeft = ivLeft;
    this.ivPlay = ivPlay;
    this.ivRight = ivRight;
    this.line = line;
    this.line1 = line1;
    this.line2 = line2;
    this.rootView = rootView;
    this.tvChapters = tvChapters;
    this.tvCloseAutoRead = tvCloseAutoRead;
    this.tvEngine = tvEngine;
    this.tvSpeed = tvSpeed;
    this.tvTiming = tvTiming;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the stored field itself, the root view that bind received.
    return rootView_;
  }

  @NonNull
  public static DialogReadAloudBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout's own root LayoutParams are dropped and the result is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReadAloudBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets LayoutParams from it. Attaching is done by hand
    // below because inflating with attach true would return the parent instead of the layout root
    // that bind needs.
    View root = inflater.inflate(R.layout.dialog_read_aloud, parent, false);
    // With attachToParent true, parent must not be null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReadAloudBinding bind(@NonNull View rootView) {
    // Looks up each required child view; breaks out with the ID of the first one missing.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the absent view. For
    // example, if tv_engine is missing, the nine lookups before it succeed and id ends as
    // R.id.tv_engine.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      // Cast runs after the first seven lookups. A root that is not a ConstraintLayout throws
      // ClassCastException here, unless an earlier lookup has already broken out.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.tv_chapters;
      TextView tvChapters = ViewBindings.findChildViewById(rootView, id);
      if (tvChapters == null) {
        break missingId;
      }

      id = R.id.tv_close_auto_read;
      TextView tvCloseAutoRead = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseAutoRead == null) {
        break missingId;
      }

      id = R.id.tv_engine;
      TextView tvEngine = ViewBindings.findChildViewById(rootView, id);
      if (tvEngine == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tv_timing;
      TextView tvTiming = ViewBindings.findChildViewById(rootView, id);
      if (tvTiming == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogReadAloudBinding((ConstraintLayout) rootView, ivClose, ivLeft, ivPlay,
          ivRight, line, line1, line2, rootView_, tvChapters, tvCloseAutoRead, tvEngine, tvSpeed,
          tvTiming, tvTitle);
    }
    // Reached only by a break; getResourceName turns the numeric id into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
