/*
 * Wraps a layout whose RelativeLayout root contains an ImageView and a CheckedTextView, and keeps
 * them as final fields. inflate loads the layout and hands the root to bind. bind locates the icon
 * first and the label second, and stops at the first one that is absent. The finished binding is
 * returned only when both are present.
 */
package com.lanrolor.fantasyhouse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolor.fantasyhouse.R;

public final class ItemIconPreferenceBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final CheckedTextView label;

    private ItemIconPreferenceBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icon,
            @NonNull CheckedTextView label) {
        this.rootView = rootView;
        this.icon = icon;
        this.label = label;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemIconPreferenceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemIconPreferenceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given to the inflater for layout params, but the view is attached only
        // through addView when requested.
        View root = inflater.inflate(R.layout.item_icon_preference, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemIconPreferenceBinding bind(@NonNull View rootView) {
        int id;
        // The block exits early on a null lookup, so id holds the child that failed. If icon is
        // absent, label is not looked up at all.
        missingId:
        {
            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.label;
            CheckedTextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            // The root must be a RelativeLayout here, or the cast throws ClassCastException.
            return new ItemIconPreferenceBinding((RelativeLayout) rootView, icon, label);
        }
        // The resource name of the failed id goes into the NullPointerException message so the
        // absent view can be identified.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
