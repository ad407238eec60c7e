/*
 * Wraps a row layout with a LinearLayout root holding one ATESwitch and three text views, and
 * keeps each as a final field. inflate loads the layout and passes it to bind, which resolves the
 * four children by id and builds the binding only when all of them are found. Any absent child
 * ends in a NullPointerException naming its id, so callers never see a partly filled binding.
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
import com.lanrolor.fantasyhouse.lib.theme.view.ATESwitch;

public final class ItemGroupManageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ATESwitch swShow;

    @NonNull
    public final TextView tvDel;

    @NonNull
    public final TextView tvEdit;

    @NonNull
    public final TextView tvGroup;

    private ItemGroupManageBinding(@NonNull LinearLayout rootView, @NonNull ATESwitch swShow,
            @NonNull TextView tvDel, @NonNull TextView tvEdit, @NonNull TextView tvGroup) {
        this.rootView = rootView;
        this.swShow = swShow;
        this.tvDel = tvDel;
        this.tvEdit = tvEdit;
        this.tvGroup = tvGroup;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGroupManageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGroupManageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach set to false gives the root layout params suited to that
        // parent. addView then attaches it only when asked, and the returned root is always the
        // row view.
        View root = inflater.inflate(R.layout.item_group_manage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGroupManageBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order sw_show, tv_del, tv_edit, tv_group. The first one that returns
        // null stops the search, and the ids after it are never tried.
        missingId:
        {
            id = R.id.sw_show;
            ATESwitch swShow = ViewBindings.findChildViewById(rootView, id);
            if (swShow == null) {
                break missingId;
            }

            id = R.id.tv_del;
            TextView tvDel = ViewBindings.findChildViewById(rootView, id);
            if (tvDel == null) {
                break missingId;
            }

            id = R.id.tv_edit;
            TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
            if (tvEdit == null) {
                break missingId;
            }

            id = R.id.tv_group;
            TextView tvGroup = ViewBindings.findChildViewById(rootView, id);
            if (tvGroup == null) {
                break missingId;
            }

            // This is reached only after all four lookups succeed. The cast fails with
            // ClassCastException if the root is not a LinearLayout.
            return new ItemGroupManageBinding((LinearLayout) rootView, swShow, tvDel, tvEdit, tvGroup);
        }
        // getResourceName gives the full resource name, in package:type/entry form, of the id that
        // failed, so the message pinpoints which child the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
