/*
 * Binds the fragment_community_book_list_details layout, whose root is itself a SmartRefreshLayout
 * holding a RecyclerView under rv_book. Other bindings here find their refresh layout as a child,
 * but this bind reuses the root as the refresh field, so only one ID is looked up. If rv_book is
 * absent, bind throws with that resource name; otherwise both fields are set in one step.
 */
package com.lanrolor.fantasyhouse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolor.fantasyhouse.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

@SuppressWarnings("NullableProblems")
public final class FragmentCommunityBookListDetailsBinding implements ViewBinding {
    @NonNull
    private final SmartRefreshLayout rootView;

    /**
     * Always the same object as rootView, since bind passes the cast root for both arguments.
     */
    @NonNull
    public final SmartRefreshLayout refresh;

    @NonNull
    public final RecyclerView rvBook;

    private FragmentCommunityBookListDetailsBinding(@NonNull SmartRefreshLayout rootView,
                                                    @NonNull SmartRefreshLayout refresh,
                                                    @NonNull RecyclerView rvBook) {
        this.rootView = rootView;
        this.refresh = refresh;
        this.rvBook = rvBook;
    }

    @Override
    @NonNull
    public SmartRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCommunityBookListDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCommunityBookListDetailsBinding inflate(@NonNull LayoutInflater inflater,
                                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_community_book_list_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCommunityBookListDetailsBinding bind(@NonNull View rootView) {
        // The cast runs before any lookup, so a root that is not a SmartRefreshLayout fails with
        // ClassCastException and the missing-view message is never reached.
        SmartRefreshLayout refresh = (SmartRefreshLayout) rootView;

        int id;
        missingId:
        {
            id = R.id.rv_book;
            RecyclerView rvBook = ViewBindings.findChildViewById(rootView, id);
            if (rvBook == null) {
                break missingId;
            }

            return new FragmentCommunityBookListDetailsBinding((SmartRefreshLayout) rootView, refresh, rvBook);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
