/*
 * Binds the book source list screen's layout. inflate builds the tree from activity_book_source,
 * and bind finds the list, the select action bar and the title bar by id, in that order, under a
 * LinearLayout root. A missing view ends binding with an exception naming its id, so only fully
 * bound instances are returned.
 */
package com.lanrolor.fantasyhouse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolor.fantasyhouse.R;
import com.lanrolor.fantasyhouse.ui.widget.SelectActionBar;
import com.lanrolor.fantasyhouse.ui.widget.TitleBar;
import com.lanrolor.fantasyhouse.ui.widget.recycler.scroller.FastScrollRecyclerView;

public final class ActivityBookSourceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FastScrollRecyclerView recyclerView;

  @NonNull
  public final SelectActionBar selectActionBar;

  @NonNull
  public final TitleBar titleBar;

  private ActivityBookSourceBinding(@NonNull LinearLayout rootView,
      @NonNull FastScrollRecyclerView recyclerView, @NonNull SelectActionBar selectActionBar,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.selectActionBar = selectActionBar;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookSourceBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a tree with no parent; attaching getRoot is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false the inflater returns the layout's own top view, which bind needs;
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_book_source, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookSourceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.recycler_view;
      // The result is assigned as a FastScrollRecyclerView, so the view with recycler_view in this
      // layout must be that class or a subclass.
      FastScrollRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.select_action_bar;
      SelectActionBar selectActionBar = ViewBindings.findChildViewById(rootView, id);
      if (selectActionBar == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose top view is another type fails here
      // with ClassCastException.
      return new ActivityBookSourceBinding((LinearLayout) rootView, recyclerView, selectActionBar,
          titleBar);
    }
    // id still holds the id of the first lookup that returned null, for example select_action_bar
    // when the list was found but the action bar was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
