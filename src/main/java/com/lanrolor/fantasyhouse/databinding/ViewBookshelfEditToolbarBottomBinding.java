/*
 * Gives typed access to the three text views of the bottom bar of the bookshelf edit toolbar,
 * rooted in a LinearLayout from R.layout.view_bookshelf_edit_toolbar_bottom. Both inflate
 * overloads end in bind, which can also wrap a root inflated by other code. bind looks up
 * tv_delete, tv_download and tv_group_to in turn and throws on the first one that is absent, so a
 * returned binding never holds a null view.
 */
package com.lanrolor.fantasyhouse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolor.fantasyhouse.R;

public final class ViewBookshelfEditToolbarBottomBinding implements ViewBinding {
    /**
     * Kept private and reached through getRoot, which returns it as a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvDelete;

    @NonNull
    public final TextView tvDownload;

    @NonNull
    public final TextView tvGroupTo;

    private ViewBookshelfEditToolbarBottomBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvDelete, @NonNull TextView tvDownload, @NonNull TextView tvGroupTo) {
        this.rootView = rootView;
        this.tvDelete = tvDelete;
        this.tvDownload = tvDownload;
        this.tvGroupTo = tvGroupTo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewBookshelfEditToolbarBottomBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): the root is neither attached to a parent nor
        // given parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewBookshelfEditToolbarBottomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Because inflation never attaches, the root joins parent only at the addView below.
        // attachToParent true with a null parent fails there.
        View root = inflater.inflate(R.layout.view_bookshelf_edit_toolbar_bottom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewBookshelfEditToolbarBottomBinding bind(@NonNull View rootView) {

        int id;
        // The labeled block gives one shared failure path: any null lookup breaks out to the
        // exception below instead of each check throwing on its own.
        missingId: {
            id = R.id.tv_delete;
            TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
            if (tvDelete == null) {
                break missingId;
            }

            id = R.id.tv_download;
            TextView tvDownload = ViewBindings.findChildViewById(rootView, id);
            if (tvDownload == null) {
                break missingId;
            }

            id = R.id.tv_group_to;
            TextView tvGroupTo = ViewBindings.findChildViewById(rootView, id);
            if (tvGroupTo == null) {
                break missingId;
            }

            // The root is cast only here, after all children are found, so a root that is not a
            // LinearLayout raises ClassCastException only once the lookups have succeeded.
            return new ViewBookshelfEditToolbarBottomBinding((LinearLayout) rootView, tvDelete, tvDownload, tvGroupTo);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
