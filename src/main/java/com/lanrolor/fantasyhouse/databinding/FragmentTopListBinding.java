/*
 * Binds the fragment_top_list layout, whose root is a SmartRefreshLayout from the scwang refresh
 * library holding a single RecyclerView. inflate passes the new tree to bind. bind finds
 * rv_top_list once and either returns the binding or throws with that id's name.
 */
package com.lanrolor.fantasyhouse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolor.fantasyhouse.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentTopListBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView rvTopList;

  private FragmentTopListBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerView rvTopList) {
    this.rootView = rootView;
    this.rvTopList = rvTopList;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTopListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTopListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent if one is given, but the view is attached, when requested,
    // only by the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_top_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTopListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.rv_top_list;
      RecyclerView rvTopList = ViewBindings.findChildViewById(rootView, id);
      if (rvTopList == null) {
        break missingId;
      }

      // ClassCastException if the inflated root is not a SmartRefreshLayout.
      return new FragmentTopListBinding((SmartRefreshLayout) rootView, rvTopList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
