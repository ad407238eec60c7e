/*
 * Wraps dialog_replace_rule_edit: a LinearLayout root with three EditTexts, for the name, the
 * pattern and the replacement, and a regex CheckBox. The binding holds references only and reads
 * or writes no text. bind checks et_name, et_pattern, et_replacement and cb_regex in that order
 * and throws on the first one missing.
 */
package com.lanrolor.fantasyhouse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolor.fantasyhouse.R;

/**
 * Binding for dialog_replace_rule_edit: a replace rule's fields.
 */
public final class DialogReplaceRuleEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPattern;

  @NonNull
  public final EditText etReplacement;

  @NonNull
  public final CheckBox cbRegex;

  /**
   * Private: only bind constructs this, after all four lookups succeed.
   */
  private DialogReplaceRuleEditBinding(@NonNull LinearLayout rootView, @NonNull EditText etName, @NonNull EditText etPattern, @NonNull EditText etReplacement, @NonNull CheckBox cbRegex) {
    this.rootView = rootView;
    this.etName = etName;
    this.etPattern = etPattern;
    this.etReplacement = etReplacement;
    this.cbRegex = cbRegex;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReplaceRuleEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReplaceRuleEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the parent contributes layout params but the layout's own root is
    // returned; attaching is done by hand below and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_replace_rule_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReplaceRuleEditBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so the thrown message can name it; with et_pattern and
    // cb_regex both missing, et_pattern is reported.
    missingId: {
      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_pattern;
      EditText etPattern = ViewBindings.findChildViewById(rootView, id);
      if (etPattern == null) {
        break missingId;
      }

      id = R.id.et_replacement;
      EditText etReplacement = ViewBindings.findChildViewById(rootView, id);
      if (etReplacement == null) {
        break missingId;
      }

      id = R.id.cb_regex;
      CheckBox cbRegex = ViewBindings.findChildViewById(rootView, id);
      if (cbRegex == null) {
        break missingId;
      }

      // Reached only when all four views were found; the LinearLayout cast throws if the root is
      // another type.
      return new DialogReplaceRuleEditBinding((LinearLayout) rootView, etName, etPattern, etReplacement, cbRegex);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
