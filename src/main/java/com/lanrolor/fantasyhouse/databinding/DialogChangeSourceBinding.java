/*
 * Wraps the source-switching dialog layout, exposing a RecyclerView, the app's RefreshProgressBar
 * and four text views under a ConstraintLayout root. inflate builds the tree and hands it to bind.
 * bind looks up all six children by ID in a fixed order and returns a binding only if every lookup
 * succeeds; otherwise it throws, naming the first missing ID.
 */
package com.lanrolor.fantasyhouse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolor.fantasyhouse.R;
import com.lanrolor.fantasyhouse.ui.widget.anima.RefreshProgressBar;

@SuppressWarnings("unused")
public final class DialogChangeSourceBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RefreshProgressBar refreshProgressBar;

    @NonNull
    public final TextView tvManage;

    @NonNull
    public final TextView tvRefresh;

    @NonNull
    public final TextView tvRefreshStatue;

    @NonNull
    public final TextView tvTitle;

    private DialogChangeSourceBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView recyclerView, @NonNull RefreshProgressBar refreshProgressBar,
            @NonNull TextView tvManage, @NonNull TextView tvRefresh,
            @NonNull TextView tvRefreshStatue, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.refreshProgressBar = refreshProgressBar;
        this.tvManage = tvManage;
        this.tvRefresh = tvRefresh;
        this.tvRefreshStatue = tvRefreshStatue;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogChangeSourceBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is neither given container layout params nor attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogChangeSourceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false in the inflater call so that attachment happens only through the
        // addView below; a true attachToParent with a null parent fails there.
        View root = inflater.inflate(R.layout.dialog_change_source, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogChangeSourceBinding bind(@NonNull View rootView) {
        int id;
        // The six lookups run in this order: recycler_view, refresh_progress_bar, tv_manage,
        // tv_refresh, tv_refresh_statue, tv_title. Breaking out at the first null keeps id on that
        // ID. For example, a tree lacking both tv_manage and tv_title is reported as missing
        // tv_manage only, and the last three lookups do not run.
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

            id = R.id.tv_manage;
            TextView tvManage = ViewBindings.findChildViewById(rootView, id);
            if (tvManage == null) {
                break missingId;
            }

            id = R.id.tv_refresh;
            TextView tvRefresh = ViewBindings.findChildViewById(rootView, id);
            if (tvRefresh == null) {
                break missingId;
            }

            id = R.id.tv_refresh_statue;
            TextView tvRefreshStatue = ViewBindings.findChildViewById(rootView, id);
            if (tvRefreshStatue == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all six children were found; the cast requires the root to be a
            // ConstraintLayout and throws ClassCastException otherwise.
            return new DialogChangeSourceBinding((ConstraintLayout) rootView, recyclerView,
                    refreshProgressBar, tvManage, tvRefresh, tvRefreshStatue, tvTitle);
        }
        // The message carries the full resource name of the one ID that failed, which makes it
        // possible to tell which of the four TextView IDs is absent from the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
