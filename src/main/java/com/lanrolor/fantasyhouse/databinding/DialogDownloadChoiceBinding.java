/*
 * Turns the download-choice dialog layout into a holder of typed views. inflate builds the tree
 * from R.layout.dialog_download_choice, attaches it when asked, then calls bind, which finds both
 * EditText children by id. The root must be a LinearLayout and both fields must exist, or bind
 * throws.
 */
package com.lanrolor.fantasyhouse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolor.fantasyhouse.R;

public final class DialogDownloadChoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editEnd;

  @NonNull
  public final EditText editStart;

  /**
   * Filled from the root view itself in bind, so it is the same object that getRoot() returns.
   */
  @NonNull
  public final LinearLayout llContent;

  private DialogDownloadChoiceBinding(@NonNull LinearLayout rootView, @NonNull EditText editEnd,
      @NonNull EditText editStart, @NonNull LinearLayout llContent) {
    this.rootView = rootView;
    this.editEnd = editEnd;
    this.editStart = editStart;
    this.llContent = llContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDownloadChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDownloadChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding afterwards lets parent supply layout params while the new
    // root is what gets returned. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_download_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDownloadChoiceBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.edit_end;
      EditText editEnd = ViewBindings.findChildViewById(rootView, id);
      if (editEnd == null) {
        break missingId;
      }

      id = R.id.edit_start;
      EditText editStart = ViewBindings.findChildViewById(rootView, id);
      if (editStart == null) {
        break missingId;
      }

      LinearLayout llContent = (LinearLayout) rootView;

      return new DialogDownloadChoiceBinding((LinearLayout) rootView, editEnd, editStart,
          llContent);
    }
    // id holds the lookup that failed. edit_end is checked first, so it is the one named when both
    // are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
