/*
 * Binds the empty-bookshelf layout: a ConstraintLayout root, also exposed as bookshelfEmpty, that
 * holds the text views text1 and tv_search. inflate builds the tree from
 * R.layout.view_bookshelf_empty and delegates to bind. bind casts the root, then finds text1 and
 * then tv_search, throwing for the first one that is absent.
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

public final class ViewBookshelfEmptyBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Alias of rootView, so a visibility change or listener set on it acts on the whole layout.
     */
    @NonNull
    public final ConstraintLayout bookshelfEmpty;

    @NonNull
    public final TextView text1;

    @NonNull
    public final TextView tvSearch;

    private ViewBookshelfEmptyBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout bookshelfEmpty, @NonNull TextView text1,
            @NonNull TextView tvSearch) {
        this.rootView = rootView;
        this.bookshelfEmpty = bookshelfEmpty;
        this.text1 = text1;
        this.tvSearch = tvSearch;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewBookshelfEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root starts detached and without parent layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewBookshelfEmptyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true needs a non-null parent, because the root is added through
        // parent.addView after inflation.
        View root = inflater.inflate(R.layout.view_bookshelf_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewBookshelfEmptyBinding bind(@NonNull View rootView) {

        int id;
        missingId: {
            // The cast runs before any lookup, so a wrong root type throws ClassCastException even
            // if every child exists.
            ConstraintLayout bookshelfEmpty = (ConstraintLayout) rootView;

            id = R.id.text1;
            TextView text1 = ViewBindings.findChildViewById(rootView, id);
            if (text1 == null) {
                break missingId;
            }

            // If text1 was found but tv_search is missing, id now holds R.id.tv_search, and that
            // is the name shown in the message.
            id = R.id.tv_search;
            TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
            if (tvSearch == null) {
                break missingId;
            }

            return new ViewBookshelfEmptyBinding((ConstraintLayout) rootView, bookshelfEmpty,
                    text1, tvSearch);
        }
        // getResourceName turns the numeric ID back into a readable package:id/name string for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
