/*
 * Wraps item_fillet_text, whose whole layout is one TextView, and exposes it as both the root and
 * textView. inflate creates the view and passes it to bind. bind only null-checks and casts the
 * given view rather than searching for children.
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

/**
 * The layout is a single TextView, so rootView and textView are the same object.
 */
public final class ItemFilletTextBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView textView;

    private ItemFilletTextBinding(@NonNull TextView rootView, @NonNull TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    /**
     * Returns the TextView itself, since it is the layout's root.
     */
    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFilletTextBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the TextView is created without container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFilletTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params, and attaching with a null parent cannot succeed.
        View root = inflater.inflate(R.layout.item_fillet_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFilletTextBinding bind(@NonNull View rootView) {
        // A null view throws NullPointerException with the message "rootView".
        Objects.requireNonNull(rootView, "rootView");
        // Any root that is not a TextView throws ClassCastException. No child lookup is done.
        TextView textView = (TextView) rootView;

        // The second cast repeats the first on the same reference, so it cannot fail once the line
        // above has succeeded.
        return new ItemFilletTextBinding((TextView) rootView, textView);
    }
}
