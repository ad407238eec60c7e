/*
 * Feed express ad with dislike support. It reports render success with a width-one aspect ratio,
 * and on destroy it also empties its container after the base has released the SDK ad.
 */
package com.quadalio.tt.goods;

import android.view.View;

import com.quadalio.common.data.AdEntity;
import com.quadalio.common.listener.IThirdAdListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

public class TTTemplateFeedsAdGoods
        extends BaseTTAdDislikeGoods
        implements TTNativeExpressAd.AdInteractionListener {

    public TTTemplateFeedsAdGoods(
            IThirdAdListener listener,
            AdEntity entity,
            TTNativeExpressAd ttNativeExpressadGoods) {
        super(listener, entity, ttNativeExpressadGoods);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        clearContainer();
    }

    @Override
    public void onRenderSuccess(View view, float width, float height) {
        // Example: 640 wide by 360 high yields 1.0 and 0.5625. Non-positive sizes fall back to the
        // plain renderSuccess call.
        if (width > 0 && height > 0) {
            float imgH = height / width;
            renderSuccess(view, 1.0f, imgH);
        } else {
            renderSuccess(view);
        }
    }

}
