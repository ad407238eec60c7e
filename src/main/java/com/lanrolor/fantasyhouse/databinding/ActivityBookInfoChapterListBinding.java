/*
 * Binds the app bar, container frame, title bar and tips text of activity_book_info_chapter_list
 * to final fields. Either inflate overload hands the inflated root to bind. bind looks up the four
 * children in order and throws NullPointerException naming the first id it cannot find, so a built
 * instance always holds all four.
 */
package com.lanrolor.fantasyhouse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.lanrolor.fantasyhouse.R;
import com.lanrolor.fantasyhouse.ui.widget.TitleBar;

public final class ActivityBookInfoChapterListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FrameLayout layoutContainer;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvTips;

  /**
   * Private, so instances come only from bind, which has already confirmed that each view is
   * non-null.
   */
  private ActivityBookInfoChapterListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull FrameLayout layoutContainer,
      @NonNull TitleBar titleBar, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.layoutContainer = layoutContainer;
    this.titleBar = titleBar;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookInfoChapterListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookInfoChapterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false gives the root layout params from that parent
    // while keeping the returned view as the layout root that bind needs. Attaching happens in the
    // next step.
    View root = inflater.inflate(R.layout.activity_book_info_chapter_list, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookInfoChapterListBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // id is set before each lookup, so after a break it names the missing view. If app_bar is
    // absent, the block ends at once and the other three views are never searched.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.layout_container;
      FrameLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all four children were found.
      return new ActivityBookInfoChapterListBinding((ConstraintLayout) rootView, appBar,
          layoutContainer, titleBar, tvTips);
    }
    // Converts the numeric id to its resource name, so a layout lacking only tv_tips produces a
    // message ending in id/tv_tips.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
