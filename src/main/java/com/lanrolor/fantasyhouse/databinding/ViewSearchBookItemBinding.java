/*
 * Binds the view_search_book_item layout: a ConstraintLayout root holding a CoverImageView and
 * four TextViews, all required. bind looks them up in a fixed order, iv_cover, tv_book_author,
 * tv_book_desc, tv_book_name and then tv_book_sources, and stops at the first that is missing. The
 * id variable carries that id to the throw, which names it by resource name. inflate builds the
 * view unattached, adds it to parent on request, and passes it to bind.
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
import com.lanrolor.fantasyhouse.ui.widget.image.CoverImageView;

public final class ViewSearchBookItemBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CoverImageView ivCover;

    @NonNull
    public final TextView tvBookAuthor;

    @NonNull
    public final TextView tvBookDesc;

    @NonNull
    public final TextView tvBookName;

    @NonNull
    public final TextView tvBookSources;

    private ViewSearchBookItemBinding(@NonNull ConstraintLayout rootView,
                                      @NonNull CoverImageView ivCover, @NonNull TextView tvBookAuthor,
                                      @NonNull TextView tvBookDesc, @NonNull TextView tvBookName,
                                      @NonNull TextView tvBookSources) {
        this.rootView = rootView;
        this.ivCover = ivCover;
        this.tvBookAuthor = tvBookAuthor;
        this.tvBookDesc = tvBookDesc;
        this.tvBookName = tvBookName;
        this.tvBookSources = tvBookSources;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewSearchBookItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewSearchBookItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so the returned View is the item root; when attachToParent is true,
        // parent must not be null.
        View root = inflater.inflate(R.layout.view_search_book_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewSearchBookItemBinding bind(@NonNull View rootView) {

        // Set before each lookup, so after a break it holds the id that failed.
        int id;
        // Each null result breaks out of this block, skipping the constructor call and reaching
        // the throw.
        missingId:
        {
            id = R.id.iv_cover;
            // The lookup is generic, so the assignment casts; a view of another type at iv_cover
            // throws ClassCastException.
            CoverImageView ivCover = ViewBindings.findChildViewById(rootView, id);
            if (ivCover == null) {
                break missingId;
            }

            // Lookups run in this order, so only the first missing id is reported: if tv_book_desc
            // and tv_book_name are both absent, the message names tv_book_desc.
            id = R.id.tv_book_author;
            TextView tvBookAuthor = ViewBindings.findChildViewById(rootView, id);
            if (tvBookAuthor == null) {
                break missingId;
            }

            id = R.id.tv_book_desc;
            TextView tvBookDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvBookDesc == null) {
                break missingId;
            }

            id = R.id.tv_book_name;
            TextView tvBookName = ViewBindings.findChildViewById(rootView, id);
            if (tvBookName == null) {
                break missingId;
            }

            id = R.id.tv_book_sources;
            TextView tvBookSources = ViewBindings.findChildViewById(rootView, id);
            if (tvBookSources == null) {
                break missingId;
            }

            // The root cast comes after all five lookups succeed; a root that is not a
            // ConstraintLayout throws ClassCastException here.
            return new ViewSearchBookItemBinding((ConstraintLayout) rootView, ivCover, tvBookAuthor,
                    tvBookDesc, tvBookName, tvBookSources);
        }
        // Turns the failed int id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
