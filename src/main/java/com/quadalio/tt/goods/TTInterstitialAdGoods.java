/*
 * Interstitial express ad whose display waits for rendering. show stores the activity and then
 * runs the base show, which renders the material. onRenderSuccess then displays the ad in that
 * stored activity.
 */
package com.quadalio.tt.goods;

import android.app.Activity;
import android.view.View;

import com.quadalio.common.data.AdEntity;
import com.quadalio.common.data.ThirdAdError;
import com.quadalio.common.listener.IThirdAdListener;
import com.quadalio.common.utils.ActivityUtils;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

public class TTInterstitialAdGoods
        extends BaseTTNativeExpressAdGoods
        implements TTNativeExpressAd.AdInteractionListener {
    public TTInterstitialAdGoods(
            IThirdAdListener adListener,
            AdEntity entity,
            TTNativeExpressAd data) {
        super(adListener, entity, data);
    }

    /**
     * Set only in show, before the base show starts rendering, so it is in place when
     * onRenderSuccess reads it.
     */
    private Activity curActivity;

    @Override
    public void onRenderSuccess(View view, float width, float height) {
        if (material == null) {
            postError(new ThirdAdError("5002", "头条插屏，广告对象为空"));
            return;
        }
        // If the activity was destroyed while rendering, an error is posted instead of showing the
        // ad.
        if (!ActivityUtils.assertActivityDestroyed(curActivity)) {
            try {
                material.showInteractionExpressAd(curActivity);
            } catch (Exception e) {
                e.printStackTrace();
                postError(new ThirdAdError("2000", "头条插屏，发生异常:" + e.getMessage()));
            }
        } else {
            postError(new ThirdAdError("2000", "头条插屏，activity已经被销毁"));
        }
    }

    @Override
    public void show(Activity activity) {
        curActivity = activity;
        super.show(activity);
    }

}
