/*
 * Binds the fragment_book_source layout: a FastScrollRecyclerView plus two included bars, each
 * exposed as its own nested binding rather than a plain view. inflate creates the tree and
 * delegates to bind. bind finds bottom_bar_edit and bottom_bar_verify, binds each through its own
 * class, and then finds rv_book_sources. Construction happens only after all three lookups
 * succeed, so the returned holder has every field set.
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
import com.lanrolor.fantasyhouse.ui.widget.recycler.scroller.FastScrollRecyclerView;

public final class FragmentBookSourceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding over the view with id bottom_bar_edit; the bar's children are reached through
   * this object's own fields.
   */
  @NonNull
  public final ViewBookSourceEditBinding bottomBarEdit;

  @NonNull
  public final ViewBookSourceVerifyBinding bottomBarVerify;

  @NonNull
  public final FastScrollRecyclerView rvBookSources;

  private FragmentBookSourceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewBookSourceEditBinding bottomBarEdit,
      @NonNull ViewBookSourceVerifyBinding bottomBarVerify,
      @NonNull FastScrollRecyclerView rvBookSources) {
    this.rootView = rootView;
    this.bottomBarEdit = bottomBarEdit;
    this.bottomBarVerify = bottomBarVerify;
    this.rvBookSources = rvBookSources;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookSourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_book_source, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookSourceBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.bottom_bar_edit;
      View bottomBarEdit = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarEdit == null) {
        break missingId;
      }
      // Runs before the next lookup. A missing child inside the edit bar therefore throws from
      // ViewBookSourceEditBinding.bind, and this method never reaches bottom_bar_verify or
      // rv_book_sources.
      ViewBookSourceEditBinding binding_bottomBarEdit = ViewBookSourceEditBinding.bind(bottomBarEdit);

      id = R.id.bottom_bar_verify;
      View bottomBarVerify = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarVerify == null) {
        break missingId;
      }
      ViewBookSourceVerifyBinding binding_bottomBarVerify = ViewBookSourceVerifyBinding.bind(bottomBarVerify);

      id = R.id.rv_book_sources;
      FastScrollRecyclerView rvBookSources = ViewBindings.findChildViewById(rootView, id);
      if (rvBookSources == null) {
        break missingId;
      }

      // The cast means bind accepts only a ConstraintLayout root; any other class throws
      // ClassCastException.
      return new FragmentBookSourceBinding((ConstraintLayout) rootView, binding_bottomBarEdit,
          binding_bottomBarVerify, rvBookSources);
    }
    // Reached only by a break, with id naming the first missing view. For example, with
    // bottom_bar_verify absent, the message ends in its resource name, of the form
    // package:id/bottom_bar_verify.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
