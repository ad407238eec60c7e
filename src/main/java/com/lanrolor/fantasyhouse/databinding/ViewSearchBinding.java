/*
 * Binds view_search, whose root is the app's SearchView widget and has no children to look up.
 * getRoot and the searchView field return the same instance. inflate builds the view unattached,
 * adds it to parent on request, and passes it to bind, which checks for null and casts.
 */
package com.lanrolor.fantasyhouse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanrolor.fantasyhouse.R;
import com.lanrolor.fantasyhouse.ui.widget.SearchView;

public final class ViewSearchBinding implements ViewBinding {
    @NonNull
    private final SearchView rootView;

    private ViewSearchBinding(@NonNull SearchView rootView, @NonNull SearchView searchView) {
        this.rootView = rootView;
        this.searchView = searchView;
    }

    @Override
    @NonNull
    public SearchView getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind always gets the inflated root, because inflate ran with attach false.
        return bind(root);
    }

    @NonNull
    public static ViewSearchBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a SearchView throws ClassCastException here.
        SearchView searchView = (SearchView) rootView;

        // Both arguments are the same cast root, so rootView and searchView stay identical.
        return new ViewSearchBinding((SearchView) rootView, searchView);
    }

    /**
     * Set in the constructor to the root itself.
     */
    @NonNull
    public final SearchView searchView;
}
