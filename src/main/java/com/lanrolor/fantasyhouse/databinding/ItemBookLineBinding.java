/*
 * Wraps item_book_line, a LinearLayout row with two TextViews, tv_name and tv_info. inflate
 * creates the row and passes it to bind. bind finds both children or throws a NullPointerException
 * naming the missing one.
 */
package com.lanrolor.fantasyhouse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolor.fantasyhouse.R;

/**
 * Binding for item_book_line: a book's name and a line about it (reading time, stored chapters).
 */
public final class ItemBookLineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvInfo;

  private ItemBookLineBinding(@NonNull LinearLayout rootView, @NonNull TextView tvName, @NonNull TextView tvInfo) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.tvInfo = tvInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookLineBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the row's own root is returned with the parent's layout params;
    // attaching happens by hand and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_book_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookLineBinding bind(@NonNull View rootView) {
    int id;
    // tv_name is checked before tv_info, so it is the ID reported when both are missing.
    missingId: {
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      // Built only after both lookups succeed; a root other than LinearLayout fails this cast.
      return new ItemBookLineBinding((LinearLayout) rootView, tvName, tvInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
