/*
 * Binds the HTTP TTS edit dialog: two of the app's own EditText widgets, tv_name and tv_url, under
 * a LinearLayout root. inflate builds R.layout.dialog_http_tts_edit, and bind finds both fields or
 * throws naming the first missing id.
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

public final class DialogHttpTtsEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the app's ui.widget.text.EditText. If the view with id tv_name has another class, the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final EditText tvName;

  @NonNull
  public final EditText tvUrl;

  private DialogHttpTtsEditBinding(@NonNull LinearLayout rootView, @NonNull EditText tvName,
      @NonNull EditText tvUrl) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.tvUrl = tvUrl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHttpTtsEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHttpTtsEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the inflater return the new root, which bind needs. The
    // parent only lends layout params unless addView attaches it.
    View root = inflater.inflate(R.layout.dialog_http_tts_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHttpTtsEditBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.tv_name;
      EditText tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_url;
      EditText tvUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvUrl == null) {
        break missingId;
      }

      // Both fields have been found here, so only the root cast to LinearLayout can still fail.
      return new DialogHttpTtsEditBinding((LinearLayout) rootView, tvName, tvUrl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
