/*
 * Wraps the bookshelf configuration dialog layout, giving typed access to two LinearLayout
 * sections and two RadioGroups under a ConstraintLayout root. inflate builds the tree and passes
 * it to bind. bind checks each child by ID in a fixed order and returns a binding only when all
 * four are present; otherwise it throws with the first missing ID.
 */
package com.lanrolor.fantasyhouse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolor.fantasyhouse.R;

@SuppressWarnings("unused")
public final class DialogBookshelfConfigBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout llLayout;

    @NonNull
    public final LinearLayout llSort;

    @NonNull
    public final RadioGroup rgLayout;

    @NonNull
    public final RadioGroup rgSort;

    private DialogBookshelfConfigBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout llLayout, @NonNull LinearLayout llSort,
            @NonNull RadioGroup rgLayout, @NonNull RadioGroup rgSort) {
        this.rootView = rootView;
        this.llLayout = llLayout;
        this.llSort = llSort;
        this.rgLayout = rgLayout;
        this.rgSort = rgSort;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogBookshelfConfigBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the caller decides where the returned root
        // goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogBookshelfConfigBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params while attach stays false here; attaching happens only
        // through the explicit addView below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_bookshelf_config, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogBookshelfConfigBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup leaves this block with id set to that view's ID. For example, if
        // ll_layout is found but ll_sort is not, id is R.id.ll_sort, and the two RadioGroup
        // lookups never run.
        missingId: {
            id = R.id.ll_layout;
            LinearLayout llLayout = ViewBindings.findChildViewById(rootView, id);
            if (llLayout == null) {
                break missingId;
            }

            id = R.id.ll_sort;
            LinearLayout llSort = ViewBindings.findChildViewById(rootView, id);
            if (llSort == null) {
                break missingId;
            }

            id = R.id.rg_layout;
            RadioGroup rgLayout = ViewBindings.findChildViewById(rootView, id);
            if (rgLayout == null) {
                break missingId;
            }

            id = R.id.rg_sort;
            RadioGroup rgSort = ViewBindings.findChildViewById(rootView, id);
            if (rgSort == null) {
                break missingId;
            }

            // Runs only after all four children are found; the root must be a ConstraintLayout or
            // the cast throws ClassCastException.
            return new DialogBookshelfConfigBinding((ConstraintLayout) rootView, llLayout, llSort,
                    rgLayout, rgSort);
        }
        // The reported name is the full resource name of the ID that failed, so the message points
        // at exactly one absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
