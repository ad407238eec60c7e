/*
 * Binds the reading screen's layout to typed fields. inflate builds the view tree from
 * activity_book_read and hands its top view to bind, which looks up six child views by id and
 * stores them with the root in one immutable holder. Lookups run in a fixed order, and the first
 * absent view stops binding with an exception naming its id, so a caller gets either every field
 * set or no instance at all.
 */
package com.lanrolor.fantasyhouse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolor.fantasyhouse.R;
import com.lanrolor.fantasyhouse.ui.book.read.ReadMenu;
import com.lanrolor.fantasyhouse.ui.book.read.page.ReadView;

public final class ActivityBookReadBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final ImageView cursorLeft;

  @NonNull
  public final ImageView cursorRight;

  @NonNull
  public final ReadMenu readMenu;

  @NonNull
  public final ReadView readView;

  @NonNull
  public final View textMenuPosition;

  private ActivityBookReadBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout bannerContainer, @NonNull ImageView cursorLeft,
      @NonNull ImageView cursorRight, @NonNull ReadMenu readMenu, @NonNull ReadView readView,
      @NonNull View textMenuPosition) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.cursorLeft = cursorLeft;
    this.cursorRight = cursorRight;
    this.readMenu = readMenu;
    this.readView = readView;
    this.textMenuPosition = textMenuPosition;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookReadBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a tree with no parent; the caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because LayoutInflater would otherwise return the parent rather
    // than the layout's own top view, and bind needs that top view; a given parent still supplies
    // layout params.
    View root = inflater.inflate(R.layout.activity_book_read, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookReadBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A break from this block skips the constructor call and falls through to the throw below,
    // with id still holding the id that failed.
    missingId: {
      id = R.id.banner_container;
      FrameLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.cursor_left;
      ImageView cursorLeft = ViewBindings.findChildViewById(rootView, id);
      if (cursorLeft == null) {
        break missingId;
      }

      id = R.id.cursor_right;
      ImageView cursorRight = ViewBindings.findChildViewById(rootView, id);
      if (cursorRight == null) {
        break missingId;
      }

      id = R.id.read_menu;
      ReadMenu readMenu = ViewBindings.findChildViewById(rootView, id);
      if (readMenu == null) {
        break missingId;
      }

      id = R.id.read_view;
      ReadView readView = ViewBindings.findChildViewById(rootView, id);
      if (readView == null) {
        break missingId;
      }

      id = R.id.text_menu_position;
      View textMenuPosition = ViewBindings.findChildViewById(rootView, id);
      if (textMenuPosition == null) {
        break missingId;
      }

      return new ActivityBookReadBinding((FrameLayout) rootView, bannerContainer, cursorLeft,
          cursorRight, readMenu, readView, textMenuPosition);
    }
    // For example, if cursor_right is absent, id holds R.id.cursor_right and the message ends with
    // its full name, such as com.lanrolor.fantasyhouse:id/cursor_right.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
