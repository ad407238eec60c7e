/*
 * Binds view_search_result_empty, whose ConstraintLayout root is exposed both by getRoot and by
 * the searchResultEmpty field, and must hold two TextViews with ids text1 and tv_relevant_results.
 * bind casts the root first, then looks up text1 and tv_relevant_results in that order, throwing a
 * NullPointerException that names the first missing one. inflate creates the view unattached, adds
 * it to parent when asked, and hands it to bind.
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

public final class ViewSearchResultEmptyBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same instance as rootView; bind passes the cast root for both.
     */
    @NonNull
    public final ConstraintLayout searchResultEmpty;

    /**
     * Found through R.id.text1 from this app's R class, not from android.R.
     */
    @NonNull
    public final TextView text1;

    @NonNull
    public final TextView tvRelevantResults;

    private ViewSearchResultEmptyBinding(@NonNull ConstraintLayout rootView,
                                         @NonNull ConstraintLayout searchResultEmpty,
                                         @NonNull TextView text1, @NonNull TextView tvRelevantResults) {
        this.rootView = rootView;
        this.searchResultEmpty = searchResultEmpty;
        this.text1 = text1;
        this.tvRelevantResults = tvRelevantResults;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewSearchResultEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewSearchResultEmptyBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so bind receives the layout root; parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.view_search_result_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewSearchResultEmptyBinding bind(@NonNull View rootView) {
        // The cast comes before the lookups, so a root of the wrong type throws ClassCastException
        // before any missing child is reported.
        ConstraintLayout searchResultEmpty = (ConstraintLayout) rootView;

        // Holds the id being looked up, so the throw can name the missing view.
        int id;
        // A null lookup breaks out here, skipping the return and reaching the error path.
        missingId:
        {
            id = R.id.text1;
            TextView text1 = ViewBindings.findChildViewById(rootView, id);
            if (text1 == null) {
                break missingId;
            }

            // Checked only after text1 is found; if both are absent, the message names text1.
            id = R.id.tv_relevant_results;
            TextView tvRelevantResults = ViewBindings.findChildViewById(rootView, id);
            if (tvRelevantResults == null) {
                break missingId;
            }

            return new ViewSearchResultEmptyBinding(searchResultEmpty, searchResultEmpty, text1,
                    tvRelevantResults);
        }
        // Turns the int id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
