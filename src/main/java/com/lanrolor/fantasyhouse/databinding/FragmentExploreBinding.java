/*
 * Binds the fragment_explore layout to typed, final references for a RecyclerView, a TitleBar and
 * a TextView under a ConstraintLayout root. Inflation and external views both go through bind,
 * which resolves rv_find, title_bar and tv_empty_msg in that order. It either returns a complete
 * binding or throws, naming the first id it could not find.
 */
package com.lanrolor.fantasyhouse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolor.fantasyhouse.R;
import com.lanrolor.fantasyhouse.ui.widget.TitleBar;

public final class FragmentExploreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvFind;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvEmptyMsg;

  private FragmentExploreBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvFind,
      @NonNull TitleBar titleBar, @NonNull TextView tvEmptyMsg) {
    this.rootView = rootView;
    this.rvFind = rvFind;
    this.titleBar = titleBar;
    this.tvEmptyMsg = tvEmptyMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExploreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExploreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_explore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExploreBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Because rv_find is searched first, a layout missing all three views reports rv_find in the
      // error.
      id = R.id.rv_find;
      RecyclerView rvFind = ViewBindings.findChildViewById(rootView, id);
      if (rvFind == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_empty_msg;
      TextView tvEmptyMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyMsg == null) {
        break missingId;
      }

      // The cast only works if the inflated or supplied root is a ConstraintLayout; otherwise this
      // line throws ClassCastException instead of the missing-view error.
      return new FragmentExploreBinding((ConstraintLayout) rootView, rvFind, titleBar, tvEmptyMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
