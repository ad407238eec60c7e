/*
 * Binds dialog_page_key: a LinearLayout root, exposed both from getRoot and as contentView. It
 * holds two of the app's EditText widgets, etNext and etPrev, plus the tvOk and tvTitle TextViews.
 * inflate creates the tree and passes its root to bind. bind casts the root first and then looks
 * up the four children in order, constructing the holder only when all are present.
 */
package com.lanrolor.fantasyhouse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolor.fantasyhouse.R;
import com.lanrolor.fantasyhouse.ui.widget.text.EditText;

public final class DialogPageKeyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: both fields refer to one LinearLayout.
   */
  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final EditText etNext;

  @NonNull
  public final EditText etPrev;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTitle;

  private DialogPageKeyBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentView,
      @NonNull EditText etNext, @NonNull EditText etPrev, @NonNull TextView tvOk,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.etNext = etNext;
    this.etPrev = etPrev;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPageKeyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPageKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_page_key, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPageKeyBinding bind(@NonNull View rootView) {
    // The root layout doubles as the content view.
    LinearLayout contentView = (LinearLayout) rootView;
    // Because the cast above happens before any lookup, a root that is not a LinearLayout fails
    // with a ClassCastException even if child views are also missing.
    int id;
    missingId: {
      // EditText here is the app's class from ui.widget.text, not android.widget.EditText. The
      // view under these ids must be of that class or a subclass, or the typed assignment throws a
      // ClassCastException.
      id = R.id.et_next;
      EditText etNext = ViewBindings.findChildViewById(rootView, id);
      if (etNext == null) {
        break missingId;
      }

      id = R.id.et_prev;
      EditText etPrev = ViewBindings.findChildViewById(rootView, id);
      if (etPrev == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogPageKeyBinding((LinearLayout) rootView, contentView, etNext, etPrev, tvOk,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
