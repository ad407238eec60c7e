/*
 * Binds the fragment_community_book_review layout, where a SmartRefreshLayout and a RecyclerView
 * under rv_book_review both sit below a ConstraintLayout root. The inflate overloads inflate that
 * layout and hand its root to bind. bind looks up refresh before rv_book_review and throws on the
 * first ID not found. The resulting object keeps these two views plus the root for the caller to
 * wire up.
 */
package com.lanrolor.fantasyhouse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolor.fantasyhouse.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

@SuppressWarnings("NullableProblems")
public final class FragmentCommunityBookReviewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Found as a child of the root, unlike the details layout, where the refresh layout is the
     * root itself.
     */
    @NonNull
    public final SmartRefreshLayout refresh;

    @NonNull
    public final RecyclerView rvBookReview;

    private FragmentCommunityBookReviewBinding(@NonNull ConstraintLayout rootView,
                                               @NonNull SmartRefreshLayout refresh,
                                               @NonNull RecyclerView rvBookReview) {
        this.rootView = rootView;
        this.refresh = refresh;
        this.rvBookReview = rvBookReview;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCommunityBookReviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCommunityBookReviewBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate returns the inflated root rather than parent, which is
        // the view bind needs.
        View root = inflater.inflate(R.layout.fragment_community_book_review, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCommunityBookReviewBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // refresh is checked first, so if both IDs are absent the message names refresh rather
            // than rv_book_review.
            id = R.id.refresh;
            SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
            if (refresh == null) {
                break missingId;
            }

            id = R.id.rv_book_review;
            RecyclerView rvBookReview = ViewBindings.findChildViewById(rootView, id);
            if (rvBookReview == null) {
                break missingId;
            }

            // Casting to ConstraintLayout assumes the layout's root element is of that type.
            return new FragmentCommunityBookReviewBinding((ConstraintLayout) rootView, refresh, rvBookReview);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
