/*
 * Gives typed access to the views of the view_read_menu layout, whose root is a ConstraintLayout
 * with eighteen bound children: an AppBarLayout, a TitleBar, two nested ConstraintLayouts, a
 * FloatingActionButton, an ASeekBar, nine TextViews and three plain Views. The inflate overloads
 * inflate the layout and pass its root to bind, which looks up every child by id in a fixed order.
 * The binding is built only if every one is found; otherwise a NullPointerException names the
 * first id that was missing. The fields are final and assigned once, so callers read the same view
 * references for the life of the binding.
 */
package com.lanrolor.fantasyhouse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lanrolor.fantasyhouse.R;
import com.lanrolor.fantasyhouse.ui.widget.TitleBar;
import com.lanrolor.fantasyhouse.ui.widget.seekbar.ASeekBar;

public final class ViewReadMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ConstraintLayout bottomMenu;

  @NonNull
  public final FloatingActionButton fabTts;

  /**
   * Despite the iv prefix, these menu items are TextViews; the assignments in bind require each
   * found view to be a TextView.
   */
  @NonNull
  public final TextView ivMenuAppearance;

  @NonNull
  public final TextView ivMenuChapters;

  @NonNull
  public final TextView ivMenuNight;

  @NonNull
  public final TextView ivMenuSettings;

  @NonNull
  public final TextView ivMenuSources;

  @NonNull
  public final View line;

  @NonNull
  public final ConstraintLayout llInfo;

  /**
   * The view with id sb_chapters must be an ASeekBar, or its assignment in bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final ASeekBar sbChapters;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvChapterUrl;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvNextChapter;

  @NonNull
  public final TextView tvPreviousChapter;

  @NonNull
  public final View vwMenuBg;

  @NonNull
  public final View vwNavigationBar;

  /**
   * Private: bind is the only caller, and it passes the views in the same order as the fields.
   */
  private ViewReadMenuBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ConstraintLayout bottomMenu, @NonNull FloatingActionButton fabTts,
      @NonNull TextView ivMenuAppearance, @NonNull TextView ivMenuChapters,
      @NonNull TextView ivMenuNight, @NonNull TextView ivMenuSettings,
      @NonNull TextView ivMenuSources, @NonNull View line, @NonNull ConstraintLayout llInfo,
      @NonNull ASeekBar sbChapters, @NonNull TitleBar titleBar, @NonNull TextView tvChapterUrl,
      @NonNull TextView tvLogin, @NonNull TextView tvNextChapter,
      @NonNull TextView tvPreviousChapter, @NonNull View vwMenuBg,
      @NonNull View vwNavigationBar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.bottomMenu = bottomMenu;
    this.fabTts = fabTts;
    this.ivMenuAppearance = ivMenuAppearance;
    this.ivMenuChapters = ivMenuChapters;
    this.ivMenuNight = ivMenuNight;
    this.ivMenuSettings = ivMenuSettings;
    this.ivMenuSources = ivMenuSources;
    this.line = line;
    this.llInfo = llInfo;
    this.sbChapters = sbChapters;
    this.titleBar = titleBar;
    this.tvChapterUrl = tvChapterUrl;
    this.tvLogin = tvLogin;
    this.tvNextChapter = tvNextChapter;
    this.tvPreviousChapter = tvPreviousChapter;
    this.vwMenuBg = vwMenuBg;
    this.vwNavigationBar = vwNavigationBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReadMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attaching; the root then gets no layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReadMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the ConstraintLayout root itself instead of
    // parent; with a non-null parent the root still gets layout params from it, and addView below
    // attaches it only when asked.
    View root = inflater.inflate(R.layout.view_read_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReadMenuBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each lookup assigns id first and breaks out on null, so the throw below names the view that
    // was not found; e.g. if app_bar, bottom_menu and fab_tts exist but iv_menu_appearance does
    // not, the remaining lookups are skipped and the message names iv_menu_appearance.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.bottom_menu;
      ConstraintLayout bottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (bottomMenu == null) {
        break missingId;
      }

      id = R.id.fab_tts;
      FloatingActionButton fabTts = ViewBindings.findChildViewById(rootView, id);
      if (fabTts == null) {
        break missingId;
      }

      id = R.id.iv_menu_appearance;
      TextView ivMenuAppearance = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuAppearance == null) {
        break missingId;
      }

      id = R.id.iv_menu_chapters;
      TextView ivMenuChapters = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuChapters == null) {
        break missingId;
      }

      id = R.id.iv_menu_night;
      TextView ivMenuNight = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuNight == null) {
        break missingId;
      }

      id = R.id.iv_menu_settings;
      TextView ivMenuSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuSettings == null) {
        break missingId;
      }

      id = R.id.iv_menu_sources;
      TextView ivMenuSources = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuSources == null) {
        break missingId;
      }

      // The id is named line, same as the field, and the view may be of any View type.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_info;
      ConstraintLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.sb_chapters;
      ASeekBar sbChapters = ViewBindings.findChildViewById(rootView, id);
      if (sbChapters == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_chapter_url;
      TextView tvChapterUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvChapterUrl == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_next_chapter;
      TextView tvNextChapter = ViewBindings.findChildViewById(rootView, id);
      if (tvNextChapter == null) {
        break missingId;
      }

      id = R.id.tv_previous_chapter;
      TextView tvPreviousChapter = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviousChapter == null) {
        break missingId;
      }

      id = R.id.vw_menu_bg;
      View vwMenuBg = ViewBindings.findChildViewById(rootView, id);
      if (vwMenuBg == null) {
        break missingId;
      }

      // This layout id is spelled vwNavigationBar, in camel case unlike the others, and must be
      // referenced exactly so.
      id = R.id.vwNavigationBar;
      View vwNavigationBar = ViewBindings.findChildViewById(rootView, id);
      if (vwNavigationBar == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeed; the cast requires the layout root to be a
      // ConstraintLayout.
      return new ViewReadMenuBinding((ConstraintLayout) rootView, appBar, bottomMenu, fabTts,
          ivMenuAppearance, ivMenuChapters, ivMenuNight, ivMenuSettings, ivMenuSources, line,
          llInfo, sbChapters, titleBar, tvChapterUrl, tvLogin, tvNextChapter, tvPreviousChapter,
          vwMenuBg, vwNavigationBar);
    }
    // getResourceName gives the id's full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
