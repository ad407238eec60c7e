/*
 * Binds view_search_edit, whose root is itself an EditText, so there are no children to look up.
 * getRoot and etSearch return the same object. inflate builds the view unattached, adds it to
 * parent when asked, then calls bind, which checks for null and casts.
 */
package com.lanrolor.fantasyhouse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanrolor.fantasyhouse.R;

public final class ViewSearchEditBinding implements ViewBinding {
    @NonNull
    private final EditText rootView;

    private ViewSearchEditBinding(@NonNull EditText rootView, @NonNull EditText editText) {
        this.rootView = rootView;
        this.etSearch = editText;
    }

    @Override
    @NonNull
    public EditText getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewSearchEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewSearchEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach false keeps the returned View as the EditText; parent must not be null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.view_search_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewSearchEditBinding bind(@NonNull View rootView) {
        // This explicit check throws with a named message even though the parameter is marked
        // non-null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other type throws ClassCastException; the one cast value fills both
        // fields.
        EditText editText = (EditText) rootView;
        return new ViewSearchEditBinding(editText, editText);
    }

    /**
     * Set in the constructor to the same instance as rootView.
     */
    @NonNull
    public final EditText etSearch;
}
