// Stand-in for the ByteDance ad SDK (not served): an express ad. render makes the plain ad at the slot's size;
// its "×" goes to the dislike callback when one is set, else dismisses. showInteractionExpressAd shows it
// in a dialog.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

import adstandin.PlainAd;

public class TTNativeExpressAd {
    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdDismiss();

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    private final Context context;
    private final AdSlot slot;
    private AdInteractionListener listener;
    private TTAdDislike.DislikeInteractionCallback dislikeCallback;
    private View view;
    private Dialog dialog;
    private int slideIntervalTime;

    TTNativeExpressAd(Context context, AdSlot slot) {
        this.context = context;
        this.slot = slot;
    }

    public void setExpressInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * The activity is ignored in this stub, unlike the real SDK, which shows its own dislike
     * dialog there.
     */
    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        dislikeCallback = callback;
    }

    public void setSlideIntervalTime(int millis) {
        slideIntervalTime = millis;
    }

    private void close() {
        if (dialog != null) {
            dialog.dismiss();
        } else if (dislikeCallback != null) {
            // The dislike choice is made at once, without a dialog, unlike the real SDK, where the
            // user picks a reason.
            dislikeCallback.onShow();
            dislikeCallback.onSelected(0, "close", false);
        } else if (listener != null) {
            listener.onAdDismiss();
        }
    }

    public void render() {
        PlainAd.post(() -> {
            if (view == null) view = PlainAd.view(context, () -> {
                if (listener != null) listener.onAdShow(view, 0);
            }, () -> {
                if (listener != null) listener.onAdClicked(view, 0);
            }, this::close);
            if (listener != null) listener.onRenderSuccess(view, slot.expressWidth, slot.expressHeight);
        });
    }

    public void showInteractionExpressAd(Activity activity) {
        Dialog shown = dialog = new Dialog(activity);
        if (view.getParent() != null) ((android.view.ViewGroup) view.getParent()).removeView(view);
        shown.setContentView(view);
        shown.setOnDismissListener(d -> {
            if (listener != null) listener.onAdDismiss();
        });
        shown.show();
    }

    public void destroy() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
        if (view != null && view.getParent() != null) ((android.view.ViewGroup) view.getParent()).removeView(view);
    }
}
