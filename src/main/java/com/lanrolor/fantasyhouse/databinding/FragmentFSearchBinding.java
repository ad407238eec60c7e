/*
 * Binds the fragment_f_search layout, exposing its single Browser child beside the
 * ConstraintLayout root. inflate creates the tree and bind locates the browser view, throwing a
 * NullPointerException that names browser if it is absent.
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
import com.lanrolor.fantasyhouse.web.browser.Browser;

public final class FragmentFSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Browser browser;

  private FragmentFSearchBinding(@NonNull ConstraintLayout rootView, @NonNull Browser browser) {
    this.rootView = rootView;
    this.browser = browser;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to supply layout parameters; attachment is handled separately
    // below. Passing true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_f_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFSearchBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // With a single lookup, the only id the error can name is browser.
    missingId: {
      id = R.id.browser;
      Browser browser = ViewBindings.findChildViewById(rootView, id);
      if (browser == null) {
        break missingId;
      }

      // This requires rootView to be a ConstraintLayout, or the cast throws ClassCastException.
      return new FragmentFSearchBinding((ConstraintLayout) rootView, browser);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
