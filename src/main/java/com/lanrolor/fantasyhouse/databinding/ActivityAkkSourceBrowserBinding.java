/*
 * Gathers nine views of R.layout.activity_akk_source_browser into one immutable holder: a
 * ConstraintLayout screen with a Browser view, a WebProgress bar and several image views. inflate
 * produces the tree and always goes through bind, so both entry points share the same checks. bind
 * queries the ids one after another and keeps each found view in a local. It builds the holder
 * only after the ninth lookup succeeds, and any null lookup short-circuits to an exception naming
 * that id.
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

public final class ActivityAkkSourceBrowserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so the element with id bottom_bar may be of any view class.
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
   * This is the app's own Browser class, so the source_browser element must be of that type or a
   * subclass.
   */
  @NonNull
  public final Browser sourceBrowser;

  @NonNull
  public final WebProgress webProgress;

  private ActivityAkkSourceBrowserBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityAkkSourceBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAkkSourceBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when attachToParent is true; the flag is applied by the explicit
    // addView below.
    View root = inflater.inflate(R.layout.activity_akk_source_browser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAkkSourceBrowserBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Labeled block: each break skips the remaining lookups and the return, dropping straight to
    // the error path after the block.
    missingId: {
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
      // The found view is cast to the declared type. An element of a different class under this id
      // fails here with ClassCastException, not with the missing-view error.
      Browser sourceBrowser = ViewBindings.findChildViewById(rootView, id);
      if (sourceBrowser == null) {
        break missingId;
      }

      id = R.id.web_progress;
      WebProgress webProgress = ViewBindings.findChildViewById(rootView, id);
      if (webProgress == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order; every argument is non-null at
      // this point.
      return new ActivityAkkSourceBrowserBinding((ConstraintLayout) rootView, bottomBar,
          btnPurifyReading, ivBackward, ivCollect, ivForward, ivHomePage, ivLink, sourceBrowser,
          webProgress);
    }
    // For example, if iv_link is absent, six lookups succeed, the seventh breaks out, and the
    // message names iv_link.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
