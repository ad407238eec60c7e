/*
 * Banner express ad that reports render success with its aspect ratio scaled to a width of one.
 */
package com.quadalio.tt.goods;

import android.view.View;

import com.quadalio.common.data.AdEntity;
import com.quadalio.common.listener.IThirdAdListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

public class TTBannerAdGoods extends BaseTTAdDislikeGoods {
    public TTBannerAdGoods(
            IThirdAdListener adListener,
            AdEntity entity,
            TTNativeExpressAd expressADGoods) {
        super(adListener, entity, expressADGoods);
    }

    @Override
    public void onRenderSuccess(View view, float width, float height) {
        // Example: a 600 by 150 render passes 1.0 and 0.25. A zero or negative size skips the
        // ratio, which also avoids dividing by zero.
        if (width > 0 && height > 0) {
            float imgH = height / width;
            renderSuccess(view, 1.0f, imgH);
        } else {
            renderSuccess(view);
        }
    }
}
