/*
 * Binds the dialog_reading_preference layout, rooted at a FrameLayout, to fields for cc, two image
 * views and a title text view. Either inflate overload inflates the layout and hands the root to
 * bind. bind looks the four views up in order and builds the binding only when all of them were
 * found. Otherwise it throws a NullPointerException carrying the resource name of the first
 * missing id.
 */
package com.lanrolor.fantasyhouse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolor.fantasyhouse.R;

public final class DialogReadingPreferenceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout cc;

  @NonNull
  public final ImageView ivMan;

  @NonNull
  public final ImageView ivWoman;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so every instance comes from bind with all four views present.
   */
  private DialogReadingPreferenceBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout cc, @NonNull ImageView ivMan, @NonNull ImageView ivWoman,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cc = cc;
    this.ivMan = ivMan;
    this.ivWoman = ivWoman;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReadingPreferenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReadingPreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only shapes the root's layout params here; attachToParent true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_reading_preference, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReadingPreferenceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is updated before each lookup; if, say, iv_woman is absent, cc and iv_man were found, the
    // block exits holding R.id.iv_woman, and tv_title is never searched.
    missingId: {
      id = R.id.cc;
      ConstraintLayout cc = ViewBindings.findChildViewById(rootView, id);
      if (cc == null) {
        break missingId;
      }

      id = R.id.iv_man;
      ImageView ivMan = ViewBindings.findChildViewById(rootView, id);
      if (ivMan == null) {
        break missingId;
      }

      id = R.id.iv_woman;
      ImageView ivWoman = ViewBindings.findChildViewById(rootView, id);
      if (ivWoman == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; any other type throws ClassCastException.
      return new DialogReadingPreferenceBinding((FrameLayout) rootView, cc, ivMan, ivWoman,
          tvTitle);
    }
    // Resolves the id saved at the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
