/*
 * Binds dialog_progressbar_view, exposing a ConstraintLayout root with an ATEProgressBar
 * ckProgress, an AppCompatTextView ckProgressText and an AccentTextView tvFooterLeft. Both inflate
 * overloads end in bind. bind checks the three ids in field order and builds the holder only when
 * all resolve, so every public field is non-null. The first absent id is reported by resource name
 * in a NullPointerException.
 */
package com.lanrolor.fantasyhouse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolor.fantasyhouse.R;
import com.lanrolor.fantasyhouse.lib.theme.view.ATEProgressBar;
import com.lanrolor.fantasyhouse.ui.widget.text.AccentTextView;

public final class DialogProgressbarViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ATEProgressBar ckProgress;

  @NonNull
  public final AppCompatTextView ckProgressText;

  @NonNull
  public final AccentTextView tvFooterLeft;

  private DialogProgressbarViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ATEProgressBar ckProgress, @NonNull AppCompatTextView ckProgressText,
      @NonNull AccentTextView tvFooterLeft) {
    this.rootView = rootView;
    this.ckProgress = ckProgress;
    this.ckProgressText = ckProgressText;
    this.tvFooterLeft = tvFooterLeft;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProgressbarViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProgressbarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_progressbar_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProgressbarViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.ck_progress;
      // Each lookup is typed by its local variable. A view that exists under ck_progress but is
      // not an ATEProgressBar fails with a ClassCastException rather than the missing-view error.
      ATEProgressBar ckProgress = ViewBindings.findChildViewById(rootView, id);
      if (ckProgress == null) {
        break missingId;
      }

      id = R.id.ck_progress_text;
      AppCompatTextView ckProgressText = ViewBindings.findChildViewById(rootView, id);
      if (ckProgressText == null) {
        break missingId;
      }

      id = R.id.tv_footer_left;
      AccentTextView tvFooterLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvFooterLeft == null) {
        break missingId;
      }

      return new DialogProgressbarViewBinding((ConstraintLayout) rootView, ckProgress,
          ckProgressText, tvFooterLeft);
    }
    // For example, with ck_progress and ck_progress_text present but tv_footer_left absent, id
    // still holds tv_footer_left here and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
