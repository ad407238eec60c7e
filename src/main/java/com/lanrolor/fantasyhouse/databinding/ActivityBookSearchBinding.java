/*
 * Binds the book search screen's layout to typed fields. inflate builds the tree from
 * activity_book_search, then bind looks up thirteen child views by id in a fixed order and passes
 * them with the root to a private constructor. If any lookup finds nothing, binding stops at that
 * view and throws an exception naming its id, so a returned instance has every field set. The
 * three RecyclerView fields and the three TextView fields are distinct views told apart only by
 * id.
 */
package com.lanrolor.fantasyhouse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lanrolor.fantasyhouse.R;
import com.lanrolor.fantasyhouse.ui.widget.TitleBar;
import com.lanrolor.fantasyhouse.ui.widget.anima.RefreshProgressBar;
import com.lanrolor.fantasyhouse.ui.widget.dynamiclayout.DynamicFrameLayout;

/**
 * Holds references only; creating one does not change the views, and each field keeps pointing at
 * the same view for the binding's lifetime.
 */
public final class ActivityBookSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final DynamicFrameLayout contentView;

  @NonNull
  public final FloatingActionButton fbStop;

  @NonNull
  public final LinearLayout llHistory;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RefreshProgressBar refreshProgressBar;

  @NonNull
  public final RecyclerView rvBookshelfSearch;

  @NonNull
  public final RecyclerView rvHistoryKey;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvBookShow;

  @NonNull
  public final TextView tvClearHistory;

  @NonNull
  public final TextView tvHistory;

  private ActivityBookSearchBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull DynamicFrameLayout contentView, @NonNull FloatingActionButton fbStop,
      @NonNull LinearLayout llHistory, @NonNull RecyclerView recyclerView,
      @NonNull RefreshProgressBar refreshProgressBar, @NonNull RecyclerView rvBookshelfSearch,
      @NonNull RecyclerView rvHistoryKey, @NonNull TitleBar titleBar, @NonNull TextView tvBookShow,
      @NonNull TextView tvClearHistory, @NonNull TextView tvHistory) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.contentView = contentView;
    this.fbStop = fbStop;
    this.llHistory = llHistory;
    this.recyclerView = recyclerView;
    this.refreshProgressBar = refreshProgressBar;
    this.rvBookshelfSearch = rvBookshelfSearch;
    this.rvHistoryKey = rvHistoryKey;
    this.titleBar = titleBar;
    this.tvBookShow = tvBookShow;
    this.tvClearHistory = tvClearHistory;
    this.tvHistory = tvHistory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, which leaves the returned tree unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the return value as the layout's top view instead
    // of parent, and bind must receive that view; parent, when given, still decides the layout
    // params.
    View root = inflater.inflate(R.layout.activity_book_search, parent, false);
    // Attaching only after inflation needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Each null check breaks out of this labeled block, so control reaches the constructor only
    // when all thirteen lookups succeeded.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.content_view;
      DynamicFrameLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.fb_stop;
      FloatingActionButton fbStop = ViewBindings.findChildViewById(rootView, id);
      if (fbStop == null) {
        break missingId;
      }

      id = R.id.ll_history;
      LinearLayout llHistory = ViewBindings.findChildViewById(rootView, id);
      if (llHistory == null) {
        break missingId;
      }

      // recycler_view, rv_bookshelf_search and rv_history_key are three separate lookups. All
      // share the RecyclerView type, so swapping ids here would still compile and would bind the
      // wrong list to a field.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_progress_bar;
      RefreshProgressBar refreshProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (refreshProgressBar == null) {
        break missingId;
      }

      id = R.id.rv_bookshelf_search;
      RecyclerView rvBookshelfSearch = ViewBindings.findChildViewById(rootView, id);
      if (rvBookshelfSearch == null) {
        break missingId;
      }

      id = R.id.rv_history_key;
      RecyclerView rvHistoryKey = ViewBindings.findChildViewById(rootView, id);
      if (rvHistoryKey == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_book_show;
      TextView tvBookShow = ViewBindings.findChildViewById(rootView, id);
      if (tvBookShow == null) {
        break missingId;
      }

      id = R.id.tv_clear_history;
      TextView tvClearHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvClearHistory == null) {
        break missingId;
      }

      id = R.id.tv_history;
      TextView tvHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvHistory == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order; several parameters share a
      // type, so a misordering would still compile.
      return new ActivityBookSearchBinding((ConstraintLayout) rootView, appBar, contentView, fbStop,
          llHistory, recyclerView, refreshProgressBar, rvBookshelfSearch, rvHistoryKey, titleBar,
          tvBookShow, tvClearHistory, tvHistory);
    }
    // Reached only through a break, with id holding the last value assigned. For example, if
    // tv_book_show is missing, the checks for app_bar through title_bar have passed and the
    // message names tv_book_show.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
