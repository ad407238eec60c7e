/*
 * Holds direct references to the views of the fragment_replace_rule_import layout: a
 * ConstraintLayout root, an AImageView, an ImageView and four TextViews. Both inflate overloads
 * end in bind, which can also be called on a view inflated elsewhere. bind finds every child once,
 * so callers read the public fields without repeated searches. If a child is missing it throws
 * rather than return a partly filled object.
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

public final class FragmentReplaceRuleImportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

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
   * Private, so the only way in is bind, which calls this only after all six children were found.
   */
  private FragmentReplaceRuleImportBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentReplaceRuleImportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReplaceRuleImportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching: with true, inflate would return parent
    // instead of the layout root, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_replace_rule_import, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReplaceRuleImportBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // Checks run in field order and stop at the first absent id, so if iv_menu and tv_title were
    // both missing the error would name iv_menu.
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

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentReplaceRuleImportBinding((ConstraintLayout) rootView, ivBg, ivMenu,
          tvContent, tvLocalImport, tvNetImport, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
