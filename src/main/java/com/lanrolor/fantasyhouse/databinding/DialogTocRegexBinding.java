/*
 * Wraps the dialog_toc_regex layout: a LinearLayout root holding a RecyclerView, a Toolbar and two
 * TextViews for cancel and OK. The inflate overloads inflate the layout and pass the root to bind.
 * bind looks up recycler_view, tool_bar, tv_cancel and tv_ok in that order and throws a
 * NullPointerException naming the first one it cannot find, so the constructor receives only
 * non-null views.
 */
package com.lanrolor.fantasyhouse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolor.fantasyhouse.R;

public final class DialogTocRegexBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed as the androidx.appcompat Toolbar, so a platform android.widget.Toolbar under tool_bar
   * would fail with a ClassCastException in bind.
   */
  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOk;

  private DialogTocRegexBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView,
      @NonNull Toolbar toolBar, @NonNull TextView tvCancel, @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.toolBar = toolBar;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTocRegexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTocRegexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and attaching is always false here, so the layout's
    // own root is returned rather than the parent.
    View root = inflater.inflate(R.layout.dialog_toc_regex, parent, false);
    // With attachToParent true, a null parent makes addView throw a NullPointerException after
    // inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTocRegexBinding bind(@NonNull View rootView) {
    // After a break, id names the view that was missing, and it is used to build the exception
    // message below.
    int id;
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed; a non-LinearLayout root throws a
      // ClassCastException here.
      return new DialogTocRegexBinding((LinearLayout) rootView, recyclerView, toolBar, tvCancel,
          tvOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
