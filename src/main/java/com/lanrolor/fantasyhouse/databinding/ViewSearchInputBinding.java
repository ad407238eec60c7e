/*
 * Binds view_search_input: a ConstraintLayout root holding an EditText, an ImageView, an
 * AImageView and a TextView, all required. bind looks them up in the order et_search, iv_back,
 * iv_select_browser, tv_search, and on the first miss skips the constructor and throws a
 * NullPointerException naming that id. inflate builds the view unattached, adds it to parent when
 * asked, and passes the root to bind. A returned binding therefore has all four fields set.
 */
package com.lanrolor.fantasyhouse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolor.fantasyhouse.R;
import com.lanrolor.fantasyhouse.ui.widget.AImageView;

public final class ViewSearchInputBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final EditText etSearch;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final AImageView ivSelectBrowser;

    @NonNull
    public final TextView tvSearch;

    private ViewSearchInputBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull EditText etSearch, @NonNull ImageView ivBack,
                                   @NonNull AImageView ivSelectBrowser,
                                   @NonNull TextView tvSearch) {
        this.rootView = rootView;
        this.etSearch = etSearch;
        this.ivBack = ivBack;
        this.ivSelectBrowser = ivSelectBrowser;
        this.tvSearch = tvSearch;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewSearchInputBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewSearchInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so the returned View is the layout root; parent must not be null if
        // attachToParent is true.
        View root = inflater.inflate(R.layout.view_search_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewSearchInputBinding bind(@NonNull View rootView) {

        // Updated before each lookup, so after a break it holds the id that was not found.
        int id;
        // Any null lookup breaks out of this block, skipping the return and reaching the throw.
        missingId:
        {
            id = R.id.et_search;
            // Each assignment casts the generic lookup result; a view of the wrong type at an id
            // throws ClassCastException, not the missing-view error.
            EditText etSearch = ViewBindings.findChildViewById(rootView, id);
            if (etSearch == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            // The declared type is the app's AImageView, so a plain ImageView at iv_select_browser
            // would fail the cast.
            id = R.id.iv_select_browser;
            AImageView ivSelectBrowser = ViewBindings.findChildViewById(rootView, id);
            if (ivSelectBrowser == null) {
                break missingId;
            }

            // Example of ordering: if only tv_search is absent, the three earlier lookups succeed
            // and the message names tv_search.
            id = R.id.tv_search;
            TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
            if (tvSearch == null) {
                break missingId;
            }

            // The root cast happens last; a non-ConstraintLayout root throws ClassCastException
            // here.
            return new ViewSearchInputBinding((ConstraintLayout) rootView, etSearch, ivBack,
                    ivSelectBrowser, tvSearch);
        }
        // Converts the failed id into its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
