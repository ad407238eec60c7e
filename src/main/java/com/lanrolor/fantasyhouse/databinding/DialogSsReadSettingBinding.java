/*
 * Wraps dialog_ss_read_setting: a LinearLayout root with two RadioGroups, rg_flip_page and
 * rg_keep_light. inflate creates the views and delegates to bind. bind finds both by ID and builds
 * the binding, or throws a NullPointerException naming the first missing ID.
 */
package com.lanrolor.fantasyhouse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolor.fantasyhouse.R;

/**
 * Binding for dialog_ss_read_setting: the page flip and keep-light radio groups.
 */
public final class DialogSsReadSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup rgFlipPage;

  @NonNull
  public final RadioGroup rgKeepLight;

  private DialogSsReadSettingBinding(@NonNull LinearLayout rootView, @NonNull RadioGroup rgFlipPage,
      @NonNull RadioGroup rgKeepLight) {
    this.rootView = rootView;
    this.rgFlipPage = rgFlipPage;
    this.rgKeepLight = rgKeepLight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSsReadSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSsReadSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params because attachToRoot is false; the addView below
    // attaches the root, and a null parent there throws.
    View root = inflater.inflate(R.layout.dialog_ss_read_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSsReadSettingBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still set
    // to that lookup's ID.
    missingId: {
      id = R.id.rg_flip_page;
      RadioGroup rgFlipPage = ViewBindings.findChildViewById(rootView, id);
      if (rgFlipPage == null) {
        break missingId;
      }

      id = R.id.rg_keep_light;
      RadioGroup rgKeepLight = ViewBindings.findChildViewById(rootView, id);
      if (rgKeepLight == null) {
        break missingId;
      }

      // The root cast comes last and throws ClassCastException if it is not a LinearLayout.
      return new DialogSsReadSettingBinding((LinearLayout) rootView, rgFlipPage, rgKeepLight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
