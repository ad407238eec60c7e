/*
 * Binds the views of the activity_book_info_edit form: a cover image, four EditText fields, four
 * TextInputLayout fields, a title bar and three StrokeTextView views. Either inflate overload
 * inflates the layout, whose root is a LinearLayout, and passes it to bind. bind finds the 13
 * children in a fixed order and builds the instance only if all are present. Otherwise it throws
 * NullPointerException naming the first id that was not found.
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
import com.lanrolor.fantasyhouse.ui.widget.TitleBar;
import com.lanrolor.fantasyhouse.ui.widget.image.CoverImageView;
import com.lanrolor.fantasyhouse.ui.widget.text.EditText;
import com.lanrolor.fantasyhouse.ui.widget.text.StrokeTextView;
import com.lanrolor.fantasyhouse.ui.widget.text.TextInputLayout;

public final class ActivityBookInfoEditBinding implements ViewBinding {
  /**
   * The layout root. bind casts it to LinearLayout and getRoot returns it with that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CoverImageView ivCover;

  /**
   * EditText and TextInputLayout here are the imported ui.widget.text classes, so these fields
   * have those types rather than the platform's android.widget.EditText.
   */
  @NonNull
  public final EditText tieBookAuthor;

  @NonNull
  public final EditText tieBookIntro;

  @NonNull
  public final EditText tieBookName;

  @NonNull
  public final EditText tieCoverUrl;

  @NonNull
  public final TextInputLayout tilBookAuthor;

  /**
   * Bound from til_book_jj. bind looks each view up only by its own id and links no EditText to
   * any TextInputLayout.
   */
  @NonNull
  public final TextInputLayout tilBookJj;

  @NonNull
  public final TextInputLayout tilBookName;

  @NonNull
  public final TextInputLayout tilCoverUrl;

  @NonNull
  public final TitleBar titleBar;

  /**
   * The three StrokeTextView fields are the app's own ui.widget.text type and are found the same
   * way as the other views.
   */
  @NonNull
  public final StrokeTextView tvChangeCover;

  @NonNull
  public final StrokeTextView tvRefreshCover;

  @NonNull
  public final StrokeTextView tvSelectCover;

  /**
   * Private, so bind is the sole creator. It assigns the views unchanged and relies on bind's null
   * checks.
   */
  private ActivityBookInfoEditBinding(@NonNull LinearLayout rootView,
      @NonNull CoverImageView ivCover, @NonNull EditText tieBookAuthor,
      @NonNull EditText tieBookIntro, @NonNull EditText tieBookName, @NonNull EditText tieCoverUrl,
      @NonNull TextInputLayout tilBookAuthor, @NonNull TextInputLayout tilBookJj,
      @NonNull TextInputLayout tilBookName, @NonNull TextInputLayout tilCoverUrl,
      @NonNull TitleBar titleBar, @NonNull StrokeTextView tvChangeCover,
      @NonNull StrokeTextView tvRefreshCover, @NonNull StrokeTextView tvSelectCover) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.tieBookAuthor = tieBookAuthor;
    this.tieBookIntro = tieBookIntro;
    this.tieBookName = tieBookName;
    this.tieCoverUrl = tieCoverUrl;
    this.tilBookAuthor = tilBookAuthor;
    this.tilBookJj = tilBookJj;
    this.tilBookName = tilBookName;
    this.tilCoverUrl = tilCoverUrl;
    this.titleBar = titleBar;
    this.tvChangeCover = tvChangeCover;
    this.tvRefreshCover = tvRefreshCover;
    this.tvSelectCover = tvSelectCover;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookInfoEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root carries no layout params derived from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookInfoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so the inflater returns the layout root itself, which bind requires.
    // The parent serves only to generate layout params.
    View root = inflater.inflate(R.layout.activity_book_info_edit, parent, false);
    // Requires a non-null parent when attachToParent is true, because addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookInfoEditBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // id is assigned before every lookup and survives the break. For example, if til_cover_url is
    // absent, id ends as R.id.til_cover_url, the eight views found before it are discarded, and
    // title_bar and the three StrokeTextViews are never looked up.
    missingId: {
      id = R.id.iv_cover;
      CoverImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tie_book_author;
      EditText tieBookAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tieBookAuthor == null) {
        break missingId;
      }

      id = R.id.tie_book_intro;
      EditText tieBookIntro = ViewBindings.findChildViewById(rootView, id);
      if (tieBookIntro == null) {
        break missingId;
      }

      id = R.id.tie_book_name;
      EditText tieBookName = ViewBindings.findChildViewById(rootView, id);
      if (tieBookName == null) {
        break missingId;
      }

      id = R.id.tie_cover_url;
      EditText tieCoverUrl = ViewBindings.findChildViewById(rootView, id);
      if (tieCoverUrl == null) {
        break missingId;
      }

      id = R.id.til_book_author;
      TextInputLayout tilBookAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tilBookAuthor == null) {
        break missingId;
      }

      id = R.id.til_book_jj;
      TextInputLayout tilBookJj = ViewBindings.findChildViewById(rootView, id);
      if (tilBookJj == null) {
        break missingId;
      }

      id = R.id.til_book_name;
      TextInputLayout tilBookName = ViewBindings.findChildViewById(rootView, id);
      if (tilBookName == null) {
        break missingId;
      }

      id = R.id.til_cover_url;
      TextInputLayout tilCoverUrl = ViewBindings.findChildViewById(rootView, id);
      if (tilCoverUrl == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_change_cover;
      StrokeTextView tvChangeCover = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeCover == null) {
        break missingId;
      }

      id = R.id.tv_refresh_cover;
      StrokeTextView tvRefreshCover = ViewBindings.findChildViewById(rootView, id);
      if (tvRefreshCover == null) {
        break missingId;
      }

      id = R.id.tv_select_cover;
      StrokeTextView tvSelectCover = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCover == null) {
        break missingId;
      }

      // Reached only when all 13 lookups returned a view. The cast to LinearLayout is the one
      // check made on the root's own type.
      return new ActivityBookInfoEditBinding((LinearLayout) rootView, ivCover, tieBookAuthor,
          tieBookIntro, tieBookName, tieCoverUrl, tilBookAuthor, tilBookJj, tilBookName, tilCoverUrl,
          titleBar, tvChangeCover, tvRefreshCover, tvSelectCover);
    }
    // Resolves the id to its package:type/entry name, so the message shows a readable id such as
    // id/til_cover_url instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so a layout missing any required view fails here during binding rather than later
    // through a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
