/*
 * Binds the fragment_community_content layout, holding a SmartRefreshLayout under refresh and a
 * RecyclerView under rv_book_list beneath a ConstraintLayout root. inflate builds the tree and
 * passes its root to bind. bind resolves both IDs in order and constructs the binding only when
 * neither is missing. Any missing ID ends in a NullPointerException carrying that ID's resource
 * name.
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
public final class FragmentCommunityContentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final SmartRefreshLayout refresh;

    @NonNull
    public final RecyclerView rvBookList;

    private FragmentCommunityContentBinding(@NonNull ConstraintLayout rootView,
                                            @NonNull SmartRefreshLayout refresh, @NonNull RecyclerView rvBookList) {
        this.rootView = rootView;
        this.refresh = refresh;
        this.rvBookList = rvBookList;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCommunityContentBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with no parent and no attachment; the caller must add getRoot to
        // a container later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCommunityContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                          boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_community_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCommunityContentBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // R.id.refresh is the same constant used by the book review binding. findChildViewById
            // searches only under this rootView, so the match comes from this layout's own tree.
            id = R.id.refresh;
            SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
            if (refresh == null) {
                break missingId;
            }

            id = R.id.rv_book_list;
            RecyclerView rvBookList = ViewBindings.findChildViewById(rootView, id);
            if (rvBookList == null) {
                break missingId;
            }

            // Reached only when both lookups succeed; the cast requires a ConstraintLayout root.
            return new FragmentCommunityContentBinding((ConstraintLayout) rootView, refresh, rvBookList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
