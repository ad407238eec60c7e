/*
 * Binds dialog_page_anim_config, exposing six RadioButtons, their RadioGroup rgPageAnim and a
 * tvTitle TextView on a ConstraintLayout root. inflate builds the views and delegates to bind.
 * bind looks up the eight ids in a fixed order and constructs the holder only after every lookup
 * succeeds. A missing id stops the chain and is reported by its resource name.
 */
package com.lanrolor.fantasyhouse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolor.fantasyhouse.R;

public final class DialogPageAnimConfigBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton rbCover;

  @NonNull
  public final RadioButton rbDefault;

  @NonNull
  public final RadioButton rbNone;

  @NonNull
  public final RadioButton rbScroll;

  @NonNull
  public final RadioButton rbSimulation;

  @NonNull
  public final RadioButton rbSlide;

  /**
   * rgPageAnim is looked up separately from the buttons. bind checks only that each id exists
   * under the root, not that the buttons sit inside this group.
   */
  @NonNull
  public final RadioGroup rgPageAnim;

  @NonNull
  public final TextView tvTitle;

  private DialogPageAnimConfigBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton rbCover, @NonNull RadioButton rbDefault, @NonNull RadioButton rbNone,
      @NonNull RadioButton rbScroll, @NonNull RadioButton rbSimulation,
      @NonNull RadioButton rbSlide, @NonNull RadioGroup rgPageAnim, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rbCover = rbCover;
    this.rbDefault = rbDefault;
    this.rbNone = rbNone;
    this.rbScroll = rbScroll;
    this.rbSimulation = rbSimulation;
    this.rbSlide = rbSlide;
    this.rgPageAnim = rgPageAnim;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPageAnimConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPageAnimConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached. Attaching, when asked for, happens through addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_page_anim_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPageAnimConfigBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    missingId: {
      // The buttons are resolved in alphabetical order of field name, rb_cover through rb_slide,
      // followed by the group and the title. A layout lacking several ids reports only the first
      // in this order; for example, missing rb_none and tv_title yields rb_none.
      id = R.id.rb_cover;
      RadioButton rbCover = ViewBindings.findChildViewById(rootView, id);
      if (rbCover == null) {
        break missingId;
      }

      id = R.id.rb_default;
      RadioButton rbDefault = ViewBindings.findChildViewById(rootView, id);
      if (rbDefault == null) {
        break missingId;
      }

      id = R.id.rb_none;
      RadioButton rbNone = ViewBindings.findChildViewById(rootView, id);
      if (rbNone == null) {
        break missingId;
      }

      id = R.id.rb_scroll;
      RadioButton rbScroll = ViewBindings.findChildViewById(rootView, id);
      if (rbScroll == null) {
        break missingId;
      }

      id = R.id.rb_simulation;
      RadioButton rbSimulation = ViewBindings.findChildViewById(rootView, id);
      if (rbSimulation == null) {
        break missingId;
      }

      id = R.id.rb_slide;
      RadioButton rbSlide = ViewBindings.findChildViewById(rootView, id);
      if (rbSlide == null) {
        break missingId;
      }

      id = R.id.rg_page_anim;
      RadioGroup rgPageAnim = ViewBindings.findChildViewById(rootView, id);
      if (rgPageAnim == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All eight references are non-null here, which is what lets the @NonNull fields hold.
      return new DialogPageAnimConfigBinding((ConstraintLayout) rootView, rbCover, rbDefault, rbNone,
          rbScroll, rbSimulation, rbSlide, rgPageAnim, tvTitle);
    }
    // getResourceName turns the saved int id back into its name for the message. Callers handling
    // the failure get a NullPointerException rather than a resource-specific exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
