/*
 * Shared parent for the banner, feeds and interstitial express-ad adapters. It turns the SDK's
 * load-failure callback into a ThirdAdError, while subclasses supply loading and
 * onNativeExpressAdLoad.
 */
package com.quadalio.tt.third;

import android.app.Activity;
import android.view.ViewGroup;

import com.quadalio.common.data.AdEntity;
import com.quadalio.common.data.ThirdAdError;
import com.quadalio.common.listener.IThirdAdListener;
import com.bytedance.sdk.openadsdk.TTAdNative;

abstract class BaseTTNativeExpressAd extends BaseTTThirdAd implements TTAdNative.NativeExpressAdListener {

    public BaseTTNativeExpressAd(Activity activity, ViewGroup container, AdEntity entity, IThirdAdListener adListener) {
        super(activity, container, entity, adListener);
    }

    @Override
    public void onError(int code, String message) {
        // The SDK's int code becomes the error's string code, so code -1 is reported as "-1" with
        // the SDK message unchanged.
        ThirdAdError error = new ThirdAdError(String.valueOf(code), message);
        postError(error);
    }
}
