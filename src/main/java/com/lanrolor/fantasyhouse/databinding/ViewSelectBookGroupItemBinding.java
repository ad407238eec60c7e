/*
 * Binds the select book group item layout, a ConstraintLayout root with a single TextView, to a
 * typed holder. The inflate overloads inflate that layout and pass the result to bind. bind finds
 * tvGroupName before construction, so an instance always carries a non-null text view and the root
 * it came from.
 */
package com.lanrolor.fantasyhouse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolor.fantasyhouse.R;

public final class ViewSelectBookGroupItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvGroupName;

  private ViewSelectBookGroupItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvGroupName) {
    this.rootView = rootView;
    this.tvGroupName = tvGroupName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSelectBookGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSelectBookGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true and parent is null, the call fails at parent.addView. If
    // attachToParent is false, the view only gets layout params from parent and stays detached.
    View root = inflater.inflate(R.layout.view_select_book_group_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSelectBookGroupItemBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.tv_group_name;
      TextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException, even though the
      // lookup succeeded.
      return new ViewSelectBookGroupItemBinding((ConstraintLayout) rootView, tvGroupName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
