/*
 * Wraps the bookmark edit dialog layout so callers reach its single text input through a typed
 * field instead of looking it up by ID. inflate builds the view tree and passes it to bind, or a
 * caller can call bind directly on an existing tree; either way the result holds the
 * ConstraintLayout root and the input, or an exception is thrown if the input is absent.
 */
package com.lanrolor.fantasyhouse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.lanrolor.fantasyhouse.R;

@SuppressWarnings("unused")
public final class DialogBookmarkEditBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextInputEditText etText;

    private DialogBookmarkEditBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextInputEditText etText) {
        this.rootView = rootView;
        this.etText = etText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogBookmarkEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogBookmarkEditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent but with attach false lets the inflater build layout params
        // from the parent, while attaching is left to the step below; attachToParent true requires
        // a non-null parent.
        View root = inflater.inflate(R.layout.dialog_bookmark_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogBookmarkEditBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this block with id still holding the ID that was not
        // found, and the code after the block turns that ID into the error message.
        missingId: {
            id = R.id.et_text;
            TextInputEditText etText = ViewBindings.findChildViewById(rootView, id);
            if (etText == null) {
                break missingId;
            }

            // The root is cast without a check, so a tree whose root is not a ConstraintLayout
            // fails here with ClassCastException.
            return new DialogBookmarkEditBinding((ConstraintLayout) rootView, etText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
