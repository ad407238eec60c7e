/*
 * Binds the item_arrange_book layout: a ConstraintLayout root with an ATECheckBox and five
 * TextViews. inflate creates the tree and passes it to bind, which resolves the six ids in order.
 * bind returns a binding with every field set, or throws a NullPointerException naming the first
 * id it could not find.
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
import com.lanrolor.fantasyhouse.lib.theme.view.ATECheckBox;

public final class ItemArrangeBookBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the theme library's ATECheckBox, so the view with id checkbox must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ATECheckBox checkbox;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvGroup;

  /**
   * Separate from tvGroup; bind requires both tv_group and tv_group_s.
   */
  @NonNull
  public final TextView tvGroupS;

  @NonNull
  public final TextView tvName;

  private ItemArrangeBookBinding(@NonNull ConstraintLayout rootView,
      @NonNull ATECheckBox checkbox, @NonNull TextView tvAuthor, @NonNull TextView tvDelete,
      @NonNull TextView tvGroup, @NonNull TextView tvGroupS, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.tvAuthor = tvAuthor;
    this.tvDelete = tvDelete;
    this.tvGroup = tvGroup;
    this.tvGroupS = tvGroupS;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArrangeBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArrangeBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that root is the row's own view; attaching, when
    // requested, happens just after.
    View root = inflater.inflate(R.layout.item_arrange_book, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArrangeBookBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // Six lookups in field order; e.g. a tree lacking tv_group_s but having the first four fails
    // on the fifth check and names tv_group_s.
    missingId: {
      id = R.id.checkbox;
      ATECheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.tv_author;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_group;
      TextView tvGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvGroup == null) {
        break missingId;
      }

      id = R.id.tv_group_s;
      TextView tvGroupS = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupS == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemArrangeBookBinding((ConstraintLayout) rootView, checkbox, tvAuthor, tvDelete,
          tvGroup, tvGroupS, tvName);
    }
    // getResources comes from the root view, so the name is resolved against that view's context.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
