/*
 * Holds the file-chooser dialog views: a toolbar, two RecyclerViews and an empty-state TextView
 * under a LinearLayout root. inflate builds R.layout.dialog_file_chooser and calls bind, which
 * looks up the four children in a fixed order and stops at the first missing one.
 */
package com.lanrolor.fantasyhouse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolor.fantasyhouse.R;

public final class DialogFileChooserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both lists share the RecyclerView type, so only the ids rv_file and rv_path tell them apart in
   * bind.
   */
  @NonNull
  public final RecyclerView rvFile;

  @NonNull
  public final RecyclerView rvPath;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvEmpty;

  private DialogFileChooserBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvFile,
      @NonNull RecyclerView rvPath, @NonNull Toolbar toolBar, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.rvFile = rvFile;
    this.rvPath = rvPath;
    this.toolBar = toolBar;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFileChooserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFileChooserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params. Attachment is done by addView below, so
    // bind always receives the inflated root and not the parent.
    View root = inflater.inflate(R.layout.dialog_file_chooser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFileChooserBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    // Order is rv_file, rv_path, tool_bar, tv_empty. If rv_path and tv_empty are both absent, the
    // exception names rv_path.
    missingId: {
      id = R.id.rv_file;
      RecyclerView rvFile = ViewBindings.findChildViewById(rootView, id);
      if (rvFile == null) {
        break missingId;
      }

      id = R.id.rv_path;
      RecyclerView rvPath = ViewBindings.findChildViewById(rootView, id);
      if (rvPath == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // Casting to LinearLayout throws ClassCastException when the root has another type, even
      // after all four lookups have succeeded.
      return new DialogFileChooserBinding((LinearLayout) rootView, rvFile, rvPath, toolBar, tvEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
