/*
 * Bridges an SDK native express ad to the shared ad-event posts. Both render and show register
 * this object as the interaction listener and then ask the material to render. The SDK callbacks
 * map click, show, dismiss and render failure onto postClickEnter, postExposure, postClickClose
 * followed by postFinish, and postRenderError. The concrete subclasses implement onRenderSuccess.
 */
package com.quadalio.tt.goods;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.quadalio.common.data.AdEntity;
import com.quadalio.common.data.ThirdAdError;
import com.quadalio.common.listener.IThirdAdListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

abstract class BaseTTNativeExpressAdGoods
        extends BaseTTAdGoods<TTNativeExpressAd>
        implements TTNativeExpressAd.AdInteractionListener {

    public BaseTTNativeExpressAdGoods(
            IThirdAdListener adListener,
            AdEntity entity,
            TTNativeExpressAd goods
    ) {
        super(entity, adListener, goods);
    }

    @Override
    public void onAdClicked(View view, int type) {
        postClickEnter();
    }

    @Override
    public void onAdDismiss() {
        postClickClose();
        postFinish();
    }

    @Override
    public void onAdShow(View view, int type) {
        postExposure();
    }

    @Override
    public void onDestroy() {
        // Exceptions from destroy are only printed, so teardown never throws to the caller.
        if (material != null) {
            try {
                material.destroy();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onRenderFail(View view, String msg, int code) {
        postRenderError(new ThirdAdError("4002", "广告渲染失败"));
    }


    @Override
    public void render(Context context) {
        render();
    }

    @Override
    public void show(Activity activity) {
        super.show(activity);
        render();
    }

    /**
     * The listener is set before material.render so the render result reaches this object. A
     * thrown exception or a null material is reported through postError rather than propagated.
     */
    private void render() {
        if (material != null) {
            material.setExpressInteractionListener(this);
            try {
                material.render();
            } catch (Throwable e) {
                e.printStackTrace();
                postError(new ThirdAdError("6001", "广告渲染发生异常：" + e.getMessage()));
            }
        } else {
            postError(new ThirdAdError("5002", "广告对象为空"));
        }
    }
}
