/*
 * Gives typed access to the nine views of the activity_source_browser layout, among them a Browser
 * widget, a WebProgress widget and several ImageViews. inflate builds the tree from the layout
 * resource and hands its root to bind. bind looks each child up by id in a fixed order and
 * constructs the instance only once all nine are present. Every field is final and set once in the
 * private constructor, so a binding keeps pointing at the tree it was built from. Re-inflating
 * means creating a new binding.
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
import com.lanrolor.fantasyhouse.web.browser.Browser;

import me.jingbin.progress.WebProgress;

public final class ActivitySourceBrowserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so whatever class the layout declares for bottom_bar is accepted without
   * a narrower type.
   */
  @NonNull
  public final View bottomBar;

  @NonNull
  public final TextView btnPurifyReading;

  @NonNull
  public final ImageView ivBackward;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivForward;

  @NonNull
  public final ImageView ivHomePage;

  @NonNull
  public final ImageView ivLink;

  /**
   * findChildViewById returns its result through a generic type, so a layout declaring a different
   * class for source_browser or web_progress fails with ClassCastException at the assignment in
   * bind.
   */
  @NonNull
  public final Browser sourceBrowser;

  @NonNull
  public final WebProgress webProgress;

  private ActivitySourceBrowserBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomBar, @NonNull TextView btnPurifyReading, @NonNull ImageView ivBackward,
      @NonNull ImageView ivCollect, @NonNull ImageView ivForward, @NonNull ImageView ivHomePage,
      @NonNull ImageView ivLink, @NonNull Browser sourceBrowser, @NonNull WebProgress webProgress) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.btnPurifyReading = btnPurifyReading;
    this.ivBackward = ivBackward;
    this.ivCollect = ivCollect;
    this.ivForward = ivForward;
    this.ivHomePage = ivHomePage;
    this.ivLink = ivLink;
    this.sourceBrowser = sourceBrowser;
    this.webProgress = webProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySourceBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySourceBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the layout's own root instead of parent, which is what
    // bind expects. When attachToParent is true, parent must be non-null since addView is called
    // on it.
    View root = inflater.inflate(R.layout.activity_source_browser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySourceBrowserBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in the order the fields are declared, and that order decides which id the
      // exception names when several views are missing. For example, if iv_collect and
      // web_progress are both absent, the message names iv_collect.
      id = R.id.bottom_bar;
      View bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.btn_purify_reading;
      TextView btnPurifyReading = ViewBindings.findChildViewById(rootView, id);
      if (btnPurifyReading == null) {
        break missingId;
      }

      id = R.id.iv_backward;
      ImageView ivBackward = ViewBindings.findChildViewById(rootView, id);
      if (ivBackward == null) {
        break missingId;
      }

      id = R.id.iv_collect;
      ImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.iv_forward;
      ImageView ivForward = ViewBindings.findChildViewById(rootView, id);
      if (ivForward == null) {
        break missingId;
      }

      id = R.id.iv_home_page;
      ImageView ivHomePage = ViewBindings.findChildViewById(rootView, id);
      if (ivHomePage == null) {
        break missingId;
      }

      id = R.id.iv_link;
      ImageView ivLink = ViewBindings.findChildViewById(rootView, id);
      if (ivLink == null) {
        break missingId;
      }

      id = R.id.source_browser;
      Browser sourceBrowser = ViewBindings.findChildViewById(rootView, id);
      if (sourceBrowser == null) {
        break missingId;
      }

      id = R.id.web_progress;
      WebProgress webProgress = ViewBindings.findChildViewById(rootView, id);
      if (webProgress == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null; the root must be a ConstraintLayout
      // or the cast throws.
      return new ActivitySourceBrowserBinding((ConstraintLayout) rootView, bottomBar,
          btnPurifyReading, ivBackward, ivCollect, ivForward, ivHomePage, ivLink, sourceBrowser,
          webProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
