/*
 * Initializes the GroMore mediation SDK from an app id and gives the shared initializer base its
 * name, description, SDK version and ad-type manifest. init builds a privacy config that denies
 * location and phone-state access and passes it to the SDK with the id and debug flag. It then
 * attaches a channel segment taken from the inherited bundle and marks itself initialized. Last,
 * it copies a skip-prompt switch from the same bundle into the static displaySkip, which
 * full-screen goods read when they are shown.
 */
package com.quadalio.gromore;

import android.content.Context;

import com.quadalio.common.base.BaseADInitializer;
import com.quadalio.common.utils.LogUtils;
import com.bytedance.msdk.api.v2.GMAdConfig;
import com.bytedance.msdk.api.v2.GMConfigUserInfoForSegment;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMPrivacyConfig;

/**
 * @ClassName: GroMoreInitializer
 * @Description: GroMore聚合广告初始化
 */
public class GroMoreInitializer extends BaseADInitializer {
    /**
     * This is the global half of the skip-prompt check in BaseGroMoreFullGoods.show. It stays true
     * until init reads the bundle, and an init that returns early on an empty id leaves it
     * unchanged.
     */
    public static boolean displaySkip = true;

    @Override
    public Class<?> getManifest() {
        return GroMoreManifest.class;
    }

    @Override
    public String getName() {
        return "GroMore";
    }

    @Override
    public String getDesc() {
        return "头条的聚合广告，包含头条广告、广点通、百度广告。";
    }

    @Override
    public String getVersion() {
        return GMMediationAdSdk.getSdkVersion();
    }

    @Override
    public void init(Context context, String tagId, boolean isDebug) {
        // A null or empty id stops here, so setInited is never called, the SDK is not initialized
        // and displaySkip keeps its default.
        if (tagId == null || "".equals(tagId)) {
            LogUtils.e("AggregateAD", "gromore初始化失败, appId为空");
            return;
        }
        //GMPrivacyConfig的实现类
        GMPrivacyConfig gmPrivacyConfig = new GMPrivacyConfig() {
            @Override
            public boolean isCanUseWifiState() {
                return super.isCanUseWifiState();
            }

            @Override
            public boolean isCanUseWriteExternal() {
                return super.isCanUseWriteExternal();
            }

            //在此方法里返回false，不能获取位置信息
            @Override
            public boolean isCanUseLocation() {
                return false;
            }

            //在此方法返回false，不能获取手机信息
            @Override
            public boolean isCanUsePhoneState() {
                return false;
            }
        };
        //设置appId，appName,给配置类设置相应的值
        GMAdConfig config = new GMAdConfig.Builder()
                .setAppId(tagId)
                .setAppName("name")
                .setDebug(isDebug)
                //隐私合规配置
                .setPrivacyConfig(gmPrivacyConfig)
                .build();
        GMConfigUserInfoForSegment segment = new GMConfigUserInfoForSegment();
        segment.setChannel(bundle.getString("channel", ""));
        GMMediationAdSdk.initialize(context, config);
        GMMediationAdSdk.setUserInfoForSegment(segment);
        this.setInited(true);
        displaySkip = bundle.getBoolean("tt_full_ad_skip_prompt", true);
    }


}
