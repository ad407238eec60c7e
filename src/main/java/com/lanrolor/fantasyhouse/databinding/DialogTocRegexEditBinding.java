/*
 * Wraps the dialog_toc_regex_edit layout, a LinearLayout root with two text fields for a rule's
 * name and its regex. Both fields are typed as the project's ui.widget.text.EditText, not
 * android.widget.EditText. The inflate overloads pass the inflated root to bind, which finds
 * tv_rule_name and then tv_rule_regex, and throws a NullPointerException naming the first absent
 * ID.
 */
package com.lanrolor.fantasyhouse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolor.fantasyhouse.R;
import com.lanrolor.fantasyhouse.ui.widget.text.EditText;

public final class DialogTocRegexEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Because the field type is the project's EditText class, a plain platform EditText under this
   * ID fails with a ClassCastException in bind.
   */
  @NonNull
  public final EditText tvRuleName;

  @NonNull
  public final EditText tvRuleRegex;

  private DialogTocRegexEditBinding(@NonNull LinearLayout rootView, @NonNull EditText tvRuleName,
      @NonNull EditText tvRuleRegex) {
    this.rootView = rootView;
    this.tvRuleName = tvRuleName;
    this.tvRuleRegex = tvRuleRegex;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTocRegexEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTocRegexEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and attaching is done by hand so bind gets the
    // layout root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_toc_regex_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTocRegexEditBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_rule_name;
      EditText tvRuleName = ViewBindings.findChildViewById(rootView, id);
      if (tvRuleName == null) {
        break missingId;
      }

      id = R.id.tv_rule_regex;
      EditText tvRuleRegex = ViewBindings.findChildViewById(rootView, id);
      if (tvRuleRegex == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, the cast throws a ClassCastException after both lookups
      // succeed.
      return new DialogTocRegexEditBinding((LinearLayout) rootView, tvRuleName, tvRuleRegex);
    }
    // id still holds the last ID tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
