/*
 * Binds the fragment_ss_bookshelf layout: a ConstraintLayout root with a header ConstraintLayout,
 * four TextViews, a SwipeRefreshLayout, a RecyclerView, a PaddingStatusBarView, an ImageView, and
 * an included view wrapped in its own LayoutBookshelfEmptyBinding. inflate creates the tree and
 * passes it to bind. bind resolves the ten ids in a fixed order and builds the nested binding as
 * soon as its view is found. It throws with the name of the first missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolor.fantasyhouse.R;
import com.lanrolor.fantasyhouse.ui.widget.PaddingStatusBarView;

public final class FragmentSsBookshelfBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding rather than a View, built from the view with id bookshelf_empty.
   */
  @NonNull
  public final LayoutBookshelfEmptyBinding bookshelfEmpty;

  @NonNull
  public final ConstraintLayout header;

  /**
   * Declared as TextView despite the iv prefix, as are ivNight, ivSearch and ivTitle, while
   * tvHeader is an ImageView; code using these fields must go by the declared types.
   */
  @NonNull
  public final TextView ivGrid;

  @NonNull
  public final TextView ivNight;

  @NonNull
  public final TextView ivSearch;

  @NonNull
  public final TextView ivTitle;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvBookshelf;

  @NonNull
  public final PaddingStatusBarView statusBar1;

  @NonNull
  public final ImageView tvHeader;

  /**
   * Takes the already built nested binding, not the raw included view.
   */
  private FragmentSsBookshelfBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutBookshelfEmptyBinding bookshelfEmpty, @NonNull ConstraintLayout header,
      @NonNull TextView ivGrid, @NonNull TextView ivNight, @NonNull TextView ivSearch,
      @NonNull TextView ivTitle, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull RecyclerView rvBookshelf, @NonNull PaddingStatusBarView statusBar1,
      @NonNull ImageView tvHeader) {
    this.rootView = rootView;
    this.bookshelfEmpty = bookshelfEmpty;
    this.header = header;
    this.ivGrid = ivGrid;
    this.ivNight = ivNight;
    this.ivSearch = ivSearch;
    this.ivTitle = ivTitle;
    this.refreshLayout = refreshLayout;
    this.rvBookshelf = rvBookshelf;
    this.statusBar1 = statusBar1;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSsBookshelfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSsBookshelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that root is the layout's own root view, which bind
    // needs for its lookups and cast.
    View root = inflater.inflate(R.layout.fragment_ss_bookshelf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSsBookshelfBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.bookshelf_empty;
      // Looked up as a plain View, since the field keeps a binding instead of the view.
      View bookshelfEmpty = ViewBindings.findChildViewById(rootView, id);
      if (bookshelfEmpty == null) {
        break missingId;
      }
      // Built before the remaining lookups, so a failure inside LayoutBookshelfEmptyBinding.bind
      // surfaces before any missing id later in this block is reported.
      LayoutBookshelfEmptyBinding binding_bookshelfEmpty = LayoutBookshelfEmptyBinding.bind(bookshelfEmpty);

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.iv_grid;
      TextView ivGrid = ViewBindings.findChildViewById(rootView, id);
      if (ivGrid == null) {
        break missingId;
      }

      id = R.id.iv_night;
      TextView ivNight = ViewBindings.findChildViewById(rootView, id);
      if (ivNight == null) {
        break missingId;
      }

      id = R.id.iv_search;
      TextView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.iv_title;
      TextView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_bookshelf;
      RecyclerView rvBookshelf = ViewBindings.findChildViewById(rootView, id);
      if (rvBookshelf == null) {
        break missingId;
      }

      id = R.id.status_bar1;
      PaddingStatusBarView statusBar1 = ViewBindings.findChildViewById(rootView, id);
      if (statusBar1 == null) {
        break missingId;
      }

      id = R.id.tv_header;
      ImageView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a ConstraintLayout throws
      // ClassCastException only after all ten children were found.
      return new FragmentSsBookshelfBinding((ConstraintLayout) rootView, binding_bookshelfEmpty,
          header, ivGrid, ivNight, ivSearch, ivTitle, refreshLayout, rvBookshelf, statusBar1,
          tvHeader);
    }
    // id here is whichever of the ten lookups failed first, e.g. R.id.header when bookshelf_empty
    // was found but header was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
