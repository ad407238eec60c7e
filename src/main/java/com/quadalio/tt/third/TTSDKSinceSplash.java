/*
 * Splash variant whose slot asks for a 1080 by 1920 image size with deep links enabled, leaving
 * loading and display to BaseTTSplash.
 */
package com.quadalio.tt.third;

import android.app.Activity;
import android.view.ViewGroup;

import com.quadalio.common.data.AdEntity;
import com.quadalio.common.listener.IThirdAdListener;
import com.bytedance.sdk.openadsdk.AdSlot;

public class TTSDKSinceSplash extends BaseTTSplash {

    public TTSDKSinceSplash(Activity activity, ViewGroup container, AdEntity entity, IThirdAdListener adListener) {
        super(activity, container, entity, adListener);
    }

    @Override
    public AdSlot.Builder getAdSlot() {
        // Called by BaseTTSplash.onLoad, which adds the download type and builds the slot.
        return new AdSlot.Builder()
                .setCodeId(entity.adId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920);
    }
}
