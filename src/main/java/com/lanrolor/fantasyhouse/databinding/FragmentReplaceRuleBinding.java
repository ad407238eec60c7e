/*
 * Binds the fragment_replace_rule layout: an included view wrapped as its own binding, and a
 * FastScrollRecyclerView under a ConstraintLayout root. bind first finds bottom_bar_edit and wraps
 * it, then finds rv_replace_rule, and builds the instance only when both exist. The first missing
 * id in that order is reported in a NullPointerException.
 */
package com.lanrolor.fantasyhouse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolor.fantasyhouse.R;
import com.lanrolor.fantasyhouse.ui.widget.recycler.scroller.FastScrollRecyclerView;

public final class FragmentReplaceRuleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Stored as the nested binding rather than the raw view, so the included layout's children are
   * reached through its fields.
   */
  @NonNull
  public final ViewReplaceRuleEditBinding bottomBarEdit;

  @NonNull
  public final FastScrollRecyclerView rvReplaceRule;

  private FragmentReplaceRuleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewReplaceRuleEditBinding bottomBarEdit,
      @NonNull FastScrollRecyclerView rvReplaceRule) {
    this.rootView = rootView;
    this.bottomBarEdit = bottomBarEdit;
    this.rvReplaceRule = rvReplaceRule;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReplaceRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReplaceRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_replace_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReplaceRuleBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.bottom_bar_edit;
      // The included view is fetched as a plain View, because its children are resolved by the
      // nested binding's bind, not here.
      View bottomBarEdit = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarEdit == null) {
        break missingId;
      }
      // The nested binding is built before rv_replace_rule is searched, so it already exists if
      // that later lookup fails and the method throws.
      ViewReplaceRuleEditBinding binding_bottomBarEdit = ViewReplaceRuleEditBinding.bind(bottomBarEdit);

      id = R.id.rv_replace_rule;
      FastScrollRecyclerView rvReplaceRule = ViewBindings.findChildViewById(rootView, id);
      if (rvReplaceRule == null) {
        break missingId;
      }

      // This cast requires the layout's root to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new FragmentReplaceRuleBinding((ConstraintLayout) rootView, binding_bottomBarEdit,
          rvReplaceRule);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If both views were missing, id still holds R.id.bottom_bar_edit here, since the block exited
    // at the first check.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
