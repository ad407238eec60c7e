/*
 * Base for the GroMore ad loaders. onLoad stores the request bundle, then calls the subclass's
 * onLoadGM at once when the config is skipped or already loaded. Otherwise it registers this
 * object for the SDK config callback, and configLoad replays onLoadGM with the stored bundle.
 */
package com.quadalio.gromore.third;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;

import com.quadalio.common.base.BaseThirdAd;
import com.quadalio.common.data.AdEntity;
import com.quadalio.common.listener.IThirdAdListener;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;

public abstract class BaseGroMoreAd extends BaseThirdAd implements GMSettingConfigCallback {

    /**
     * Kept so that configLoad, which takes no arguments, can repeat the request made through
     * onLoad.
     */
    private Bundle bundle;

    public BaseGroMoreAd(Activity activity, ViewGroup container, AdEntity entity, IThirdAdListener adListener) {
        super(activity, container, entity, adListener);
        // 是否是夜间模式
        GMMediationAdSdk.setThemeStatus(entity.isNightMode ? 1 : 0);
    }

    // 是否不加载 gro_more 服务器配置
    public boolean isNotLoadGmConfig() {
        // Returning true in a subclass makes onLoad call onLoadGM without checking the SDK config
        // state.
        return false;
    }

    @Override
    public void configLoad() {
        onLoadGM(bundle);
    }

    @Override
    public void onDestroy() {
        // Drops the registration made in onLoad when the config was not yet loaded.
        GMMediationAdSdk.unregisterConfigCallback(this);
    }

    public abstract void onLoadGM(Bundle bundle);

    @Override
    public final void onLoad(Bundle bundle) {
        this.bundle = bundle;
        if (isNotLoadGmConfig()) {
            onLoadGM(bundle);
        } else {
            if (GMMediationAdSdk.configLoadSuccess()) {
                onLoadGM(bundle);
            } else {
                GMMediationAdSdk.registerConfigCallback(this);
            }
        }
    }

    @Override
    public void resetAdEntity(AdEntity adEntity) {
        super.resetAdEntity(adEntity);
        // The entity is replaced first, so the theme follows the new entity's night-mode flag.
        GMMediationAdSdk.setThemeStatus(entity.isNightMode ? 1 : 0);
    }
}
