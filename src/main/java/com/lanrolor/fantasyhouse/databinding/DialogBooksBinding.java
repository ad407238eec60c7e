/*
 * Wraps the book list dialog layout, exposing its close icon, book RecyclerView and two text views
 * as typed fields over a ConstraintLayout root. inflate builds the tree and hands it to bind,
 * which looks up each child by ID in a fixed order. bind either returns a binding holding all four
 * children or throws, naming the first one it could not find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolor.fantasyhouse.R;

@SuppressWarnings("unused")
public final class DialogBooksBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final RecyclerView rvBooks;

    @NonNull
    public final TextView tvSubTitle;

    @NonNull
    public final TextView tvTitle;

    private DialogBooksBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
            @NonNull RecyclerView rvBooks, @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.rvBooks = rvBooks;
        this.tvSubTitle = tvSubTitle;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogBooksBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is not attached to
        // anything.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogBooksBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attach false still gives the root layout params from
        // parent; passing true for attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.dialog_books, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogBooksBinding bind(@NonNull View rootView) {
        int id;
        // The lookups run in field order and stop at the first null. If both rv_books and tv_title
        // were absent, id would still be R.id.rv_books when the block is left, so only that ID is
        // reported.
        missingId: {
            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.rv_books;
            RecyclerView rvBooks = ViewBindings.findChildViewById(rootView, id);
            if (rvBooks == null) {
                break missingId;
            }

            id = R.id.tv_sub_title;
            TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubTitle == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all four lookups succeeded; the unchecked cast throws
            // ClassCastException if the root is not a ConstraintLayout.
            return new DialogBooksBinding((ConstraintLayout) rootView, ivClose, rvBooks, tvSubTitle,
                    tvTitle);
        }
        // getResourceName returns the name in package:type/entry form, so the message ends with
        // the entry name of the missing ID, such as rv_books.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
