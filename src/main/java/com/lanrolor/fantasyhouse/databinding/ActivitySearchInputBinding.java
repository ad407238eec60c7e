/*
 * Holds typed references to the activity_search_input layout under a ConstraintLayout root. The
 * app_bar entry is an included layout, exposed through its own ViewSearchInputBinding rather than
 * as a plain view. inflate creates the tree and delegates to bind. bind resolves the children by
 * id in a fixed order, binding the app bar's nested layout as soon as its root view is found. bind
 * returns the binding only when every lookup succeeds; otherwise it throws a NullPointerException
 * naming the first missing id.
 */
package com.lanrolor.fantasyhouse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolor.fantasyhouse.R;

public final class ActivitySearchInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adFrame;

  /**
   * Holds a nested binding for the included app bar layout, so its inner views are reached through
   * this object instead of by direct lookup.
   */
  @NonNull
  public final ViewSearchInputBinding appBar;

  @NonNull
  public final ImageView ivSearchTagFemale;

  @NonNull
  public final ImageView ivSearchTagMale;

  @NonNull
  public final RecyclerView rvHistoryKey;

  @NonNull
  public final ImageView tvClearHistory;

  @NonNull
  public final TextView tvGenderTagTitle;

  @NonNull
  public final TextView tvHistory;

  private ActivitySearchInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adFrame, @NonNull ViewSearchInputBinding appBar,
      @NonNull ImageView ivSearchTagFemale, @NonNull ImageView ivSearchTagMale,
      @NonNull RecyclerView rvHistoryKey, @NonNull ImageView tvClearHistory,
      @NonNull TextView tvGenderTagTitle, @NonNull TextView tvHistory) {
    this.rootView = rootView;
    this.adFrame = adFrame;
    this.appBar = appBar;
    this.ivSearchTagFemale = ivSearchTagFemale;
    this.ivSearchTagMale = ivSearchTagMale;
    this.rvHistoryKey = rvHistoryKey;
    this.tvClearHistory = tvClearHistory;
    this.tvGenderTagTitle = tvGenderTagTitle;
    this.tvHistory = tvHistory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller decides where the returned root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_search_input, parent, false);
    if (attachToParent) {
      // Attaching here instead of inside the inflater keeps the value passed to bind equal to the
      // layout's own root. This requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchInputBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is stored before its search, so a break leaves id pointing at the view that was not
    // found. Lookups run from ad_frame through tv_history in declaration order.
    missingId: {
      id = R.id.ad_frame;
      FrameLayout adFrame = ViewBindings.findChildViewById(rootView, id);
      if (adFrame == null) {
        break missingId;
      }

      id = R.id.app_bar;
      // Looked up as a plain View, because only its id is needed here; its typed children are
      // resolved by the nested binding below.
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // Runs only after app_bar was found, and before the remaining lookups. Any problem inside
      // the included layout therefore surfaces from ViewSearchInputBinding.bind, before later ids
      // are checked.
      ViewSearchInputBinding binding_appBar = ViewSearchInputBinding.bind(appBar);

      id = R.id.iv_search_tag_female;
      ImageView ivSearchTagFemale = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchTagFemale == null) {
        break missingId;
      }

      id = R.id.iv_search_tag_male;
      ImageView ivSearchTagMale = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchTagMale == null) {
        break missingId;
      }

      id = R.id.rv_history_key;
      RecyclerView rvHistoryKey = ViewBindings.findChildViewById(rootView, id);
      if (rvHistoryKey == null) {
        break missingId;
      }

      id = R.id.tv_clear_history;
      ImageView tvClearHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvClearHistory == null) {
        break missingId;
      }

      id = R.id.tv_gender_tag_title;
      TextView tvGenderTagTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGenderTagTitle == null) {
        break missingId;
      }

      id = R.id.tv_history;
      TextView tvHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvHistory == null) {
        break missingId;
      }

      // All lookups succeeded at this point. The nested app bar binding is stored in place of the
      // raw view, and the root must be a ConstraintLayout for the cast to pass.
      return new ActivitySearchInputBinding((ConstraintLayout) rootView, adFrame, binding_appBar,
          ivSearchTagFemale, ivSearchTagMale, rvHistoryKey, tvClearHistory, tvGenderTagTitle,
          tvHistory);
    }
    // The saved id is turned into its resource name so the thrown message identifies which
    // required view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
