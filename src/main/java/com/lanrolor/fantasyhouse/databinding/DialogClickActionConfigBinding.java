/*
 * Wraps the tap-action configuration dialog layout, exposing a close icon and nine text views
 * named by row and column under a LinearLayout root. inflate builds the tree and passes it to
 * bind. bind first finds the close icon, then casts the root, then finds the nine text views in
 * order. It returns a binding holding all of them or throws, naming the first missing ID.
 */
package com.lanrolor.fantasyhouse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolor.fantasyhouse.R;

@SuppressWarnings("unused")
public final class DialogClickActionConfigBinding implements ViewBinding {
    /**
     * Holds the same LinearLayout object as the public rootView field; this field is the one
     * getRoot returns.
     */
    @NonNull
    private final LinearLayout rootView_;

    @NonNull
    public final ImageView ivClose;

    /**
     * Not looked up by ID: bind fills it with the root view itself, so it and getRoot give the
     * same object.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView tvBottomCenter;

    @NonNull
    public final TextView tvBottomLeft;

    @NonNull
    public final TextView tvBottomRight;

    @NonNull
    public final TextView tvMiddleCenter;

    @NonNull
    public final TextView tvMiddleLeft;

    @NonNull
    public final TextView tvMiddleRight;

    @NonNull
    public final TextView tvTopCenter;

    @NonNull
    public final TextView tvTopLeft;

    @NonNull
    public final TextView tvTopRight;

    private DialogClickActionConfigBinding(@NonNull LinearLayout rootView_,
            @NonNull ImageView ivClose, @NonNull LinearLayout rootView,
            @NonNull TextView tvBottomCenter, @NonNull TextView tvBottomLeft,
            @NonNull TextView tvBottomRight, @NonNull TextView tvMiddleCenter,
            @NonNull TextView tvMiddleLeft, @NonNull TextView tvMiddleRight,
            @NonNull TextView tvTopCenter, @NonNull TextView tvTopLeft,
            @NonNull TextView tvTopRight) {
        this.rootView_ = rootView_;
        this.ivClose = ivClose;
        this.rootView = rootView;
        this.tvBottomCenter = tvBottomCenter;
        this.tvBottomLeft = tvBottomLeft;
        this.tvBottomRight = tvBottomRight;
        this.tvMiddleCenter = tvMiddleCenter;
        this.tvMiddleLeft = tvMiddleLeft;
        this.tvMiddleRight = tvMiddleRight;
        this.tvTopCenter = tvTopCenter;
        this.tvTopLeft = tvTopLeft;
        this.tvTopRight = tvTopRight;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView_;
    }

    @NonNull
    public static DialogClickActionConfigBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment; the caller places the returned root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogClickActionConfigBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params while attach stays false, and attaching happens only
        // through the explicit addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_click_action_config, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogClickActionConfigBinding bind(@NonNull View rootView) {
        int id;
        // Order matters here. A missing iv_close is reported before the root type is checked, and
        // the cast below runs before any text view lookup. A root that is not a LinearLayout
        // therefore throws ClassCastException before those lookups run, even if one of them would
        // also fail.
        missingId: {
            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            // This cast feeds the public rootView field; it is the same object that the
            // constructor call also receives as the private root.
            LinearLayout rootView_ = (LinearLayout) rootView;

            // The nine lookups go bottom, middle, top, and left, center, right within each row as
            // named. If tv_bottom_left and tv_top_right were both absent, id would stop at
            // R.id.tv_bottom_left and only that ID would be reported.
            id = R.id.tv_bottom_center;
            TextView tvBottomCenter = ViewBindings.findChildViewById(rootView, id);
            if (tvBottomCenter == null) {
                break missingId;
            }

            id = R.id.tv_bottom_left;
            TextView tvBottomLeft = ViewBindings.findChildViewById(rootView, id);
            if (tvBottomLeft == null) {
                break missingId;
            }

            id = R.id.tv_bottom_right;
            TextView tvBottomRight = ViewBindings.findChildViewById(rootView, id);
            if (tvBottomRight == null) {
                break missingId;
            }

            id = R.id.tv_middle_center;
            TextView tvMiddleCenter = ViewBindings.findChildViewById(rootView, id);
            if (tvMiddleCenter == null) {
                break missingId;
            }

            id = R.id.tv_middle_left;
            TextView tvMiddleLeft = ViewBindings.findChildViewById(rootView, id);
            if (tvMiddleLeft == null) {
                break missingId;
            }

            id = R.id.tv_middle_right;
            TextView tvMiddleRight = ViewBindings.findChildViewById(rootView, id);
            if (tvMiddleRight == null) {
                break missingId;
            }

            id = R.id.tv_top_center;
            TextView tvTopCenter = ViewBindings.findChildViewById(rootView, id);
            if (tvTopCenter == null) {
                break missingId;
            }

            id = R.id.tv_top_left;
            TextView tvTopLeft = ViewBindings.findChildViewById(rootView, id);
            if (tvTopLeft == null) {
                break missingId;
            }

            id = R.id.tv_top_right;
            TextView tvTopRight = ViewBindings.findChildViewById(rootView, id);
            if (tvTopRight == null) {
                break missingId;
            }

            // Passes the root twice, once through a fresh cast for the private field and once as
            // rootView_ for the public field; both arguments refer to one object.
            return new DialogClickActionConfigBinding((LinearLayout) rootView, ivClose,
                    rootView_, tvBottomCenter, tvBottomLeft, tvBottomRight, tvMiddleCenter,
                    tvMiddleLeft, tvMiddleRight, tvTopCenter, tvTopLeft, tvTopRight);
        }
        // The reported name is the full resource name of the first ID that failed, with the entry
        // name last.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
