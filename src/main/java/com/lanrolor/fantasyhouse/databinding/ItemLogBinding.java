/*
 * Wraps a layout made of a single TextView that serves as both root and content. inflate loads the
 * layout and calls bind. bind casts the root to a TextView and stores it in both fields, so
 * getRoot and textView return the same object.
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

import java.util.Objects;

public final class ItemLogBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView textView;

    private ItemLogBinding(@NonNull TextView rootView, @NonNull TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params, and addView attaches the view only when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_log, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLogBinding bind(@NonNull View rootView) {
        // A null root throws a NullPointerException with the message rootView before any cast.
        Objects.requireNonNull(rootView, "rootView");
        // There are no children to look up because the root itself is the text view. A root of any
        // other view type throws ClassCastException.
        TextView textView = (TextView) rootView;

        return new ItemLogBinding((TextView) rootView, textView);
    }
}
