/*
 * Shows a small countdown label pinned to the top-right corner of an activity's content view,
 * drawn over the existing layout. The constructor inflates the view once and keeps it. show() adds
 * that same view to the activity's android.R.id.content group and hide() removes it, and the
 * isShow flag stops each from adding or removing the view twice. setCountdown() only rewrites the
 * label text, so it works whether or not the view is attached.
 */
package com.quadalio.common.weight;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.quadalio.common.R;
import com.quadalio.common.utils.ActivityUtils;
import com.quadalio.common.utils.Util;

public class CountdownSuspensionWindow {
    private final Activity activity;
    private final View view;
    private final TextView tvText;
    /**
     * True only while the view is attached; it flips only after addView or removeView returns, so
     * an exception leaves the previous state in place.
     */
    private boolean isShow;

    @SuppressLint("InflateParams")
    public CountdownSuspensionWindow(Activity activity) {
        this.activity = activity;
        // Inflated with no parent, so the layout parameters come from show() when the view is
        // added.
        view = LayoutInflater.from(activity).inflate(R.layout.view_countdown_suspension, null, false);
        tvText = view.findViewById(R.id.tv_countdown);
    }

    public void hide() {
        // Does nothing when the view was never shown or when ActivityUtils reports the activity as
        // destroyed.
        if (isShow && !ActivityUtils.assertActivityDestroyed(activity)) {
            if (view != null) {
                try {
                    ((ViewGroup) activity.getWindow().getDecorView().getRootView().findViewById(android.R.id.content)).removeView(view);
                    isShow = false;
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }
        }
    }

    public void setCountdown(long countdown) {
        if (tvText != null) {
            // The long is passed as the format argument of the countdown string resource, so
            // setCountdown(5) fills that resource's placeholder with 5.
            tvText.setText(activity.getResources().getString(R.string.countdown, countdown));
        }
    }

    public void show() {
        if (!isShow && !ActivityUtils.assertActivityDestroyed(activity)) {
            if (view != null) {
                try {
                    ViewGroup viewGroup = (ViewGroup) activity.getWindow().getDecorView().getRootView().findViewById(android.R.id.content);
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams.gravity = Gravity.RIGHT | Gravity.TOP;
                    // 14 dp is converted to pixels and used as the margin on all four sides, which
                    // keeps the label 14 dp away from the top and right edges.
                    int space = Util.dipToPixel(activity, 14);
                    layoutParams.setMargins(space, space, space, space);
                    viewGroup.addView(view, layoutParams);
                    isShow = true;
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }
        }
    }
}
