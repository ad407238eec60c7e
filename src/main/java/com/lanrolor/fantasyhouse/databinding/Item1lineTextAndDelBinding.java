/*
 * Binds the item_1line_text_and_del layout: a LinearLayout root with an ImageView ivDelete and a
 * TextView textView. inflate hands the new row to bind, which finds iv_delete, then text_view.
 * bind builds the binding only if both exist; otherwise it throws naming the missing id.
 */
package com.lanrolor.fantasyhouse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolor.fantasyhouse.R;

public final class Item1lineTextAndDelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final TextView textView;

  /**
   * Private; bind is the only caller.
   */
  private Item1lineTextAndDelBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDelete,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Item1lineTextAndDelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Item1lineTextAndDelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the real parent but without attaching gives the row that parent's layout
    // params, while leaving attachment to the attachToParent flag.
    View root = inflater.inflate(R.layout.item_1line_text_and_del, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Item1lineTextAndDelBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // If both ids were missing, the message names iv_delete, since it is checked first.
    missingId: {
      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after both lookups succeed.
      return new Item1lineTextAndDelBinding((LinearLayout) rootView, ivDelete, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
