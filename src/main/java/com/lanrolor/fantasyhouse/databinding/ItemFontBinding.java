/*
 * Wraps a row layout whose root is a LinearLayout holding an image view and a text view, and
 * exposes both children as final fields. Both inflate overloads load the layout and pass its root
 * to bind. bind looks up each child by id in a fixed order and throws as soon as one is absent, so
 * a returned binding always has every field set. Code that already holds an inflated view can call
 * bind directly.
 */
package com.lanrolor.fantasyhouse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolor.fantasyhouse.R;

public final class ItemFontBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView ivChecked;

    @NonNull
    public final TextView tvFont;

    private ItemFontBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView ivChecked,
                            @NonNull TextView tvFont) {
        this.rootView = rootView;
        this.ivChecked = ivChecked;
        this.tvFont = tvFont;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFontBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFontBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed even when not attaching so the inflater can build layout params
        // that fit it. Attaching is done separately with addView, because inflating with attach
        // set to true would return the parent instead of the row.
        View root = inflater.inflate(R.layout.item_font, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFontBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed lookup jump to the error path while id still holds the
        // id that failed. For example, if iv_checked is found but tv_font is not, the message
        // names tv_font.
        missingId:
        {
            id = R.id.iv_checked;
            AppCompatImageView ivChecked = ViewBindings.findChildViewById(rootView, id);
            if (ivChecked == null) {
                break missingId;
            }

            id = R.id.tv_font;
            TextView tvFont = ViewBindings.findChildViewById(rootView, id);
            if (tvFont == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the view passed in is not a LinearLayout.
            return new ItemFontBinding((LinearLayout) rootView, ivChecked, tvFont);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
