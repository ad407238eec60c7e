/*
 * Hooks the SDK dislike dialog into the express-ad lifecycle: render registers this object as the
 * dislike callback on the material before handing off to the parent render, and a chosen reason
 * runs the private close sequence, while cancel and show do nothing.
 */
package com.quadalio.tt.goods;

import android.app.Activity;
import android.content.Context;

import com.quadalio.common.data.AdEntity;
import com.quadalio.common.listener.IThirdAdListener;
import com.quadalio.common.utils.ActivityUtils;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

/**
 * Express ad that also handles the dislike dialog; picking a reason closes the ad the same way a
 * dismiss does, and cancelling the dialog keeps it.
 */
abstract class BaseTTAdDislikeGoods
        extends BaseTTNativeExpressAdGoods
        implements TTAdDislike.DislikeInteractionCallback {
    public BaseTTAdDislikeGoods(
            IThirdAdListener adListener,
            AdEntity entity,
            TTNativeExpressAd ttNativeExpressadGoods
    ) {
        super(adListener, entity, ttNativeExpressadGoods);
    }

    /**
     * Unlike onAdDismiss in the parent, this first empties the container so the disliked view
     * leaves the layout before close and finish are posted.
     */
    private void close() {
        clearContainer();
        postClickClose();
        postFinish();
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onSelected(int position, String value, boolean enforce) {
        close();
    }

    @Override
    public void render(Context context) {
        Activity curActivity = ActivityUtils.toActivity(context);
        // The dislike callback needs an Activity; when the context yields none, the ad still
        // renders but has no dislike callback.
        if (curActivity != null) {
            material.setDislikeCallback(curActivity, this);
        }
        super.render(context);
    }

    @Override
    public void onShow() {

    }
}
