/*
 * Holds typed references to the download queue toast layout: a plain View, two TextViews and their
 * ConstraintLayout root. Either inflate overload builds the layout and passes it to bind. bind
 * looks up line, tv_look and tv_title in that order before calling the private constructor, so
 * each instance has all three views non-null and keeps them for its lifetime.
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

public final class ViewToastDownloadQueueBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvLook;

  @NonNull
  public final TextView tvTitle;

  private ViewToastDownloadQueueBinding(@NonNull ConstraintLayout rootView,
      @NonNull View line, @NonNull TextView tvLook, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.line = line;
    this.tvLook = tvLook;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewToastDownloadQueueBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root stays detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewToastDownloadQueueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_toast_download_queue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewToastDownloadQueueBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up; a missing one breaks out to the error below.
    int id;
    // If line is present but tv_look is missing, the break leaves id at R.id.tv_look and tv_title
    // is never looked up.
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_look;
      TextView tvLook = ViewBindings.findChildViewById(rootView, id);
      if (tvLook == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ViewToastDownloadQueueBinding((ConstraintLayout) rootView, line, tvLook, tvTitle);
    }
    // getResourceName gives the full package:type/entry name used in the message; this line runs
    // only after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
