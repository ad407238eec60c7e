/*
 * Holds typed references to the views in the activity_rss_read layout, whose root is a
 * FrameLayout. Both inflate overloads build the view tree and pass its root to bind. bind looks up
 * the four required children by id and constructs the binding only when every one is found. If one
 * is missing, bind throws a NullPointerException instead, so a binding never has a null field.
 */
package com.lanrolor.fantasyhouse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolor.fantasyhouse.R;
import com.lanrolor.fantasyhouse.ui.rss.read.VisibleWebView;
import com.lanrolor.fantasyhouse.ui.widget.TitleBar;

public final class ActivityRssReadBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout customWebView;

  @NonNull
  public final LinearLayout llView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final VisibleWebView webView;

  private ActivityRssReadBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout customWebView, @NonNull LinearLayout llView,
      @NonNull TitleBar titleBar, @NonNull VisibleWebView webView) {
    this.rootView = rootView;
    this.customWebView = customWebView;
    this.llView = llView;
    this.titleBar = titleBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRssReadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRssReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only so its layout parameters apply to the root.
    // Attaching is always done by the explicit addView below, so a caller passing attachToParent
    // true must also pass a non-null parent.
    View root = inflater.inflate(R.layout.activity_rss_read, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRssReadBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.custom_web_view;
      FrameLayout customWebView = ViewBindings.findChildViewById(rootView, id);
      if (customWebView == null) {
        break missingId;
      }

      id = R.id.ll_view;
      LinearLayout llView = ViewBindings.findChildViewById(rootView, id);
      if (llView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.web_view;
      VisibleWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityRssReadBinding((FrameLayout) rootView, customWebView, llView, titleBar,
          webView);
    }
    // Reaching this line means a lookup failed. The id saved just before that lookup is turned
    // into its package-qualified resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
