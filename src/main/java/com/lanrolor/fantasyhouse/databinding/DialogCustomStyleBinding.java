/*
 * Wraps the custom style dialog layout, exposing a close icon, two plain divider views and four
 * text views under a ConstraintLayout root. inflate builds the tree and passes it to bind, which
 * finds the seven children by ID in a fixed order. bind returns a binding only if every lookup
 * succeeds; otherwise it throws, naming the first ID that was missing.
 */
package com.lanrolor.fantasyhouse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolor.fantasyhouse.R;

@SuppressWarnings("unused")
public final class DialogCustomStyleBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivClose;

    /**
     * Typed as plain View, so any widget carrying this ID satisfies the lookup; only its presence
     * is required.
     */
    @NonNull
    public final View line;

    /**
     * Like line, this is checked only for presence and exposed as a plain View.
     */
    @NonNull
    public final View line2;

    @NonNull
    public final TextView tvBackgroundColor;

    @NonNull
    public final TextView tvFontColor;

    @NonNull
    public final TextView tvSelectImg;

    @NonNull
    public final TextView tvTitle;

    private DialogCustomStyleBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivClose, @NonNull View line, @NonNull View line2,
            @NonNull TextView tvBackgroundColor, @NonNull TextView tvFontColor,
            @NonNull TextView tvSelectImg, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.line = line;
        this.line2 = line2;
        this.tvBackgroundColor = tvBackgroundColor;
        this.tvFontColor = tvFontColor;
        this.tvSelectImg = tvSelectImg;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCustomStyleBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no container layout params and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCustomStyleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false here so that the explicit addView below alone attaches the root;
        // attachToParent true with a null parent fails at that call.
        View root = inflater.inflate(R.layout.dialog_custom_style, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCustomStyleBinding bind(@NonNull View rootView) {
        int id;
        // Lookups stop at the first null with id still holding that ID. Say line2 is absent: id is
        // R.id.line2, and the four TextView lookups after it never run, so a missing tv_title in
        // the same tree would go unreported until line2 is present.
        missingId: {
            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            // Unlike the TextView lookups, findChildViewById is asked for a plain View here, so
            // the type of the found widget is not checked.
            id = R.id.line2;
            View line2 = ViewBindings.findChildViewById(rootView, id);
            if (line2 == null) {
                break missingId;
            }

            id = R.id.tv_background_color;
            TextView tvBackgroundColor = ViewBindings.findChildViewById(rootView, id);
            if (tvBackgroundColor == null) {
                break missingId;
            }

            id = R.id.tv_font_color;
            TextView tvFontColor = ViewBindings.findChildViewById(rootView, id);
            if (tvFontColor == null) {
                break missingId;
            }

            id = R.id.tv_select_img;
            TextView tvSelectImg = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectImg == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only after all seven children are found; the root must be a ConstraintLayout
            // or the cast throws ClassCastException.
            return new DialogCustomStyleBinding((ConstraintLayout) rootView, ivClose, line, line2,
                    tvBackgroundColor, tvFontColor, tvSelectImg, tvTitle);
        }
        // getResourceName yields the package:type/entry form, so the exception text names exactly
        // which of the seven IDs is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
