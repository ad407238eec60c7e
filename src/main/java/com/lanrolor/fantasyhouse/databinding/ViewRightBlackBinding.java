/*
 * Wraps the view_right_black layout, whose whole content is one ImageView, so there are no
 * children to look up. inflate builds the view unattached, adds it to parent when asked, then
 * hands it to bind, which checks for null and casts.
 */
package com.lanrolor.fantasyhouse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanrolor.fantasyhouse.R;

public final class ViewRightBlackBinding implements ViewBinding {
    @NonNull
    private final ImageView rootView;

    private ViewRightBlackBinding(@NonNull ImageView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewRightBlackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewRightBlackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used here only for layout params; it must not be null when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.view_right_black, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewRightBlackBinding bind(@NonNull View rootView) {
        // This check throws with a clear message even though the parameter is marked non-null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not an ImageView throws ClassCastException.
        return new ViewRightBlackBinding((ImageView) rootView);
    }
}
