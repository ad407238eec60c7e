/*
 * Turns the view_replace_rule_edit layout, whose root is a ConstraintLayout, into one object
 * holding typed references to the root and two TextViews. Callers either go through inflate, which
 * builds the view and passes its root to bind, or call bind on a view they already have. bind
 * finds each required child by id and throws if any is missing, so a returned binding always has
 * every field set.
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

public final class ViewReplaceRuleEditBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same object as rootView, because bind passes the cast root for both constructor arguments.
     */
    @NonNull
    public final ConstraintLayout editBar;

    @NonNull
    public final TextView tvDelete;

    @NonNull
    public final TextView tvSelectAll;

    private ViewReplaceRuleEditBinding(@NonNull ConstraintLayout rootView,
                                       @NonNull ConstraintLayout editBar, @NonNull TextView tvDelete,
                                       @NonNull TextView tvSelectAll) {
        this.rootView = rootView;
        this.editBar = editBar;
        this.tvDelete = tvDelete;
        this.tvSelectAll = tvSelectAll;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewReplaceRuleEditBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and false, the view is built without a parent's layout params and
        // stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewReplaceRuleEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is always inflated unattached, so the returned View is the layout root rather
        // than the parent, and is added by hand only on request; attachToParent true therefore
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.view_replace_rule_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewReplaceRuleEditBinding bind(@NonNull View rootView) {
        // The cast happens before any child lookup, so a root that is not a ConstraintLayout
        // throws ClassCastException first.
        ConstraintLayout editBar = (ConstraintLayout) rootView;

        // Set to each id before it is looked up, so after a break it still names the view that was
        // not found.
        int id;
        // A null lookup breaks out of this block, which skips the return and falls through to the
        // error path below.
        missingId:
        {
            id = R.id.tv_delete;
            TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
            if (tvDelete == null) {
                break missingId;
            }

            id = R.id.tv_select_all;
            TextView tvSelectAll = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectAll == null) {
                break missingId;
            }

            return new ViewReplaceRuleEditBinding(editBar, editBar, tvDelete, tvSelectAll);
        }
        // Turns the int id into its full resource name, so the exception names the missing view
        // rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
