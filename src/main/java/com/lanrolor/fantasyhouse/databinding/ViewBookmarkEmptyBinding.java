/*
 * Binds the empty-bookmark layout to typed view references. The inflate methods build the view
 * tree from R.layout.view_bookmark_empty and hand its root to bind, which checks for each required
 * child and then builds the holder. bind also accepts a root inflated elsewhere, and it throws at
 * once if a required child is absent.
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

public final class ViewBookmarkEmptyBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * This is the same object as rootView, cast to ConstraintLayout, so no separate lookup is made
     * for it.
     */
    @NonNull
    public final ConstraintLayout bookmarkEmpty;

    @NonNull
    public final TextView text1;

    private ViewBookmarkEmptyBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout bookmarkEmpty, @NonNull TextView text1) {
        this.rootView = rootView;
        this.bookmarkEmpty = bookmarkEmpty;
        this.text1 = text1;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewBookmarkEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewBookmarkEmptyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater give the root the parent's layout params, while the
        // false argument leaves adding it to the parent to the step below. With attachToParent
        // true, parent must not be null.
        View root = inflater.inflate(R.layout.view_bookmark_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewBookmarkEmptyBinding bind(@NonNull View rootView) {

        int id;
        // id always holds the ID of the latest lookup, so after a break it names the first missing
        // view for the error message.
        missingId: {
            ConstraintLayout bookmarkEmpty = (ConstraintLayout) rootView;

            id = R.id.text1;
            TextView text1 = ViewBindings.findChildViewById(rootView, id);
            if (text1 == null) {
                break missingId;
            }

            return new ViewBookmarkEmptyBinding((ConstraintLayout) rootView, bookmarkEmpty,
                    text1);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // For example, a missing text1 gives a message ending in the resource name of text1, in
        // package:id/text1 form.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
