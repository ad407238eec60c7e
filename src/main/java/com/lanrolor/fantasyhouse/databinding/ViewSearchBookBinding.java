/*
 * Binds view_search_book: a ConstraintLayout root that must contain an EditText with id et_search.
 * bind searches the root's descendants for that id and, if it is absent, throws a
 * NullPointerException naming the resource. inflate builds the view unattached, adds it to parent
 * only when asked, then calls bind.
 */
package com.lanrolor.fantasyhouse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolor.fantasyhouse.R;

public final class ViewSearchBookBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final EditText etSearch;

    private ViewSearchBookBinding(@NonNull ConstraintLayout rootView,
                                  @NonNull EditText etSearch) {
        this.rootView = rootView;
        this.etSearch = etSearch;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewSearchBookBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewSearchBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false keeps the returned View as the layout root; parent must not
        // be null if attachToParent is true.
        View root = inflater.inflate(R.layout.view_search_book, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewSearchBookBinding bind(@NonNull View rootView) {

        // Holds the id being looked up, so the error path below can name it.
        int id;
        // A null lookup breaks out of this block, skipping the return and reaching the throw.
        missingId:
        {
            id = R.id.et_search;
            // The result is cast to EditText on assignment, so a view of another type at this id
            // throws ClassCastException.
            EditText etSearch = ViewBindings.findChildViewById(rootView, id);
            if (etSearch == null) {
                break missingId;
            }

            // The root is cast only after the child is found, so a missing et_search is reported
            // before a wrong root type would be.
            return new ViewSearchBookBinding((ConstraintLayout) rootView, etSearch);
        }
        // Example: if et_search is absent, the message ends with the resource name for et_search
        // instead of its int value.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
