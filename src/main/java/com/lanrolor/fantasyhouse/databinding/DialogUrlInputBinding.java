/*
 * Wraps the dialog_url_input layout, whose root is a ConstraintLayout, with a single input field,
 * etInput, typed as the platform android.widget.EditText. Both inflate overloads end in bind,
 * which finds et_input below the root, throws a NullPointerException naming that ID if it is
 * missing, and otherwise casts the root to ConstraintLayout.
 */
package com.lanrolor.fantasyhouse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolor.fantasyhouse.R;

public final class DialogUrlInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etInput;

  private DialogUrlInputBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etInput) {
    this.rootView = rootView;
    this.etInput = etInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUrlInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUrlInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and a true attach flag with a null parent throws on
    // addView.
    View root = inflater.inflate(R.layout.dialog_url_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUrlInputBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.et_input;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      // A root of any class other than ConstraintLayout throws a ClassCastException here.
      return new DialogUrlInputBinding((ConstraintLayout) rootView, etInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
