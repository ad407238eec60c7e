/*
 * Gives typed access to the view_reading_record_empty layout, a ConstraintLayout root with a
 * TextView child. bind uses the root itself as the noneReadingRecord field and looks up only
 * text1. If text1 is absent, bind throws a NullPointerException naming it; both inflate overloads
 * end in bind.
 */
package com.lanrolor.fantasyhouse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolor.fantasyhouse.R;

public final class ViewReadingRecordEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout noneReadingRecord;

  @NonNull
  public final TextView text1;

  /**
   * noneReadingRecord and rootView are the same object when built by bind.
   */
  private ViewReadingRecordEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout noneReadingRecord, @NonNull TextView text1) {
    this.rootView = rootView;
    this.noneReadingRecord = noneReadingRecord;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReadingRecordEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReadingRecordEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_reading_record_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReadingRecordEmptyBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // ViewBindings.findChildViewById searches the root's children but not the root itself, so
      // the root view is taken directly rather than looked up.
      ConstraintLayout noneReadingRecord = (ConstraintLayout) rootView;

      // text1 is the only view that can be missing, so it is the only id the error path can
      // report.
      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      return new ViewReadingRecordEmptyBinding((ConstraintLayout) rootView, noneReadingRecord,
          text1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
