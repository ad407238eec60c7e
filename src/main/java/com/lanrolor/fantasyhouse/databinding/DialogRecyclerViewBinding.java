/*
 * Binds the dialog_recycler_view layout, rooted at a LinearLayout, to fields for a
 * FastScrollRecyclerView, a Toolbar and three AccentTextViews. Either inflate overload inflates
 * the layout and hands the root to bind. bind looks the five views up in order and returns a
 * binding only when every one was found; otherwise it throws a NullPointerException naming the
 * first missing id. The fields are final and set once, so a binding points at the same views for
 * its whole life.
 */
package com.lanrolor.fantasyhouse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolor.fantasyhouse.R;
import com.lanrolor.fantasyhouse.ui.widget.recycler.scroller.FastScrollRecyclerView;
import com.lanrolor.fantasyhouse.ui.widget.text.AccentTextView;

public final class DialogRecyclerViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FastScrollRecyclerView recyclerView;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final AccentTextView tvCancel;

  @NonNull
  public final AccentTextView tvFooterLeft;

  @NonNull
  public final AccentTextView tvOk;

  /**
   * Private so instances come only from bind, after all five lookups succeeded.
   */
  private DialogRecyclerViewBinding(@NonNull LinearLayout rootView,
      @NonNull FastScrollRecyclerView recyclerView, @NonNull Toolbar toolBar,
      @NonNull AccentTextView tvCancel, @NonNull AccentTextView tvFooterLeft,
      @NonNull AccentTextView tvOk) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.toolBar = toolBar;
    this.tvCancel = tvCancel;
    this.tvFooterLeft = tvFooterLeft;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only shapes the root's layout params; attachToParent true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_recycler_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRecyclerViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The order is recycler_view, tool_bar, tv_cancel, tv_footer_left, tv_ok; if tv_cancel is
    // missing, id ends as R.id.tv_cancel and the last two are never searched.
    missingId: {
      id = R.id.recycler_view;
      FastScrollRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      AccentTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_footer_left;
      AccentTextView tvFooterLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvFooterLeft == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      AccentTextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other type throws ClassCastException.
      return new DialogRecyclerViewBinding((LinearLayout) rootView, recyclerView, toolBar,
          tvCancel, tvFooterLeft, tvOk);
    }
    // Resolves the id saved at the break into its full resource name, so the exception names the
    // missing view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
