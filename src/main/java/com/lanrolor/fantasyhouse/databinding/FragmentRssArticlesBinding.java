/*
 * Binds the fragment_rss_articles layout, whose root is a DynamicFrameLayout holding one
 * RefreshRecyclerView. inflate builds the tree and hands it to bind. bind casts the root, finds
 * the recycler view by id, and either returns the binding or throws with that id's resource name.
 */
package com.lanrolor.fantasyhouse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolor.fantasyhouse.R;
import com.lanrolor.fantasyhouse.ui.widget.dynamiclayout.DynamicFrameLayout;
import com.lanrolor.fantasyhouse.ui.widget.recycler.RefreshRecyclerView;

public final class FragmentRssArticlesBinding implements ViewBinding {
  @NonNull
  private final DynamicFrameLayout rootView;

  /**
   * Same object as rootView; bind assigns the cast root to both.
   */
  @NonNull
  public final DynamicFrameLayout contentView;

  @NonNull
  public final RefreshRecyclerView refreshRecyclerView;

  private FragmentRssArticlesBinding(@NonNull DynamicFrameLayout rootView,
      @NonNull DynamicFrameLayout contentView,
      @NonNull RefreshRecyclerView refreshRecyclerView) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.refreshRecyclerView = refreshRecyclerView;
  }

  @Override
  @NonNull
  public DynamicFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRssArticlesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRssArticlesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching, if asked, happens on the next lines, so
    // the returned root stays the inflated view.
    View root = inflater.inflate(R.layout.fragment_rss_articles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRssArticlesBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root of another type fails with ClassCastException
    // before the recycler view is searched for.
    DynamicFrameLayout contentView = (DynamicFrameLayout) rootView;

    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.refresh_recycler_view;
      RefreshRecyclerView refreshRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (refreshRecyclerView == null) {
        break missingId;
      }

      return new FragmentRssArticlesBinding((DynamicFrameLayout) rootView, contentView,
          refreshRecyclerView);
    }
    // Reached only if refresh_recycler_view was not found, so id always holds that one id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
