/*
 * Binds view_search_static, whose root is a single TextView with no children to look up. getRoot
 * and searchViewStatic return the same object. inflate creates the view unattached, adds it to
 * parent on request, and passes it to bind, which checks for null and casts.
 */
package com.lanrolor.fantasyhouse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanrolor.fantasyhouse.R;

public final class ViewSearchStaticBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    private ViewSearchStaticBinding(@NonNull TextView rootView, @NonNull TextView textView) {
        this.rootView = rootView;
        this.searchViewStatic = textView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewSearchStaticBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewSearchStaticBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach false keeps the returned View as the TextView itself; parent must be non-null
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.view_search_static, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewSearchStaticBinding bind(@NonNull View rootView) {
        // This check throws with a named message even though the parameter is marked non-null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root that is not a TextView throws ClassCastException; the one cast value fills both
        // fields.
        TextView textView = (TextView) rootView;
        return new ViewSearchStaticBinding(textView, textView);
    }

    /**
     * Set in the constructor to the same instance as rootView.
     */
    @NonNull
    public final TextView searchViewStatic;
}
