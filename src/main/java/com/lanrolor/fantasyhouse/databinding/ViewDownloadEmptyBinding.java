/*
 * Binds the empty-download layout, a ConstraintLayout root that is also exposed as downloadEmpty
 * and contains text1. inflate builds it from R.layout.view_download_empty and passes the root to
 * bind. If text1 is missing, bind throws a NullPointerException naming that ID.
 */
package com.lanrolor.fantasyhouse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolor.fantasyhouse.R;

public final class ViewDownloadEmptyBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same object as rootView, cast to ConstraintLayout in bind instead of being looked up by ID.
     */
    @NonNull
    public final ConstraintLayout downloadEmpty;

    @NonNull
    public final TextView text1;

    private ViewDownloadEmptyBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout downloadEmpty, @NonNull TextView text1) {
        this.rootView = rootView;
        this.downloadEmpty = downloadEmpty;
        this.text1 = text1;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewDownloadEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and false, so the root starts detached and has no parent
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewDownloadEmptyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is attached only by addView below, so attachToParent true needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.view_download_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewDownloadEmptyBinding bind(@NonNull View rootView) {

        int id;
        missingId: {
            // The cast comes before the text1 lookup, so a root that is not a ConstraintLayout
            // throws ClassCastException even when text1 exists.
            ConstraintLayout downloadEmpty = (ConstraintLayout) rootView;

            id = R.id.text1;
            TextView text1 = ViewBindings.findChildViewById(rootView, id);
            if (text1 == null) {
                break missingId;
            }

            // Reached only when text1 was found, so the binding never holds a null view.
            return new ViewDownloadEmptyBinding((ConstraintLayout) rootView, downloadEmpty, text1);
        }
        // With text1 as the only lookup, this path always reports R.id.text1, in package:id/text1
        // form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
