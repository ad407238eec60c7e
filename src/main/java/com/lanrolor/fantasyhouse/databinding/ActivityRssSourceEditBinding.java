/*
 * Holds typed references to the activity_rss_source_edit layout: four ATECheckBox toggles, a plain
 * RecyclerView and a title bar under a LinearLayout root. Either inflate overload inflates the
 * layout and passes the root to bind. bind resolves the six children by id, one after another, and
 * stops at the first missing one. It either returns a binding whose fields are all non-null or
 * throws a NullPointerException naming the missing view's resource. Because the fields are final
 * and set once, callers can keep the binding for the lifetime of the inflated tree.
 */
package com.lanrolor.fantasyhouse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolor.fantasyhouse.R;
import com.lanrolor.fantasyhouse.lib.theme.view.ATECheckBox;
import com.lanrolor.fantasyhouse.ui.widget.TitleBar;

public final class ActivityRssSourceEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ATECheckBox cbEnableBaseUrl;

  @NonNull
  public final ATECheckBox cbEnableJs;

  @NonNull
  public final ATECheckBox cbIsEnable;

  @NonNull
  public final ATECheckBox cbSingleUrl;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TitleBar titleBar;

  private ActivityRssSourceEditBinding(@NonNull LinearLayout rootView,
      @NonNull ATECheckBox cbEnableBaseUrl, @NonNull ATECheckBox cbEnableJs,
      @NonNull ATECheckBox cbIsEnable, @NonNull ATECheckBox cbSingleUrl,
      @NonNull RecyclerView recyclerView, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.cbEnableBaseUrl = cbEnableBaseUrl;
    this.cbEnableJs = cbEnableJs;
    this.cbIsEnable = cbIsEnable;
    this.cbSingleUrl = cbSingleUrl;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRssSourceEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating detached, for callers such as an activity that will later hand
    // getRoot() to setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRssSourceEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_rss_source_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRssSourceEditBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order base url, js, is enable, single url, recycler view, title bar. Each
    // writes its id first, so after a break id still identifies the view that was not found.
    missingId: {
      id = R.id.cb_enable_base_url;
      ATECheckBox cbEnableBaseUrl = ViewBindings.findChildViewById(rootView, id);
      if (cbEnableBaseUrl == null) {
        break missingId;
      }

      id = R.id.cb_enable_js;
      ATECheckBox cbEnableJs = ViewBindings.findChildViewById(rootView, id);
      if (cbEnableJs == null) {
        break missingId;
      }

      id = R.id.cb_is_enable;
      ATECheckBox cbIsEnable = ViewBindings.findChildViewById(rootView, id);
      if (cbIsEnable == null) {
        break missingId;
      }

      id = R.id.cb_single_url;
      ATECheckBox cbSingleUrl = ViewBindings.findChildViewById(rootView, id);
      if (cbSingleUrl == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null. The root is cast to LinearLayout, so
      // a root of another type fails here with a ClassCastException rather than with the
      // missing-view message.
      return new ActivityRssSourceEditBinding((LinearLayout) rootView, cbEnableBaseUrl, cbEnableJs,
          cbIsEnable, cbSingleUrl, recyclerView, titleBar);
    }
    // getResourceName converts the saved integer id into a readable package-qualified name, so the
    // exception points to the exact layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
