/*
 * Starts the GDT ad SDK with the given app id, sets its personalized-ad state from a bundle flag,
 * and then marks the initializer ready; getManifest points the framework at the table of ad-type
 * codes.
 */
package com.quadalio.gdt;

import android.content.Context;

import com.quadalio.common.base.BaseADInitializer;
import com.quadalio.common.utils.LogUtils;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.setting.GlobalSetting;

/**
 * Description : 广点通平台初始化类
 */
public class GDTInitializer extends BaseADInitializer {


    @Override
    public Class<?> getManifest() {
        return GDTManifest.class;
    }

    @Override
    public void init(Context context, String appId, boolean debug) {
        // A null or empty app id is logged and returns before setInited, so the initializer stays
        // not ready.
        if (appId == null || "".equals(appId)) {
            LogUtils.i("AggregateAD", "广点通初始化失败，appId为空");
            return;
        }
        GDTAdSdk.init(context, appId);
        // A true flag maps to state 1; false or absent maps to 0.
        boolean notPersonalizedAd = getBundle().getBoolean("notPersonalizedAd", false);
        if (notPersonalizedAd) {
            GlobalSetting.setPersonalizedState(1);
        } else {
            GlobalSetting.setPersonalizedState(0);
        }
        setInited(true);
    }

    @Override
    public String getName() {
        return "广点通";
    }

    @Override
    public String getDesc() {
        return "广点通广告平台";
    }

    @Override
    public String getVersion() {
        return "4.430.1300";
    }
}
