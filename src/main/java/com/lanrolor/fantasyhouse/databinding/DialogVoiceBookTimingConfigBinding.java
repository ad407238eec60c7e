/*
 * Gives typed access to the views of the dialog_voice_book_timing_config layout: a title text, a
 * radio group and five radio buttons under a ConstraintLayout root. Either inflate overload builds
 * the view tree and passes it to bind. bind resolves each child by id and constructs the holder
 * only when all seven are found. The fields are final and set once, so a caller holding the
 * binding can read them directly without further null checks.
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

public final class DialogVoiceBookTimingConfigBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton rbClose;

  @NonNull
  public final RadioButton rbFifteenMinutes;

  @NonNull
  public final RadioButton rbNinetyMinutes;

  @NonNull
  public final RadioButton rbSixtyMinutes;

  @NonNull
  public final RadioButton rbThirtyMinutes;

  @NonNull
  public final RadioGroup rgTiming;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked that
   * each of the seven views exists.
   */
  private DialogVoiceBookTimingConfigBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton rbClose, @NonNull RadioButton rbFifteenMinutes,
      @NonNull RadioButton rbNinetyMinutes, @NonNull RadioButton rbSixtyMinutes,
      @NonNull RadioButton rbThirtyMinutes, @NonNull RadioGroup rgTiming,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rbClose = rbClose;
    this.rbFifteenMinutes = rbFifteenMinutes;
    this.rbNinetyMinutes = rbNinetyMinutes;
    this.rbSixtyMinutes = rbSixtyMinutes;
    this.rbThirtyMinutes = rbThirtyMinutes;
    this.rgTiming = rgTiming;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVoiceBookTimingConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no container supplies LayoutParams for the root and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVoiceBookTimingConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attachToParent is true, then adds the view by
    // hand. With attach true, LayoutInflater would return the parent instead of this layout's
    // root, and bind needs the root. When attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.dialog_voice_book_timing_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVoiceBookTimingConfigBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookups run in a fixed order, so when several views are absent, the message names the
      // first one in this order.
      id = R.id.rb_close;
      RadioButton rbClose = ViewBindings.findChildViewById(rootView, id);
      if (rbClose == null) {
        break missingId;
      }

      id = R.id.rb_fifteen_minutes;
      RadioButton rbFifteenMinutes = ViewBindings.findChildViewById(rootView, id);
      if (rbFifteenMinutes == null) {
        break missingId;
      }

      id = R.id.rb_ninety_minutes;
      RadioButton rbNinetyMinutes = ViewBindings.findChildViewById(rootView, id);
      if (rbNinetyMinutes == null) {
        break missingId;
      }

      id = R.id.rb_sixty_minutes;
      RadioButton rbSixtyMinutes = ViewBindings.findChildViewById(rootView, id);
      if (rbSixtyMinutes == null) {
        break missingId;
      }

      id = R.id.rb_thirty_minutes;
      RadioButton rbThirtyMinutes = ViewBindings.findChildViewById(rootView, id);
      if (rbThirtyMinutes == null) {
        break missingId;
      }

      id = R.id.rg_timing;
      RadioGroup rgTiming = ViewBindings.findChildViewById(rootView, id);
      if (rgTiming == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogVoiceBookTimingConfigBinding((ConstraintLayout) rootView, rbClose,
          rbFifteenMinutes, rbNinetyMinutes, rbSixtyMinutes, rbThirtyMinutes, rgTiming, tvTitle);
    }
    // id still holds the last id tried. For example, if rb_close is found but rb_fifteen_minutes
    // is not, the block is left with id set to R.id.rb_fifteen_minutes. The message then ends with
    // its name in the package:id/rb_fifteen_minutes form, and the later ids are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
