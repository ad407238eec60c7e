/*
 * Wraps a row layout with a LinearLayout root holding an ATERadioButton and two image views,
 * exposing all three as final fields. inflate loads the layout and passes the root to bind. bind
 * resolves the three children by id in turn and constructs the binding only when every one is
 * present. Otherwise it throws a NullPointerException naming the first absent id.
 */
package com.lanrolor.fantasyhouse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolor.fantasyhouse.R;
import com.lanrolor.fantasyhouse.lib.theme.view.ATERadioButton;

public final class ItemHttpTtsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ATERadioButton cbName;

    @NonNull
    public final AppCompatImageView ivEdit;

    @NonNull
    public final AppCompatImageView ivMenuDelete;

    private ItemHttpTtsBinding(@NonNull LinearLayout rootView, @NonNull ATERadioButton cbName,
                               @NonNull AppCompatImageView ivEdit,
                               @NonNull AppCompatImageView ivMenuDelete) {
        this.rootView = rootView;
        this.cbName = cbName;
        this.ivEdit = ivEdit;
        this.ivMenuDelete = ivMenuDelete;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHttpTtsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHttpTtsBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching keeps the parent's layout params.
        // Attaching with addView is optional, so the method always returns the row's own root.
        View root = inflater.inflate(R.layout.item_http_tts, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHttpTtsBinding bind(@NonNull View rootView) {
        int id;
        // Lookups go cb_name, then iv_edit, then iv_menu_delete, and each null result breaks out
        // of the block. For example, if iv_edit is absent, id still equals iv_edit when control
        // reaches the throw, and iv_menu_delete is never searched for.
        missingId:
        {
            id = R.id.cb_name;
            ATERadioButton cbName = ViewBindings.findChildViewById(rootView, id);
            if (cbName == null) {
                break missingId;
            }

            id = R.id.iv_edit;
            AppCompatImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
            if (ivEdit == null) {
                break missingId;
            }

            id = R.id.iv_menu_delete;
            AppCompatImageView ivMenuDelete = ViewBindings.findChildViewById(rootView, id);
            if (ivMenuDelete == null) {
                break missingId;
            }

            // Reached only when all three children are found. The root must be a LinearLayout or
            // the cast throws ClassCastException.
            return new ItemHttpTtsBinding((LinearLayout) rootView, cbName, ivEdit, ivMenuDelete);
        }
        // The id that failed is resolved to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
