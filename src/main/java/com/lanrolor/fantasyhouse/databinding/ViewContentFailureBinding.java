/*
 * Binds the content-failure layout, a LinearLayout holding the text views btn_change_source and
 * btn_refresh_chapter, to typed fields. inflate builds the tree from
 * R.layout.view_content_failure, attaches it on request, and hands the root to bind. bind finds
 * both children in that order and either returns the holder or throws, naming the first missing
 * ID.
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

public final class ViewContentFailureBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Public and final: callers read it directly but cannot replace it, so it stays the view found
     * in bind.
     */
    @NonNull
    public final TextView btnChangeSource;

    @NonNull
    public final TextView btnRefreshChapter;

    private ViewContentFailureBinding(@NonNull LinearLayout rootView,
            @NonNull TextView btnChangeSource, @NonNull TextView btnRefreshChapter) {
        this.rootView = rootView;
        this.btnChangeSource = btnChangeSource;
        this.btnRefreshChapter = btnRefreshChapter;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewContentFailureBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): the result is detached and has no parent layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewContentFailureBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is added to parent only here, after inflation, so attachToParent true requires
        // a non-null parent.
        View root = inflater.inflate(R.layout.view_content_failure, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewContentFailureBinding bind(@NonNull View rootView) {

        int id;
        // Any null lookup breaks to the shared exception below; id is set before each lookup so
        // the message can name the missing view.
        missingId: {
            id = R.id.btn_change_source;
            TextView btnChangeSource = ViewBindings.findChildViewById(rootView, id);
            if (btnChangeSource == null) {
                break missingId;
            }

            id = R.id.btn_refresh_chapter;
            TextView btnRefreshChapter = ViewBindings.findChildViewById(rootView, id);
            if (btnRefreshChapter == null) {
                break missingId;
            }

            // The LinearLayout cast happens only after both children are found, so a wrong root
            // type is reported only when the lookups succeed.
            return new ViewContentFailureBinding((LinearLayout) rootView, btnChangeSource,
                    btnRefreshChapter);
        }
        // For example, if btn_change_source is present but btn_refresh_chapter is not, id holds
        // R.id.btn_refresh_chapter and the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
