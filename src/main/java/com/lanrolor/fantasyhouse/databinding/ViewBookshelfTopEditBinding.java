/*
 * Binds the bookshelf top edit header, a ConstraintLayout holding a PaddingStatusBarView, two
 * ImageViews and a TextView, to typed fields. inflate creates the tree from
 * R.layout.view_bookshelf_top_edit and calls bind, which can also wrap a root that already exists.
 * bind checks status_bar1, tv_cancel, tv_header and tv_title in that order. The first missing one
 * aborts with a NullPointerException naming it; otherwise all four views and the root go to the
 * private constructor.
 */
package com.lanrolor.fantasyhouse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolor.fantasyhouse.R;
import com.lanrolor.fantasyhouse.ui.widget.PaddingStatusBarView;

public final class ViewBookshelfTopEditBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final PaddingStatusBarView statusBar1;

    /**
     * Declared as ImageView, as is tvHeader, while tvTitle is a TextView; the lookups in bind use
     * the same types.
     */
    @NonNull
    public final ImageView tvCancel;

    @NonNull
    public final ImageView tvHeader;

    @NonNull
    public final TextView tvTitle;

    private ViewBookshelfTopEditBinding(@NonNull ConstraintLayout rootView,
            @NonNull PaddingStatusBarView statusBar1, @NonNull ImageView tvCancel,
            @NonNull ImageView tvHeader, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.statusBar1 = statusBar1;
        this.tvCancel = tvCancel;
        this.tvHeader = tvHeader;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewBookshelfTopEditBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and false, so the root starts detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewBookshelfTopEditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches; the root is added to parent only at addView below, which needs
        // parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.view_bookshelf_top_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewBookshelfTopEditBinding bind(@NonNull View rootView) {

        int id;
        missingId: {
            id = R.id.status_bar1;
            // findChildViewById takes its return type from the assignment, so a view with this ID
            // of another class raises ClassCastException here rather than returning null.
            PaddingStatusBarView statusBar1 = ViewBindings.findChildViewById(rootView, id);
            if (statusBar1 == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            ImageView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_header;
            ImageView tvHeader = ViewBindings.findChildViewById(rootView, id);
            if (tvHeader == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only after all four children are found.
            return new ViewBookshelfTopEditBinding((ConstraintLayout) rootView, statusBar1,
                    tvCancel, tvHeader, tvTitle);
        }
        // Reached only after a break; id names the first view, in lookup order, that was not
        // found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
