/*
 * Holds typed references to the five required child views of the fragment_chapter_list layout
 * under a ConstraintLayout root: two AppCompatImageViews, a LinearLayout, a FastScrollRecyclerView
 * and a TextView. inflate creates the view tree and delegates to bind, which resolves each ID in
 * turn and builds the binding only once all five are found. A missing ID aborts with an exception
 * naming that resource, so callers never receive a partly filled binding.
 */
package com.lanrolor.fantasyhouse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolor.fantasyhouse.R;
import com.lanrolor.fantasyhouse.ui.widget.recycler.scroller.FastScrollRecyclerView;

@SuppressWarnings("NullableProblems")
public final class FragmentChapterListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivChapterBottom;

    @NonNull
    public final AppCompatImageView ivChapterTop;

    @NonNull
    public final LinearLayout llChapterBaseInfo;

    @NonNull
    public final FastScrollRecyclerView recyclerView;

    @NonNull
    public final TextView tvCurrentChapterInfo;

    private FragmentChapterListBinding(@NonNull ConstraintLayout rootView,
                                       @NonNull AppCompatImageView ivChapterBottom,
                                       @NonNull AppCompatImageView ivChapterTop,
                                       @NonNull LinearLayout llChapterBaseInfo,
                                       @NonNull FastScrollRecyclerView recyclerView,
                                       @NonNull TextView tvCurrentChapterInfo) {
        this.rootView = rootView;
        this.ivChapterBottom = ivChapterBottom;
        this.ivChapterTop = ivChapterTop;
        this.llChapterBaseInfo = llChapterBaseInfo;
        this.recyclerView = recyclerView;
        this.tvCurrentChapterInfo = tvCurrentChapterInfo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentChapterListBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for inflating without a parent; it behaves like the three-argument overload
        // with a null parent and attachToParent false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentChapterListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_chapter_list, parent, false);
        // Attaching only after inflation with attachToRoot false means inflater.inflate returned
        // the layout's own root rather than parent, so bind receives the right view.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentChapterListBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in field order, iv_chapter_bottom first and tv_current_chapter_info last, so
        // when several IDs are absent the message names the earliest one in this sequence.
        missingId:
        {
            id = R.id.iv_chapter_bottom;
            AppCompatImageView ivChapterBottom = ViewBindings.findChildViewById(rootView, id);
            if (ivChapterBottom == null) {
                break missingId;
            }

            id = R.id.iv_chapter_top;
            AppCompatImageView ivChapterTop = ViewBindings.findChildViewById(rootView, id);
            if (ivChapterTop == null) {
                break missingId;
            }

            id = R.id.ll_chapter_base_info;
            LinearLayout llChapterBaseInfo = ViewBindings.findChildViewById(rootView, id);
            if (llChapterBaseInfo == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            // findChildViewById returns its result through a generic type, so if the view under
            // recycler_view is not a FastScrollRecyclerView, this assignment throws
            // ClassCastException rather than yielding null.
            FastScrollRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tv_current_chapter_info;
            TextView tvCurrentChapterInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrentChapterInfo == null) {
                break missingId;
            }

            return new FragmentChapterListBinding((ConstraintLayout) rootView, ivChapterBottom, ivChapterTop,
                    llChapterBaseInfo, recyclerView, tvCurrentChapterInfo);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is reported as a NullPointerException, so a caller that wants to handle a
        // layout mismatch must catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
