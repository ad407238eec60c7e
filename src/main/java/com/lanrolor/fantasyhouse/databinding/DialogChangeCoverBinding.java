/*
 * Wraps the cover-changing dialog layout, exposing a RecyclerView, the app's RefreshProgressBar
 * and a Toolbar under a LinearLayout root. inflate builds the tree and passes it to bind, which
 * finds the three children by ID in order. bind returns a binding holding them or throws, naming
 * the first one it could not find.
 */
package com.lanrolor.fantasyhouse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolor.fantasyhouse.R;
import com.lanrolor.fantasyhouse.ui.widget.anima.RefreshProgressBar;

@SuppressWarnings("unused")
public final class DialogChangeCoverBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RefreshProgressBar refreshProgressBar;

    @NonNull
    public final Toolbar toolBar;

    private DialogChangeCoverBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView recyclerView,
            @NonNull RefreshProgressBar refreshProgressBar, @NonNull Toolbar toolBar) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.refreshProgressBar = refreshProgressBar;
        this.toolBar = toolBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogChangeCoverBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogChangeCoverBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attach false gives the root the parent's layout params;
        // the explicit addView below attaches it only when asked and needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_change_cover, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogChangeCoverBinding bind(@NonNull View rootView) {
        int id;
        // Lookups stop at the first null, leaving id on that view's ID. If refresh_progress_bar is
        // absent, the tool_bar lookup is skipped and refresh_progress_bar is the ID reported.
        missingId: {
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.refresh_progress_bar;
            RefreshProgressBar refreshProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (refreshProgressBar == null) {
                break missingId;
            }

            id = R.id.tool_bar;
            Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
            if (toolBar == null) {
                break missingId;
            }

            // The root here must be a LinearLayout, unlike the ConstraintLayout roots of the other
            // dialogs; any other root type throws ClassCastException.
            return new DialogChangeCoverBinding((LinearLayout) rootView, recyclerView,
                    refreshProgressBar, toolBar);
        }
        // Converts the numeric ID into its package:type/entry resource name, so the exception
        // names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
