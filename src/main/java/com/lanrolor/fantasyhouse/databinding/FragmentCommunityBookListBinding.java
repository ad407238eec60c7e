/*
 * Wraps the fragment_community_book_list layout under a ConstraintLayout root, exposing a plain
 * View under layer, a RecyclerView under rv_tag, a TabLayout, a CheckBox under tv_filtrate and a
 * ViewPager2. Callers inflate through either overload or pass an existing root to bind. bind
 * requires all five IDs to be present and throws on the first missing one, so a returned binding
 * never holds an absent view.
 */
package com.lanrolor.fantasyhouse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.lanrolor.fantasyhouse.R;

@SuppressWarnings("NullableProblems")
public final class FragmentCommunityBookListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View layer;

    @NonNull
    public final RecyclerView rvTag;

    @NonNull
    public final TabLayout tabBookList;

    /**
     * Typed as CheckBox, so the lookup in bind fails with ClassCastException if the view under
     * tv_filtrate is not a CheckBox.
     */
    @NonNull
    public final CheckBox tvFiltrate;

    @NonNull
    public final ViewPager2 vpBookList;

    private FragmentCommunityBookListBinding(@NonNull ConstraintLayout rootView, @NonNull View layer,
                                             @NonNull RecyclerView rvTag, @NonNull TabLayout tabBookList,
                                             @NonNull CheckBox tvFiltrate, @NonNull ViewPager2 vpBookList) {
        this.rootView = rootView;
        this.layer = layer;
        this.rvTag = rvTag;
        this.tabBookList = tabBookList;
        this.tvFiltrate = tvFiltrate;
        this.vpBookList = vpBookList;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCommunityBookListBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the layout's root-level layout parameters are ignored
        // and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCommunityBookListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                           boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_community_book_list, parent, false);
        // attachToParent must be false whenever parent is null, since the add call dereferences
        // parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCommunityBookListBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before every lookup so that, on break, it names the view that failed.
        // With layer and rv_tag present but tab_book_list absent, the message names tab_book_list.
        missingId:
        {
            id = R.id.layer;
            View layer = ViewBindings.findChildViewById(rootView, id);
            if (layer == null) {
                break missingId;
            }

            id = R.id.rv_tag;
            RecyclerView rvTag = ViewBindings.findChildViewById(rootView, id);
            if (rvTag == null) {
                break missingId;
            }

            id = R.id.tab_book_list;
            TabLayout tabBookList = ViewBindings.findChildViewById(rootView, id);
            if (tabBookList == null) {
                break missingId;
            }

            id = R.id.tv_filtrate;
            CheckBox tvFiltrate = ViewBindings.findChildViewById(rootView, id);
            if (tvFiltrate == null) {
                break missingId;
            }

            id = R.id.vp_book_list;
            ViewPager2 vpBookList = ViewBindings.findChildViewById(rootView, id);
            if (vpBookList == null) {
                break missingId;
            }

            return new FragmentCommunityBookListBinding((ConstraintLayout) rootView, layer, rvTag,
                    tabBookList, tvFiltrate, vpBookList);
        }
        // getResourceName turns the integer ID into its package-qualified resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
