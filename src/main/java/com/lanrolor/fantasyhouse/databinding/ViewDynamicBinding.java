/*
 * Ties the view_dynamic layout to typed handles for its two ViewStub children, errorViewStub and
 * progressViewStub. inflate puts the layout's content straight into the given parent and then
 * binds against that parent, so the parent itself becomes the root. bind finds each stub under the
 * root and either returns a binding holding both or throws, naming the first id it could not find.
 */
package com.lanrolor.fantasyhouse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolor.fantasyhouse.R;

import java.util.Objects;

public final class ViewDynamicBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ViewStub errorViewStub;

  @NonNull
  public final ViewStub progressViewStub;

  private ViewDynamicBinding(@NonNull View rootView, @NonNull ViewStub errorViewStub,
      @NonNull ViewStub progressViewStub) {
    this.rootView = rootView;
    this.errorViewStub = errorViewStub;
    this.progressViewStub = progressViewStub;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required because the two-argument inflate attaches the content to it, and bind
    // then searches that same parent.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_dynamic, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewDynamicBinding bind(@NonNull View rootView) {
    // On a missing child, breaks out with the id of that child for the error below.
    int id;
    missingId: {
      id = R.id.error_view_stub;
      ViewStub errorViewStub = ViewBindings.findChildViewById(rootView, id);
      if (errorViewStub == null) {
        break missingId;
      }

      id = R.id.progress_view_stub;
      ViewStub progressViewStub = ViewBindings.findChildViewById(rootView, id);
      if (progressViewStub == null) {
        break missingId;
      }

      return new ViewDynamicBinding(rootView, errorViewStub, progressViewStub);
    }
    // Turns the id left by the break into its resource name, so a layout holding only the error
    // stub yields a message naming progress_view_stub.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
