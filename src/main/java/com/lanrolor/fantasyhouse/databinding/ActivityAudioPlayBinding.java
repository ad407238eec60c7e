/*
 * Holds the eighteen child views of R.layout.activity_audio_play, whose root is a
 * ConstraintLayout, as public final fields, so screen code reaches each control without its own
 * lookups. The two inflate overloads differ only in whether a parent is supplied, and both create
 * the tree and hand it to bind. bind walks the ids in a fixed sequence from fab_play_stop to vw_bg
 * and stores each result in a local. It calls the constructor only once all eighteen are non-null.
 * A single missing id ends the walk with a NullPointerException that names it, and the views
 * already found are discarded.
 */
package com.lanrolor.fantasyhouse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lanrolor.fantasyhouse.R;
import com.lanrolor.fantasyhouse.lib.theme.view.ATESeekBar;
import com.lanrolor.fantasyhouse.ui.widget.TitleBar;
import com.lanrolor.fantasyhouse.ui.widget.image.CircleImageView;

public final class ActivityAudioPlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as the Material FloatingActionButton, so the fab_play_stop element must be that class
   * or a subclass.
   */
  @NonNull
  public final FloatingActionButton fabPlayStop;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivChapter;

  /**
   * Declared as CircleImageView from the app's image widget package, so the element with id
   * iv_cover must be of that type.
   */
  @NonNull
  public final CircleImageView ivCover;

  @NonNull
  public final ImageView ivFastForward;

  @NonNull
  public final ImageView ivFastRewind;

  @NonNull
  public final ImageView ivSkipNext;

  @NonNull
  public final ImageView ivSkipPrevious;

  @NonNull
  public final ImageView ivTimer;

  @NonNull
  public final LinearLayout llPlayMenu;

  @NonNull
  public final LinearLayout llPlayerProgress;

  /**
   * Declared as the app's ATESeekBar rather than a platform widget type, so the player_progress
   * element must be that class.
   */
  @NonNull
  public final ATESeekBar playerProgress;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvAllTime;

  @NonNull
  public final TextView tvDurTime;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvSubTitle;

  /**
   * Typed as plain View, so the vw_bg element may be any view class.
   */
  @NonNull
  public final View vwBg;

  /**
   * Private, so instances come only from bind, which passes only views it found under the root.
   */
  private ActivityAudioPlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton fabPlayStop, @NonNull ImageView ivBg,
      @NonNull ImageView ivChapter, @NonNull CircleImageView ivCover,
      @NonNull ImageView ivFastForward, @NonNull ImageView ivFastRewind,
      @NonNull ImageView ivSkipNext, @NonNull ImageView ivSkipPrevious, @NonNull ImageView ivTimer,
      @NonNull LinearLayout llPlayMenu, @NonNull LinearLayout llPlayerProgress,
      @NonNull ATESeekBar playerProgress, @NonNull TitleBar titleBar, @NonNull TextView tvAllTime,
      @NonNull TextView tvDurTime, @NonNull TextView tvSpeed, @NonNull TextView tvSubTitle,
      @NonNull View vwBg) {
    this.rootView = rootView;
    this.fabPlayStop = fabPlayStop;
    this.ivBg = ivBg;
    this.ivChapter = ivChapter;
    this.ivCover = ivCover;
    this.ivFastForward = ivFastForward;
    this.ivFastRewind = ivFastRewind;
    this.ivSkipNext = ivSkipNext;
    this.ivSkipPrevious = ivSkipPrevious;
    this.ivTimer = ivTimer;
    this.llPlayMenu = llPlayMenu;
    this.llPlayerProgress = llPlayerProgress;
    this.playerProgress = playerProgress;
    this.titleBar = titleBar;
    this.tvAllTime = tvAllTime;
    this.tvDurTime = tvDurTime;
    this.tvSpeed = tvSpeed;
    this.tvSubTitle = tvSubTitle;
    this.vwBg = vwBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAudioPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attach false, so the layout root gets no layout parameters from a
    // parent and is not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the layout root, not parent; attaching is handled
    // by the branch below.
    View root = inflater.inflate(R.layout.activity_audio_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioPlayBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each break leaves this block with id still set to the failed lookup, skipping every later
    // lookup and the return.
    missingId: {
      id = R.id.fab_play_stop;
      // When several ids are missing, this order decides which one is reported: the earliest in
      // the sequence.
      FloatingActionButton fabPlayStop = ViewBindings.findChildViewById(rootView, id);
      if (fabPlayStop == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_chapter;
      ImageView ivChapter = ViewBindings.findChildViewById(rootView, id);
      if (ivChapter == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      CircleImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_fast_forward;
      ImageView ivFastForward = ViewBindings.findChildViewById(rootView, id);
      if (ivFastForward == null) {
        break missingId;
      }

      id = R.id.iv_fast_rewind;
      ImageView ivFastRewind = ViewBindings.findChildViewById(rootView, id);
      if (ivFastRewind == null) {
        break missingId;
      }

      id = R.id.iv_skip_next;
      ImageView ivSkipNext = ViewBindings.findChildViewById(rootView, id);
      if (ivSkipNext == null) {
        break missingId;
      }

      id = R.id.iv_skip_previous;
      ImageView ivSkipPrevious = ViewBindings.findChildViewById(rootView, id);
      if (ivSkipPrevious == null) {
        break missingId;
      }

      id = R.id.iv_timer;
      ImageView ivTimer = ViewBindings.findChildViewById(rootView, id);
      if (ivTimer == null) {
        break missingId;
      }

      id = R.id.ll_play_menu;
      LinearLayout llPlayMenu = ViewBindings.findChildViewById(rootView, id);
      if (llPlayMenu == null) {
        break missingId;
      }

      id = R.id.ll_player_progress;
      LinearLayout llPlayerProgress = ViewBindings.findChildViewById(rootView, id);
      if (llPlayerProgress == null) {
        break missingId;
      }

      id = R.id.player_progress;
      // This is the twelfth of eighteen lookups. If it fails, the eleven views found before it are
      // dropped and the exception names player_progress.
      ATESeekBar playerProgress = ViewBindings.findChildViewById(rootView, id);
      if (playerProgress == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_all_time;
      TextView tvAllTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAllTime == null) {
        break missingId;
      }

      id = R.id.tv_dur_time;
      TextView tvDurTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDurTime == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.vw_bg;
      View vwBg = ViewBindings.findChildViewById(rootView, id);
      if (vwBg == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned non-null; the cast needs the layout root
      // to be a ConstraintLayout, or it throws ClassCastException.
      return new ActivityAudioPlayBinding((ConstraintLayout) rootView, fabPlayStop, ivBg, ivChapter,
          ivCover, ivFastForward, ivFastRewind, ivSkipNext, ivSkipPrevious, ivTimer, llPlayMenu,
          llPlayerProgress, playerProgress, titleBar, tvAllTime, tvDurTime, tvSpeed, tvSubTitle,
          vwBg);
    }
    // getResourceName gives the id in package:type/entry form, so the message ends with text such
    // as id/vw_bg.
    String missingId = rootView.getResources().getResourceName(id);
    // The layout error surfaces at bind time as an unchecked NullPointerException, not later as a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
