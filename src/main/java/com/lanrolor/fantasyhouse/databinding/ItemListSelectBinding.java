/*
 * Wraps a row layout whose ConstraintLayout root contains an AImageView and a CheckBox, exposing
 * both as final fields. inflate loads the layout and passes the root to bind. bind finds the image
 * first and the check box second, and throws at the first one that is absent. getRoot returns the
 * ConstraintLayout.
 */
package com.lanrolor.fantasyhouse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolor.fantasyhouse.R;
import com.lanrolor.fantasyhouse.ui.widget.AImageView;

public final class ItemListSelectBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AImageView icon;

    @NonNull
    public final CheckBox rbItem;

    private ItemListSelectBinding(@NonNull ConstraintLayout rootView, @NonNull AImageView icon,
            @NonNull CheckBox rbItem) {
        this.rootView = rootView;
        this.icon = icon;
        this.rbItem = rbItem;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemListSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemListSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent without attaching gives the row parent-specific layout params.
        // addView attaches it only on request, so the row itself is returned.
        View root = inflater.inflate(R.layout.item_list_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemListSelectBinding bind(@NonNull View rootView) {
        int id;
        // Each null result breaks out of the block with id still naming that child. If icon is
        // absent, rb_item is never looked up.
        missingId:
        {
            id = R.id.icon;
            AImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.rb_item;
            // The field is typed as a CheckBox even though its id is rb_item, and the lookup is
            // cast to CheckBox. A view with this id of another type would fail with
            // ClassCastException.
            CheckBox rbItem = ViewBindings.findChildViewById(rootView, id);
            if (rbItem == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or the cast throws ClassCastException.
            return new ItemListSelectBinding((ConstraintLayout) rootView, icon, rbItem);
        }
        // The failed id's resource name becomes part of the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
