/*
 * Gives typed access to the activity_translucence layout, which has a RotateLoading widget under a
 * ConstraintLayout root. inflate builds the tree and passes its root to bind. bind finds
 * rotate_loading by id and wraps it with the root, or throws NullPointerException naming
 * rotate_loading when it is absent.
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
import com.lanrolor.fantasyhouse.ui.widget.anima.RotateLoading;

public final class ActivityTranslucenceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RotateLoading rotateLoading;

  private ActivityTranslucenceBinding(@NonNull ConstraintLayout rootView,
      @NonNull RotateLoading rotateLoading) {
    this.rootView = rootView;
    this.rotateLoading = rotateLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTranslucenceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the tree is inflated detached and its root's layout attributes are not
    // turned into LayoutParams; the caller places the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTranslucenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root rather than parent; attaching with a null
    // parent throws in addView.
    View root = inflater.inflate(R.layout.activity_translucence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTranslucenceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rotate_loading;
      RotateLoading rotateLoading = ViewBindings.findChildViewById(rootView, id);
      if (rotateLoading == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast, otherwise ClassCastException is thrown.
      return new ActivityTranslucenceBinding((ConstraintLayout) rootView, rotateLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
