/*
 * Connects this ad source to the BaseADInitializer framework. getManifest and getThirdManifest
 * return the type-code class and the splash manifest, and init starts the FSAD SDK. init logs and
 * returns early when the context or appId is missing; only in the app's main process does it call
 * FSAD.init and setInited(true).
 */
package com.quadalio.afun;

import android.content.Context;

import com.quadalio.common.base.BaseADInitializer;
import com.quadalio.common.base.BaseThirdManifest;
import com.quadalio.common.utils.LogUtils;
import com.quadalio.common.utils.ProcessInfo;
import com.milavia.xm.ad.FSAD;

/**
 * 风行广告初始化器
 */
public class AfunInitializer extends BaseADInitializer {

    @Override
    public Class<?> getManifest() {
        return AFunManifest.class;
    }

    @Override
    public BaseThirdManifest getThirdManifest() {
        // Builds a new manifest object on every call rather than reusing one.
        return new AFunThirdManifest();
    }

    @Override
    public void init(Context context, String appId, boolean debug) {

        if(context == null){
            LogUtils.e("AggregateAD", "上下文为空，风行广告初始化失败");
            return;
        }
        if(appId == null || "".equals(appId)){
            LogUtils.e("AggregateAD", "appId为空，风行广告初始化失败");
            return;
        }
        // The application context lives for the whole process, so the SDK is not handed a
        // short-lived Activity context.
        Context applicationContext = context.getApplicationContext();
        // 只在主进程中初始化
        if (applicationContext.getPackageName().equals(ProcessInfo.getProcessName(context))) {
            // In any other process both calls are skipped, so setInited(true) is never reached
            // there.
            FSAD.init(applicationContext, appId);
            setInited(true);
        }

    }

    @Override
    public String getDesc() {
        return "风行聚合广告，包含百度广告、快手";
    }

    @Override
    public String getName() {
        return "风行广告";
    }

    @Override
    public String getVersion() {
        return "1.6.6";
    }

}
