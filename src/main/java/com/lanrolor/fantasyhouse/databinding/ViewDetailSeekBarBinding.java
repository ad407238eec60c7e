/*
 * Binds the detail seek bar row, a LinearLayout holding two AppCompatImageViews, an ATESeekBar and
 * two text views, to typed fields. Both inflate overloads build the tree from
 * R.layout.view_detail_seek_bar and end in bind. bind resolves iv_seek_plus, iv_seek_reduce,
 * seek_bar, tv_seek_title and tv_seek_value in that order, stopping at the first absent one with a
 * NullPointerException that names it. Only when all five are found is the root cast and the
 * binding built. Every field is final, so each binding stays tied to one inflated tree.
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
import com.lanrolor.fantasyhouse.lib.theme.view.ATESeekBar;

public final class ViewDetailSeekBarBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView ivSeekPlus;

    @NonNull
    public final AppCompatImageView ivSeekReduce;

    /**
     * The seek_bar lookup in bind must find an ATESeekBar; a view of another class with that ID
     * fails with ClassCastException at the assignment.
     */
    @NonNull
    public final ATESeekBar seekBar;

    @NonNull
    public final TextView tvSeekTitle;

    @NonNull
    public final TextView tvSeekValue;

    private ViewDetailSeekBarBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView ivSeekPlus, @NonNull AppCompatImageView ivSeekReduce,
            @NonNull ATESeekBar seekBar, @NonNull TextView tvSeekTitle,
            @NonNull TextView tvSeekValue) {
        this.rootView = rootView;
        this.ivSeekPlus = ivSeekPlus;
        this.ivSeekReduce = ivSeekReduce;
        this.seekBar = seekBar;
        this.tvSeekTitle = tvSeekTitle;
        this.tvSeekValue = tvSeekValue;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewDetailSeekBarBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and false, so the row starts detached and has no parent
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewDetailSeekBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent only supplies layout params; the actual attach is the addView below,
        // which fails when attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.view_detail_seek_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewDetailSeekBarBinding bind(@NonNull View rootView) {

        int id;
        // id is overwritten before each of the five lookups, so after a break it still holds the
        // ID that was not found.
        missingId: {
            id = R.id.iv_seek_plus;
            AppCompatImageView ivSeekPlus = ViewBindings.findChildViewById(rootView, id);
            if (ivSeekPlus == null) {
                break missingId;
            }

            id = R.id.iv_seek_reduce;
            AppCompatImageView ivSeekReduce = ViewBindings.findChildViewById(rootView, id);
            if (ivSeekReduce == null) {
                break missingId;
            }

            id = R.id.seek_bar;
            ATESeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
            if (seekBar == null) {
                break missingId;
            }

            id = R.id.tv_seek_title;
            TextView tvSeekTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSeekTitle == null) {
                break missingId;
            }

            // Example: if the first four lookups succeed and tv_seek_value is absent, id ends as
            // R.id.tv_seek_value and the message names that ID.
            id = R.id.tv_seek_value;
            TextView tvSeekValue = ViewBindings.findChildViewById(rootView, id);
            if (tvSeekValue == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only here, once all five lookups have returned
            // views.
            return new ViewDetailSeekBarBinding((LinearLayout) rootView, ivSeekPlus, ivSeekReduce,
                    seekBar, tvSeekTitle, tvSeekValue);
        }
        // getResourceName converts the numeric ID into package:id/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
