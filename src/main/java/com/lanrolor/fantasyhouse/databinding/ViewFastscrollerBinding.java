/*
 * Binds the view_fastscroller layout: a bubble text, a handle image, a scrollbar frame and a track
 * image. inflate adds the layout's content straight into a required parent and binds against that
 * parent, so getRoot returns the parent rather than a view of its own. bind checks the four ids in
 * the order bubble, handle, scrollbar, track and throws for the first one not found, so a layout
 * missing both handle and track reports only the handle.
 */
package com.lanrolor.fantasyhouse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolor.fantasyhouse.R;

import java.util.Objects;

public final class ViewFastscrollerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView fastscrollBubble;

  @NonNull
  public final ImageView fastscrollHandle;

  @NonNull
  public final FrameLayout fastscrollScrollbar;

  @NonNull
  public final ImageView fastscrollTrack;

  private ViewFastscrollerBinding(@NonNull View rootView, @NonNull TextView fastscrollBubble,
      @NonNull ImageView fastscrollHandle, @NonNull FrameLayout fastscrollScrollbar,
      @NonNull ImageView fastscrollTrack) {
    this.rootView = rootView;
    this.fastscrollBubble = fastscrollBubble;
    this.fastscrollHandle = fastscrollHandle;
    this.fastscrollScrollbar = fastscrollScrollbar;
    this.fastscrollTrack = fastscrollTrack;
  }

  @Override
  @NonNull
  public View getRoot() {
    // For a binding made by inflate, this is the parent that was passed in, which may also hold
    // views besides the four bound ones.
    return rootView;
  }

  @NonNull
  public static ViewFastscrollerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches to parent and returns it, so its result is dropped and
    // bind is given parent directly.
    inflater.inflate(R.layout.view_fastscroller, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewFastscrollerBinding bind(@NonNull View rootView) {
    // On a missing child, breaks out with the id of that child for the error below.
    int id;
    missingId: {
      id = R.id.fastscroll_bubble;
      TextView fastscrollBubble = ViewBindings.findChildViewById(rootView, id);
      if (fastscrollBubble == null) {
        break missingId;
      }

      id = R.id.fastscroll_handle;
      ImageView fastscrollHandle = ViewBindings.findChildViewById(rootView, id);
      if (fastscrollHandle == null) {
        break missingId;
      }

      id = R.id.fastscroll_scrollbar;
      FrameLayout fastscrollScrollbar = ViewBindings.findChildViewById(rootView, id);
      if (fastscrollScrollbar == null) {
        break missingId;
      }

      id = R.id.fastscroll_track;
      ImageView fastscrollTrack = ViewBindings.findChildViewById(rootView, id);
      if (fastscrollTrack == null) {
        break missingId;
      }

      // rootView is stored uncast as a plain View, so any view type can be the root as long as all
      // four children are found beneath it.
      return new ViewFastscrollerBinding(rootView, fastscrollBubble, fastscrollHandle,
          fastscrollScrollbar, fastscrollTrack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
