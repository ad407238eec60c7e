/*
 * Wraps activity_read_record: a LinearLayout root holding a TitleBar, an included empty-state
 * layout bound as ViewReadingRecordEmptyBinding, and a RecyclerView. bind checks title_bar, empty
 * and recycler_view in that order. It throws a NullPointerException naming the first one it does
 * not find.
 */
package com.lanrolor.fantasyhouse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolor.fantasyhouse.R;
import com.lanrolor.fantasyhouse.ui.widget.TitleBar;

/**
 * Binding for activity_read_record: the reading records with their empty state.
 */
public final class ActivityReadRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBar titleBar;

  /**
   * A nested binding for the included empty layout, not a plain View.
   */
  @NonNull
  public final ViewReadingRecordEmptyBinding empty;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityReadRecordBinding(@NonNull LinearLayout rootView, @NonNull TitleBar titleBar, @NonNull ViewReadingRecordEmptyBinding empty, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.empty = empty;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReadRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReadRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated root comes back rather than the parent; adding it to
    // the parent happens below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_read_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReadRecordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.empty;
      // Looked up as a plain View because the include's root is handed to the nested binding next.
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // The nested bind runs before recycler_view is checked, so it has already been done even
      // when that later lookup fails.
      ViewReadingRecordEmptyBinding empty = ViewReadingRecordEmptyBinding.bind(emptyView);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout last; any other root type throws ClassCastException.
      return new ActivityReadRecordBinding((LinearLayout) rootView, titleBar, empty, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
