/*
 * Binds R.layout.activity_arrange_book to typed final fields: a LinearLayout holding a
 * RecyclerView, a SelectActionBar and a TitleBar. inflate creates and optionally attaches the
 * tree, then bind finds recycler_view, select_action_bar and title_bar in that order. Success
 * yields a binding with all three views set. The first absent id aborts with a
 * NullPointerException whose message carries that resource name.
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
import com.lanrolor.fantasyhouse.ui.widget.SelectActionBar;
import com.lanrolor.fantasyhouse.ui.widget.TitleBar;

public final class ActivityArrangeBookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SelectActionBar selectActionBar;

  @NonNull
  public final TitleBar titleBar;

  private ActivityArrangeBookBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SelectActionBar selectActionBar,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.selectActionBar = selectActionBar;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityArrangeBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArrangeBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attach is false, the returned view is the layout root itself, so bind receives the
    // LinearLayout it casts below.
    View root = inflater.inflate(R.layout.activity_arrange_book, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; passing true with a null parent fails here with
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArrangeBookBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A break from any of the three checks skips the later lookups and the constructor call.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.select_action_bar;
      SelectActionBar selectActionBar = ViewBindings.findChildViewById(rootView, id);
      if (selectActionBar == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only after all three lookups return non-null; a root that is not a LinearLayout
      // throws ClassCastException here.
      return new ActivityArrangeBookBinding((LinearLayout) rootView, recyclerView, selectActionBar,
          titleBar);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message reads
    // by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
