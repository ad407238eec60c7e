/*
 * Wraps a row layout with a LinearLayout root holding seven children: an ATECheckBox, an image
 * view, a nested LinearLayout, three text views and an AccentBgTextView. inflate loads the layout
 * and passes the root to bind. bind looks up every child by id in a fixed order before building
 * the binding. A single absent child aborts the whole bind with a NullPointerException naming that
 * child, so every field of a returned binding refers to a found view.
 */
package com.lanrolor.fantasyhouse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolor.fantasyhouse.R;
import com.lanrolor.fantasyhouse.lib.theme.view.ATECheckBox;
import com.lanrolor.fantasyhouse.ui.widget.text.AccentBgTextView;

public final class ItemImportBookBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ATECheckBox cbSelect;

    @NonNull
    public final AppCompatImageView ivIcon;

    /**
     * llBrief is a nested container inside the row, and the text views are separate fields rather
     * than being reached through it.
     */
    @NonNull
    public final LinearLayout llBrief;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvSize;

    @NonNull
    public final AccentBgTextView tvTag;

    private ItemImportBookBinding(@NonNull LinearLayout rootView, @NonNull ATECheckBox cbSelect,
            @NonNull AppCompatImageView ivIcon, @NonNull LinearLayout llBrief,
            @NonNull TextView tvDate, @NonNull TextView tvName, @NonNull TextView tvSize,
            @NonNull AccentBgTextView tvTag) {
        this.rootView = rootView;
        this.cbSelect = cbSelect;
        this.ivIcon = ivIcon;
        this.llBrief = llBrief;
        this.tvDate = tvDate;
        this.tvName = tvName;
        this.tvSize = tvSize;
        this.tvTag = tvTag;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemImportBookBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemImportBookBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to compute layout params, and addView attaches the row when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_import_book, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemImportBookBinding bind(@NonNull View rootView) {
        int id;
        // The seven lookups run in order: cb_select, iv_icon, ll_brief, tv_date, tv_name, tv_size,
        // tv_tag. The first null breaks out of the block with id left at that child. For example,
        // if the first five are found but tv_size is absent, the message names tv_size and tv_tag
        // is never searched for.
        missingId:
        {
            id = R.id.cb_select;
            ATECheckBox cbSelect = ViewBindings.findChildViewById(rootView, id);
            if (cbSelect == null) {
                break missingId;
            }

            id = R.id.iv_icon;
            AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.ll_brief;
            // The lookup result is cast to the declared type, so a view with this id that is not a
            // LinearLayout fails with ClassCastException rather than returning null.
            LinearLayout llBrief = ViewBindings.findChildViewById(rootView, id);
            if (llBrief == null) {
                break missingId;
            }

            id = R.id.tv_date;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_size;
            TextView tvSize = ViewBindings.findChildViewById(rootView, id);
            if (tvSize == null) {
                break missingId;
            }

            id = R.id.tv_tag;
            AccentBgTextView tvTag = ViewBindings.findChildViewById(rootView, id);
            if (tvTag == null) {
                break missingId;
            }

            // Reached only after all seven lookups succeed. The root must be a LinearLayout for
            // the cast to pass.
            return new ItemImportBookBinding((LinearLayout) rootView, cbSelect, ivIcon, llBrief,
                    tvDate, tvName, tvSize, tvTag);
        }
        // The id left over from the failed lookup is turned into its resource name for the
        // exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
