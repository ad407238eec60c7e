/*
 * Binds the fragment_web_bookmark layout: a ConstraintLayout root with one RecyclerView,
 * rv_collect. Both inflate overloads finish in bind, which looks that id up under the given root.
 * If it is absent, bind throws a NullPointerException naming it, so a returned binding always has
 * both references set.
 */
package com.lanrolor.fantasyhouse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolor.fantasyhouse.R;

public final class FragmentWebBookmarkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvCollect;

  /**
   * Only bind constructs this, after rvCollect was found.
   */
  private FragmentWebBookmarkBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvCollect) {
    this.rootView = rootView;
    this.rvCollect = rvCollect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebBookmarkBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating detached, with no parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebBookmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_web_bookmark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebBookmarkBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.rv_collect;
      RecyclerView rvCollect = ViewBindings.findChildViewById(rootView, id);
      if (rvCollect == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentWebBookmarkBinding((ConstraintLayout) rootView, rvCollect);
    }
    // Runs only after the break, when rv_collect is absent from the tree.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
