/*
 * Gives typed access to the fragment_book_source_import layout: an AImageView background, a menu
 * ImageView and four TextViews under a ConstraintLayout root. Either inflate overload builds the
 * view tree and passes it to bind, which resolves the six children by id in a fixed order. The
 * holder is constructed only once all six are found. Its fields are final and non-null, so callers
 * read them directly.
 */
package com.lanrolor.fantasyhouse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolor.fantasyhouse.R;
import com.lanrolor.fantasyhouse.ui.widget.AImageView;

public final class FragmentBookSourceImportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as AImageView, so the view with id iv_bg must be of that class. A view of another class
   * is returned under this type by findChildViewById and throws ClassCastException in bind.
   */
  @NonNull
  public final AImageView ivBg;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLocalImport;

  @NonNull
  public final TextView tvNetImport;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind is the only caller, so an instance exists only after every lookup has succeeded.
   */
  private FragmentBookSourceImportBinding(@NonNull ConstraintLayout rootView,
      @NonNull AImageView ivBg, @NonNull ImageView ivMenu, @NonNull TextView tvContent,
      @NonNull TextView tvLocalImport, @NonNull TextView tvNetImport, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivMenu = ivMenu;
    this.tvContent = tvContent;
    this.tvLocalImport = tvLocalImport;
    this.tvNetImport = tvNetImport;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookSourceImportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookSourceImportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to derive layout parameters. attach is false so the returned
    // view is the layout's own root. The view is added by hand when attachToParent is true, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_book_source_import, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookSourceImportBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.iv_bg;
      AImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_menu;
      ImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_local_import;
      TextView tvLocalImport = ViewBindings.findChildViewById(rootView, id);
      if (tvLocalImport == null) {
        break missingId;
      }

      id = R.id.tv_net_import;
      TextView tvNetImport = ViewBindings.findChildViewById(rootView, id);
      if (tvNetImport == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Requires rootView to be a ConstraintLayout, the type that getRoot returns.
      return new FragmentBookSourceImportBinding((ConstraintLayout) rootView, ivBg, ivMenu,
          tvContent, tvLocalImport, tvNetImport, tvTitle);
    }
    // If both tv_content and tv_title are missing, id holds R.id.tv_content here. The block stops
    // at the first miss, so tv_title is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
