/*
 * Full-screen video ad that shows through the SDK. When both the global TTInitializer.displaySkip
 * flag and this instance's skip-prompt flag are set, it registers an activity lifecycle callback
 * on the application after showing. onDestroy tears that callback down and unregisters it through
 * the application captured in show, so unregistration happens only if show reached that point
 * first.
 */
package com.quadalio.tt.goods;

import android.app.Activity;
import android.app.Application;

import com.quadalio.common.component.TTFullActivityLifecycleCallbacks;
import com.quadalio.common.data.AdEntity;
import com.quadalio.common.data.ThirdAdError;
import com.quadalio.common.listener.IThirdAdListener;
import com.quadalio.common.utils.ActivityUtils;
import com.quadalio.tt.TTInitializer;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

public class TTFullScreenVideoAdGoods
        extends BaseTTVideoAdGoods<TTFullScreenVideoAd> {

    public TTFullScreenVideoAdGoods(
            IThirdAdListener adListener,
            AdEntity entity,
            TTFullScreenVideoAd ttFullScreenVideoAd
    ) {
        super(entity, adListener, ttFullScreenVideoAd);
    }

    private final TTFullActivityLifecycleCallbacks callback = new TTFullActivityLifecycleCallbacks();
    private Application application;
    /**
     * Off by default. It is read only in show, so it must be set before show to take effect.
     */
    private boolean localTTFullAdSkipPrompt = false;

    @Override
    public void onAdShow() {
        super.onAdShow();
    }

    @Override
    public void onDestroy() {
        if (callback != null) {
            callback.destroy();
        }
        if (application != null) {
            application.unregisterActivityLifecycleCallbacks(callback);
        }
    }

    public void setLocalTTFullAdSkipPrompt(boolean display) {
        localTTFullAdSkipPrompt = display;
    }

    @Override
    public void show(Activity activity) {
        if (ActivityUtils.assertActivityDestroyed(activity)) {
            postError(new ThirdAdError("2000", "activity不可用"));
            return;
        }
        if (this.material != null) {
            // The listener is attached before showing so the shared video callbacks receive this
            // ad's events.
            material.setFullScreenVideoAdInteractionListener(this);
            try {
                material.showFullScreenVideoAd(activity);

                // Captured whether or not the callback gets registered; onDestroy uses it to
                // unregister.
                application = activity.getApplication();
                if (TTInitializer.displaySkip && localTTFullAdSkipPrompt) {
                    application.registerActivityLifecycleCallbacks(callback);
                }
            } catch (Throwable e) {
                e.printStackTrace();
                postError(new ThirdAdError("6001", "发生异常:" + e.getMessage()));
            }
        } else {
            postError(new ThirdAdError("5002", "视频广告为空"));
        }
    }

}
