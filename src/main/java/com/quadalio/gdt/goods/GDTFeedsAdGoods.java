/*
 * Wraps a single GDT native express view as a feed ad: video is preloaded on construction, the
 * view is rendered on demand, and exposure, click, close and render-failure callbacks are passed
 * on. The load and render-success callbacks are empty, since success is instead reported straight
 * after material.render() returns.
 */
package com.quadalio.gdt.goods;

import android.content.Context;

import com.quadalio.common.data.AdEntity;
import com.quadalio.common.data.ThirdAdError;
import com.quadalio.common.listener.IThirdAdListener;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.util.List;

public class GDTFeedsAdGoods extends BaseGDTAdGoods<NativeExpressADView> implements NativeExpressAD.NativeExpressADListener {

    public GDTFeedsAdGoods(IThirdAdListener adLoad, AdEntity entity, NativeExpressADView view) {
        super(view, entity, adLoad);
        // A null view skips preloading, and render later reports code "5002".
        if (view != null) {
            view.preloadVideo();
        }
    }

    @Override
    public void render(Context context) {
        super.render(context);
        if (material != null) {
            try {
                material.render();
                // Success is reported synchronously once render() returns without throwing; a
                // later onRenderFail can still post a render error.
                renderSuccess(material);
            } catch (Throwable e) {
                // Any Throwable from the SDK becomes code "6001" with its message, instead of
                // reaching the caller.
                e.printStackTrace();
                postError(new ThirdAdError("6001", "渲染发生异常: " + e.getMessage()));
            }
        } else {
            postError(new ThirdAdError("5002", "广告视图为空"));
        }
    }

    @Override
    public void onNoAD(AdError adError) {
    }

    @Override
    public void onADLoaded(List<NativeExpressADView> list) {
    }

    @Override
    public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
    }

    @Override
    public void onRenderFail(NativeExpressADView nativeExpressADView) {
        postRenderError(new ThirdAdError("4002", "广告渲染失败"));
    }

    @Override
    public void onADExposure(NativeExpressADView nativeExpressADView) {
        postExposure();
    }

    @Override
    public void onADClicked(NativeExpressADView nativeExpressADView) {
        postClickEnter();
    }

    @Override
    public void onADClosed(NativeExpressADView nativeExpressADView) {
        postClickClose();
        postFinish();
    }

    @Override
    public void onADLeftApplication(NativeExpressADView nativeExpressADView) {
        // nothing
    }

    @Override
    public void onDestroy() {
        if (material != null) {
            // A failing destroy is only logged, so super.onDestroy always runs.
            try {
                material.destroy();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        super.onDestroy();
    }
}
