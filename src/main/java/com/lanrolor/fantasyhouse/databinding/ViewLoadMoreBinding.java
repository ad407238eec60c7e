/*
 * Binds view_load_more, exposing its RotateLoading view and a text view. Here inflate requires a
 * parent, inflates the layout's content into it and binds the parent, so getRoot returns that
 * parent. bind finds rotate_loading first and tv_text second, and throws for the first one that is
 * missing.
 */
package com.lanrolor.fantasyhouse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolor.fantasyhouse.R;
import com.lanrolor.fantasyhouse.ui.widget.anima.RotateLoading;

import java.util.Objects;

public final class ViewLoadMoreBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RotateLoading rotateLoading;

  @NonNull
  public final TextView tvText;

  private ViewLoadMoreBinding(@NonNull View rootView, @NonNull RotateLoading rotateLoading,
      @NonNull TextView tvText) {
    this.rootView = rootView;
    this.rotateLoading = rotateLoading;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoadMoreBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_load_more, parent);
    // bind receives parent rather than the inflater's return value; with a non-null parent both
    // are the same view.
    return bind(parent);
  }

  @NonNull
  public static ViewLoadMoreBinding bind(@NonNull View rootView) {
    // On a missing child, breaks out with the id of that child for the error below.
    int id;
    missingId: {
      id = R.id.rotate_loading;
      RotateLoading rotateLoading = ViewBindings.findChildViewById(rootView, id);
      if (rotateLoading == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // The root is not cast, so whatever view the caller passes becomes the value of getRoot.
      return new ViewLoadMoreBinding(rootView, rotateLoading, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
