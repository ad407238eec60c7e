/*
 * Wraps the root ConstraintLayout of the dialog_read_voice_speed layout with no child fields, so
 * the binding only gives typed access to the root through getRoot. inflate builds the tree and
 * passes it to bind, which has no ids to look up.
 */
package com.lanrolor.fantasyhouse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lanrolor.fantasyhouse.R;

public final class DialogReadVoiceSpeedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private DialogReadVoiceSpeedBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReadVoiceSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReadVoiceSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent shapes only the root's layout params; attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.dialog_read_voice_speed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReadVoiceSpeedBinding bind(@NonNull View rootView) {
    // With nothing to look up, the only checks are this null test and the cast below; a root that
    // is not a ConstraintLayout fails with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DialogReadVoiceSpeedBinding((ConstraintLayout) rootView);
  }
}
