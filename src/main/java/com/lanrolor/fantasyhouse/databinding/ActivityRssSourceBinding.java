/*
 * Holds typed references to the activity_rss_source layout: a LinearLayout root with a
 * fast-scrolling recycler view, a selection action bar and a title bar. inflate creates the tree
 * and delegates to bind. bind resolves the three children by id and either returns a fully
 * populated binding or throws a NullPointerException naming the first id it could not find.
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

public final class ActivityRssSourceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FastScrollRecyclerView recyclerView;

  @NonNull
  public final SelectActionBar selectActionBar;

  @NonNull
  public final TitleBar titleBar;

  private ActivityRssSourceBinding(@NonNull LinearLayout rootView,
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
  public static ActivityRssSourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRssSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_rss_source, parent, false);
    // Only when attachToParent is true is the parent used as a container. With false, the caller
    // owns the returned root and must add it to a hierarchy itself.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRssSourceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every step assigns id before searching, so breaking out leaves id holding the failed lookup.
    // The order recycler_view, select_action_bar, title_bar decides which id is reported when
    // several are absent.
    missingId: {
      id = R.id.recycler_view;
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

      // The unchecked cast means bind only accepts a root that is a LinearLayout; any other root
      // type fails with a ClassCastException after all lookups succeed.
      return new ActivityRssSourceBinding((LinearLayout) rootView, recyclerView, selectActionBar,
          titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
