/*
 * Binds a chapter-list row layout to typed fields: a ConstraintLayout root holding one check image
 * and two text views. Either inflate overload creates the layout and passes it to bind. bind can
 * also be called directly on a view inflated elsewhere; it resolves each child by ID and builds
 * the holder.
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

public final class ItemChapterListBinding implements ViewBinding {

  /**
   * The root is private and is reached only through getRoot, which returns the whole row for
   * adding to a container or reusing.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivChecked;

  @NonNull
  public final TextView tvChapterName;

  @NonNull
  public final TextView tvTag;

  private ItemChapterListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivChecked, @NonNull TextView tvChapterName, @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.ivChecked = ivChecked;
    this.tvChapterName = tvChapterName;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChapterListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChapterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the row root rather than the
    // parent. parent must be non-null whenever attachToParent is true, because addView is then
    // called on it.
    View root = inflater.inflate(R.layout.item_chapter_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChapterListBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_checked;
      ImageView ivChecked = ViewBindings.findChildViewById(rootView, id);
      if (ivChecked == null) {
        break missingId;
      }

      id = R.id.tv_chapter_name;
      TextView tvChapterName = ViewBindings.findChildViewById(rootView, id);
      if (tvChapterName == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      // This cast succeeds only when the layout's root element is a ConstraintLayout; any other
      // root type throws ClassCastException.
      return new ItemChapterListBinding((ConstraintLayout) rootView, ivChecked, tvChapterName,
          tvTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
