/*
 * Collects the four named child views of R.layout.activity_about, under a LinearLayout root, into
 * final fields that a screen reads after one setup call. inflate creates the view tree and
 * delegates to bind, and bind can also be used on a tree inflated elsewhere. Lookups run in the
 * order fl_fragment, ll_about, title_bar, tv_app_summary. The first one missing ends bind with a
 * NullPointerException carrying that resource name.
 */
package com.lanrolor.fantasyhouse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolor.fantasyhouse.R;
import com.lanrolor.fantasyhouse.ui.widget.TitleBar;

public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flFragment;

  @NonNull
  public final LinearLayout llAbout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvAppSummary;

  private ActivityAboutBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flFragment,
      @NonNull LinearLayout llAbout, @NonNull TitleBar titleBar, @NonNull TextView tvAppSummary) {
    this.rootView = rootView;
    this.flFragment = flFragment;
    this.llAbout = llAbout;
    this.titleBar = titleBar;
    this.tvAppSummary = tvAppSummary;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, the returned view is the layout's own root, not the parent, which bind
    // relies on when it casts it.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.fl_fragment;
      FrameLayout flFragment = ViewBindings.findChildViewById(rootView, id);
      if (flFragment == null) {
        break missingId;
      }

      id = R.id.ll_about;
      LinearLayout llAbout = ViewBindings.findChildViewById(rootView, id);
      if (llAbout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_app_summary;
      TextView tvAppSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvAppSummary == null) {
        break missingId;
      }

      // All four lookups succeeded here; the cast requires the layout's root to be a LinearLayout,
      // or it throws ClassCastException.
      return new ActivityAboutBinding((LinearLayout) rootView, flFragment, llAbout, titleBar,
          tvAppSummary);
    }
    // Only a break reaches this point, so id names the lookup that failed. For example, a layout
    // lacking ll_about stops after fl_fragment is found and reports the ll_about name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
