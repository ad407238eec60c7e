/*
 * Holds typed references to the root and three text views of the bookshelf bottom edit bar.
 * inflate builds the tree from R.layout.view_bookshelf_bottom_edit, adds it to a parent if asked,
 * and passes the root to bind. bind looks up tv_category, tv_del and tv_select_all in that order
 * and then either returns a filled holder or throws, naming the first view it could not find.
 * Every reference is final and set once in the private constructor, so a binding always reflects
 * one inflated tree.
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

public final class ViewBookshelfBottomEditBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Refers to the same view as rootView, but as a public field, while rootView is reached only
     * through getRoot.
     */
    @NonNull
    public final ConstraintLayout frameBottomEdit;

    @NonNull
    public final TextView tvCategory;

    @NonNull
    public final TextView tvDel;

    @NonNull
    public final TextView tvSelectAll;

    private ViewBookshelfBottomEditBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout frameBottomEdit, @NonNull TextView tvCategory,
            @NonNull TextView tvDel, @NonNull TextView tvSelectAll) {
        this.rootView = rootView;
        this.frameBottomEdit = frameBottomEdit;
        this.tvCategory = tvCategory;
        this.tvDel = tvDel;
        this.tvSelectAll = tvSelectAll;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewBookshelfBottomEditBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container until some caller adds
        // it to one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewBookshelfBottomEditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root joins parent, if requested, after inflation and before binding. A null parent
        // with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.view_bookshelf_bottom_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewBookshelfBottomEditBinding bind(@NonNull View rootView) {

        int id;
        missingId: {
            // The root is cast rather than looked up, so a layout whose root is not a
            // ConstraintLayout fails here with ClassCastException before any child lookup.
            ConstraintLayout frameBottomEdit = (ConstraintLayout) rootView;

            // The lookup order decides which ID is reported when several are absent: if
            // tv_category and tv_del are both missing, the message names tv_category.
            id = R.id.tv_category;
            TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
            if (tvCategory == null) {
                break missingId;
            }

            id = R.id.tv_del;
            TextView tvDel = ViewBindings.findChildViewById(rootView, id);
            if (tvDel == null) {
                break missingId;
            }

            id = R.id.tv_select_all;
            TextView tvSelectAll = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectAll == null) {
                break missingId;
            }

            return new ViewBookshelfBottomEditBinding((ConstraintLayout) rootView, frameBottomEdit,
                    tvCategory, tvDel, tvSelectAll);
        }
        // Reached only through a break; at that point id holds the ID of the lookup that returned
        // null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
