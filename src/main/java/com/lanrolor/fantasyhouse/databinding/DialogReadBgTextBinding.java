/*
 * Gives typed access to the views of the dialog_read_bg_text layout under a LinearLayout root. The
 * children are four ImageViews, a RecyclerView, an ATESwitch, two StrokeTextViews and two
 * TextViews. The inflate overloads build the tree and then call bind, which finds each child by ID
 * in a fixed order. The result is either a fully filled binding or a NullPointerException naming
 * the first child that was not found.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolor.fantasyhouse.R;
import com.lanrolor.fantasyhouse.lib.theme.view.ATESwitch;
import com.lanrolor.fantasyhouse.ui.widget.text.StrokeTextView;

public final class DialogReadBgTextBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind stores the same LinearLayout object here and in the public rootView
   * field.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivExport;

  @NonNull
  public final ImageView ivImport;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Same object as rootView_, because both constructor arguments come from the one cast root.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ATESwitch swDarkStatusIcon;

  @NonNull
  public final StrokeTextView tvBgColor;

  @NonNull
  public final TextView tvBgImage;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final StrokeTextView tvTextColor;

  private DialogReadBgTextBinding(@NonNull LinearLayout rootView_, @NonNull ImageView ivDelete,
      @NonNull ImageView ivEdit, @NonNull ImageView ivExport, @NonNull ImageView ivImport,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout rootView,
      @NonNull ATESwitch swDarkStatusIcon, @NonNull StrokeTextView tvBgColor,
      @NonNull TextView tvBgImage, @NonNull TextView tvName, @NonNull StrokeTextView tvTextColor) {
    this.rootView_ = rootView_;
    this.ivDelete = ivDelete;
    this.ivEdit = ivEdit;
    this.ivExport = ivExport;
    this.ivImport = ivImport;
    this.recyclerView = recyclerView;
    this.rootView = rootView;
    this.swDarkStatusIcon = swDarkStatusIcon;
    this.tvBgColor = tvBgColor;
    this.tvBgImage = tvBgImage;
    this.tvName = tvName;
    this.tvTextColor = tvTextColor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static DialogReadBgTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root with no parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReadBgTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false still sizes the root from the parent, while returning the
    // layout root itself for bind.
    View root = inflater.inflate(R.layout.dialog_read_bg_text, parent, false);
    // Adding by hand needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReadBgTextBinding bind(@NonNull View rootView) {
    // Looks up each required child view; breaks out with the ID of the first one missing.
    int id;
    // Example: if iv_export is absent, iv_delete and iv_edit are found, id becomes R.id.iv_export,
    // and the break sends that value to the exception below.
    missingId: {
      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_export;
      ImageView ivExport = ViewBindings.findChildViewById(rootView, id);
      if (ivExport == null) {
        break missingId;
      }

      id = R.id.iv_import;
      ImageView ivImport = ViewBindings.findChildViewById(rootView, id);
      if (ivImport == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Cast occurs after five lookups, so a root of another class fails with ClassCastException
      // only if those five succeed.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.sw_dark_status_icon;
      // The declared local type fixes the cast applied to the generic lookup result, so a view of
      // another class under this ID throws ClassCastException rather than returning null.
      ATESwitch swDarkStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (swDarkStatusIcon == null) {
        break missingId;
      }

      id = R.id.tv_bg_color;
      StrokeTextView tvBgColor = ViewBindings.findChildViewById(rootView, id);
      if (tvBgColor == null) {
        break missingId;
      }

      id = R.id.tv_bg_image;
      TextView tvBgImage = ViewBindings.findChildViewById(rootView, id);
      if (tvBgImage == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_text_color;
      StrokeTextView tvTextColor = ViewBindings.findChildViewById(rootView, id);
      if (tvTextColor == null) {
        break missingId;
      }

      return new DialogReadBgTextBinding((LinearLayout) rootView, ivDelete, ivEdit, ivExport,
          ivImport, recyclerView, rootView_, swDarkStatusIcon, tvBgColor, tvBgImage, tvName,
          tvTextColor);
    }
    // Only a break reaches this line, with id still set to the missing view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
