// Shared by the ad SDK stand-ins (the ad services aren't rebuilt): the plain ad they show, a solid block with
// the word "Ad", and the main-thread hand-off of their callbacks. No network.
package adstandin;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class PlainAd {
    public static final int AD_COLOR = Color.rgb(0x1E, 0x3A, 0x8A);
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void post(Runnable r) {
        MAIN.post(r);
    }

    public static void postDelayed(Runnable r, long delayMs) {
        MAIN.postDelayed(r, delayMs);
    }

    /** A space without an id is one the stand-in cannot serve: it answers no fill. */
    public static boolean canServe(String spaceId) {
        return spaceId != null && !spaceId.trim().isEmpty();
    }

    /**
     * The ad: exposure once it is attached to a window (posted, as an SDK reports it after the load's own
     * callbacks), click on a tap, and close through its "×" when onClose is given. Each callback may be null.
     */
    public static FrameLayout view(Context context, Runnable onExposure, Runnable onClick, Runnable onClose) {
        FrameLayout frame = new FrameLayout(context);
        float density = context.getResources().getDisplayMetrics().density;
        TextView ad = new TextView(context);
        ad.setText("Ad");
        ad.setTextColor(Color.WHITE);
        ad.setTextSize(24);
        ad.setGravity(Gravity.CENTER);
        ad.setBackgroundColor(AD_COLOR);
        ad.setMinHeight((int) (100 * density));
        if (onClick != null) ad.setOnClickListener(v -> onClick.run());
        frame.addView(ad, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (onClose != null) {
            TextView close = new TextView(context);
            close.setText("×");
            close.setTextColor(Color.WHITE);
            close.setBackgroundColor(Color.rgb(0x6B, 0x72, 0x80));
            close.setGravity(Gravity.CENTER);
            int size = (int) (32 * density);
            close.setOnClickListener(v -> onClose.run());
            frame.addView(close, new FrameLayout.LayoutParams(size, size, Gravity.TOP | Gravity.END));
        }
        if (onExposure != null) onAttached(frame, () -> post(onExposure));
        return frame;
    }

    /** Runs once, when the view is first attached to a window. */
    public static void onAttached(View view, Runnable r) {
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                view.removeOnAttachStateChangeListener(this);
                r.run();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    /** Shows the ad in a dialog over the activity; its "×" or back closes it. */
    public static Dialog dialog(Activity activity, Runnable onExposure, Runnable onClick, Runnable onClosed) {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(view(activity, onExposure, onClick, dialog::dismiss));
        dialog.setOnDismissListener(d -> onClosed.run());
        dialog.show();
        return dialog;
    }

    /** Puts the ad alone into the container. */
    public static void showIn(ViewGroup container, View ad) {
        if (ad.getParent() instanceof ViewGroup) ((ViewGroup) ad.getParent()).removeView(ad);
        container.removeAllViews();
        container.addView(ad, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
