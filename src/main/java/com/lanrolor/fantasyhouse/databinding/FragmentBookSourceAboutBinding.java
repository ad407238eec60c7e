/*
 * Gives typed access to the fragment_book_source_about layout: a Browser view and a WebProgress
 * view under a ConstraintLayout root. Either inflate overload creates the tree and hands it to
 * bind. bind looks up browser first and web_progress second, and builds the holder only when both
 * exist, so a caller can use both fields straight away.
 */
package com.lanrolor.fantasyhouse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolor.fantasyhouse.R;
import com.lanrolor.fantasyhouse.web.browser.Browser;

import me.jingbin.progress.WebProgress;

public final class FragmentBookSourceAboutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Browser browser;

  @NonNull
  public final WebProgress webProgress;

  private FragmentBookSourceAboutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Browser browser, @NonNull WebProgress webProgress) {
    this.rootView = rootView;
    this.browser = browser;
    this.webProgress = webProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookSourceAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookSourceAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the returned view is this layout's root, not parent.
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_book_source_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookSourceAboutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // If both views are missing, the message names browser, because it is looked up first and
      // the block is left at the first miss.
      id = R.id.browser;
      Browser browser = ViewBindings.findChildViewById(rootView, id);
      if (browser == null) {
        break missingId;
      }

      id = R.id.web_progress;
      WebProgress webProgress = ViewBindings.findChildViewById(rootView, id);
      if (webProgress == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout; a root of any other class throws ClassCastException
      // here.
      return new FragmentBookSourceAboutBinding((ConstraintLayout) rootView, browser, webProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
