/*
 * Wraps a row layout whose LinearLayout root contains an ATECheckBox and a text view, both exposed
 * as final fields. inflate loads the layout and delegates to bind. bind finds the two children by
 * id, first the check box and then the text view, and throws as soon as one cannot be found.
 * getRoot returns the LinearLayout for adding to a list or parent.
 */
package com.lanrolor.fantasyhouse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolor.fantasyhouse.R;
import com.lanrolor.fantasyhouse.lib.theme.view.ATECheckBox;

public final class ItemGroupSelectBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ATECheckBox cbGroup;

    @NonNull
    public final TextView tvEdit;

    private ItemGroupSelectBinding(@NonNull LinearLayout rootView, @NonNull ATECheckBox cbGroup,
            @NonNull TextView tvEdit) {
        this.rootView = rootView;
        this.cbGroup = cbGroup;
        this.tvEdit = tvEdit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGroupSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGroupSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params even when the row is not attached, and addView
        // attaches it only on request.
        View root = inflater.inflate(R.layout.item_group_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGroupSelectBinding bind(@NonNull View rootView) {
        int id;
        // The id variable is reassigned before each lookup, so when a lookup breaks out of the
        // block it still holds the id that was not found. If cb_group is absent, tv_edit is never
        // looked up.
        missingId:
        {
            id = R.id.cb_group;
            ATECheckBox cbGroup = ViewBindings.findChildViewById(rootView, id);
            if (cbGroup == null) {
                break missingId;
            }

            id = R.id.tv_edit;
            TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
            if (tvEdit == null) {
                break missingId;
            }

            // The root must be a LinearLayout, otherwise the cast throws ClassCastException.
            return new ItemGroupSelectBinding((LinearLayout) rootView, cbGroup, tvEdit);
        }
        // The failed id is turned into its resource name so the thrown message says which child
        // view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
