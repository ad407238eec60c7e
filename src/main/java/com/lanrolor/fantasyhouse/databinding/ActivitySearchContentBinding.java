/*
 * Holds typed references to the nine required child views of the activity_search_content layout,
 * whose root is a ConstraintLayout. These include a search field, a close icon, two image views,
 * an info row, a fast-scroll recycler view, a refresh progress bar, a top container and a text
 * view. inflate turns the layout into views and forwards the root to bind. bind resolves each
 * child by id in declaration order and builds the binding only when all nine are present.
 * Otherwise it throws a NullPointerException with the first missing id's resource name, so every
 * public field is non-null once construction succeeds.
 */
package com.lanrolor.fantasyhouse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolor.fantasyhouse.R;
import com.lanrolor.fantasyhouse.ui.widget.anima.RefreshProgressBar;
import com.lanrolor.fantasyhouse.ui.widget.recycler.scroller.FastScrollRecyclerView;

public final class ActivitySearchContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final AppCompatImageView ivSearchContentBottom;

  @NonNull
  public final AppCompatImageView ivSearchContentTop;

  /**
   * Kept as a LinearLayout reference, so it can be shown, hidden or filled as one group.
   */
  @NonNull
  public final LinearLayout llSearchBaseInfo;

  @NonNull
  public final FastScrollRecyclerView recyclerView;

  @NonNull
  public final RefreshProgressBar refreshProgressBar;

  /**
   * The field name matches the layout id top exactly, and it is a LinearLayout container rather
   * than a single widget.
   */
  @NonNull
  public final LinearLayout top;

  @NonNull
  public final TextView tvCurrentSearchInfo;

  private ActivitySearchContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etSearch, @NonNull ImageView ivClose,
      @NonNull AppCompatImageView ivSearchContentBottom,
      @NonNull AppCompatImageView ivSearchContentTop, @NonNull LinearLayout llSearchBaseInfo,
      @NonNull FastScrollRecyclerView recyclerView,
      @NonNull RefreshProgressBar refreshProgressBar, @NonNull LinearLayout top,
      @NonNull TextView tvCurrentSearchInfo) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivClose = ivClose;
    this.ivSearchContentBottom = ivSearchContentBottom;
    this.ivSearchContentTop = ivSearchContentTop;
    this.llSearchBaseInfo = llSearchBaseInfo;
    this.recyclerView = recyclerView;
    this.refreshProgressBar = refreshProgressBar;
    this.top = top;
    this.tvCurrentSearchInfo = tvCurrentSearchInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, leaving the caller to place getRoot() into a window or
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; attachment happens through addView below.
    // As a result, bind always receives the layout's own root, and parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_search_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchContentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The nine lookups share one exit. id is overwritten before each search, so after a break it
    // holds the id that returned null. With both et_search and top missing, for example, the
    // message names et_search because it is checked first.
    missingId: {
      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_search_content_bottom;
      AppCompatImageView ivSearchContentBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchContentBottom == null) {
        break missingId;
      }

      id = R.id.iv_search_content_top;
      AppCompatImageView ivSearchContentTop = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchContentTop == null) {
        break missingId;
      }

      id = R.id.ll_search_base_info;
      LinearLayout llSearchBaseInfo = ViewBindings.findChildViewById(rootView, id);
      if (llSearchBaseInfo == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      FastScrollRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_progress_bar;
      RefreshProgressBar refreshProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (refreshProgressBar == null) {
        break missingId;
      }

      id = R.id.top;
      LinearLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tv_current_search_info;
      TextView tvCurrentSearchInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentSearchInfo == null) {
        break missingId;
      }

      // Only reached with all nine views found. The cast requires the root to be a
      // ConstraintLayout, and a different root type throws ClassCastException here.
      return new ActivitySearchContentBinding((ConstraintLayout) rootView, etSearch, ivClose,
          ivSearchContentBottom, ivSearchContentTop, llSearchBaseInfo, recyclerView,
          refreshProgressBar, top, tvCurrentSearchInfo);
    }
    // getResourceName maps the saved numeric id back to a package-qualified name, making the
    // failure message point at the layout entry instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
