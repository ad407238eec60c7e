/*
 * Binds the top bar of the bookshelf edit toolbar, a ConstraintLayout with four text views, to
 * typed fields. inflate turns R.layout.view_bookshelf_edit_toolbar_top into a view tree, adds it
 * to a parent on request, and hands the root to bind. bind resolves tv_cancel, tv_select_all,
 * tv_select_status and tv_title in that order. It then either constructs the binding or throws a
 * NullPointerException naming the first missing ID. The binding's fields hold only the views, with
 * no reference to the inflater or the parent.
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

import com.lanrolor.fantasyhouse.R;

public final class ViewBookshelfEditToolbarTopBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvSelectAll;

    @NonNull
    public final TextView tvSelectStatus;

    @NonNull
    public final TextView tvTitle;

    private ViewBookshelfEditToolbarTopBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView tvCancel, @NonNull TextView tvSelectAll,
            @NonNull TextView tvSelectStatus, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.tvCancel = tvCancel;
        this.tvSelectAll = tvSelectAll;
        this.tvSelectStatus = tvSelectStatus;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewBookshelfEditToolbarTopBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false): the root is neither attached nor given
        // parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewBookshelfEditToolbarTopBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false and calling addView afterwards attaches the root only when asked. A
        // null parent with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.view_bookshelf_edit_toolbar_top, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewBookshelfEditToolbarTopBinding bind(@NonNull View rootView) {

        int id;
        missingId: {
            id = R.id.tv_cancel;
            // findChildViewById searches among rootView's children rather than matching rootView
            // itself, and it returns null instead of throwing when the ID is absent.
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            // The bottom edit layout uses the ID name tv_select_all as well; each binding searches
            // only inside its own root, so the two lookups never clash.
            id = R.id.tv_select_all;
            TextView tvSelectAll = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectAll == null) {
                break missingId;
            }

            id = R.id.tv_select_status;
            TextView tvSelectStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectStatus == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The binding is built only after all four lookups succeed, so no partly filled
            // binding is ever returned.
            return new ViewBookshelfEditToolbarTopBinding((ConstraintLayout) rootView, tvCancel,
                    tvSelectAll, tvSelectStatus, tvTitle);
        }
        // If several views are missing, only the first in lookup order is reported; for example,
        // with tv_cancel and tv_title both absent, the message names tv_cancel.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
