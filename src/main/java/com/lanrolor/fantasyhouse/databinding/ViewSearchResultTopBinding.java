/*
 * Binds view_search_result_top: a ConstraintLayout root holding an EditText, an AImageView and a
 * ProgressBar, all required. bind looks them up in the order et_search, iv_select_browser,
 * progress, and the first one missing ends the lookups with a NullPointerException naming that id.
 * inflate builds the view unattached, adds it to parent on request, then passes the root to bind.
 * A returned binding therefore has every field set.
 */
package com.lanrolor.fantasyhouse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolor.fantasyhouse.R;
import com.lanrolor.fantasyhouse.ui.widget.AImageView;

public final class ViewSearchResultTopBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final EditText etSearch;

    @NonNull
    public final AImageView ivSelectBrowser;

    @NonNull
    public final ProgressBar progress;

    private ViewSearchResultTopBinding(@NonNull ConstraintLayout rootView,
                                       @NonNull EditText etSearch,
                                       @NonNull AImageView ivSelectBrowser,
                                       @NonNull ProgressBar progress) {
        this.rootView = rootView;
        this.etSearch = etSearch;
        this.ivSelectBrowser = ivSelectBrowser;
        this.progress = progress;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewSearchResultTopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewSearchResultTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so the returned View is the layout root; parent must not be null if
        // attachToParent is true.
        View root = inflater.inflate(R.layout.view_search_result_top, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewSearchResultTopBinding bind(@NonNull View rootView) {

        // Set before each lookup, so on a break it names the view that failed.
        int id;
        // Each null result breaks out of this block, so the constructor call is skipped and the
        // throw runs.
        missingId:
        {
            id = R.id.et_search;
            // Each assignment casts the generic lookup result, so a wrong view type at an id
            // throws ClassCastException.
            EditText etSearch = ViewBindings.findChildViewById(rootView, id);
            if (etSearch == null) {
                break missingId;
            }

            id = R.id.iv_select_browser;
            // Declared as the app's AImageView, so the view at iv_select_browser must be that type
            // or a subclass.
            AImageView ivSelectBrowser = ViewBindings.findChildViewById(rootView, id);
            if (ivSelectBrowser == null) {
                break missingId;
            }

            // Reached only if the first two lookups succeeded; if et_search and progress are both
            // absent, only et_search is reported.
            id = R.id.progress;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            // The root is cast after all three children are found; a non-ConstraintLayout root
            // throws ClassCastException here.
            return new ViewSearchResultTopBinding((ConstraintLayout) rootView, etSearch,
                    ivSelectBrowser, progress);
        }
        // Converts the failed id into a resource name so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
