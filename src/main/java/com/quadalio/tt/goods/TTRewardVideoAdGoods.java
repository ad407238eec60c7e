/*
 * Reward video ad that checks the activity is alive, attaches the shared video listener and asks
 * the SDK to show the ad. A dead activity, a missing material or any thrown exception is reported
 * through postError.
 */
package com.quadalio.tt.goods;

import android.app.Activity;

import com.quadalio.common.data.AdEntity;
import com.quadalio.common.data.ThirdAdError;
import com.quadalio.common.listener.IThirdAdListener;
import com.quadalio.common.utils.ActivityUtils;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

public class TTRewardVideoAdGoods
        extends BaseTTVideoAdGoods<TTRewardVideoAd> {

    public TTRewardVideoAdGoods(
            IThirdAdListener adListener, AdEntity entity,
            TTRewardVideoAd ttRewardVideoAd
    ) {
        super(entity, adListener, ttRewardVideoAd);
    }

    /**
     * The empty body means the SDK ad object is not destroyed here.
     */
    @Override
    public void onDestroy() {
    }

    @Override
    public void show(Activity activity) {

        if (ActivityUtils.assertActivityDestroyed(activity)) {
            postError(new ThirdAdError("2000", "activity不可用"));
            return;
        }

        if (this.material != null) {
            // Set before showing so reward and playback callbacks reach this object.
            material.setRewardAdInteractionListener(this);
            try {
                material.showRewardVideoAd(activity);
            } catch (Throwable e) {
                e.printStackTrace();
                postError(new ThirdAdError("6001", "发生异常:" + e.getMessage()));
            }
        } else {
            postError(new ThirdAdError("5002", "视频广告加载失败"));
        }
    }
}
