/*
 * Builds a registry of ad SDKs once, at class load, from the public fields of SDKManifest. Each
 * field that carries SDKRegister yields an initializer instance, keyed by the field's string
 * value, and a map from integer type keys to BaseThirdAd subclasses for that SDK. initAllSdk walks
 * the registry and initializes each SDK with its app ID from AggregateDBMemoryCache and shared
 * settings from Config. createThirdAd picks an initialized SDK whose key is a prefix of the
 * entity's adSdk, finds the class for its render type or ad type, and builds it through a
 * four-argument constructor. Failures are printed and skipped, so a broken SDK leaves the others
 * usable.
 */
package com.quadalio.core.api;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import com.quadalio.common.annotation.SDKRegister;
import com.quadalio.common.annotation.ThirdRegister;
import com.quadalio.common.annotation.ThirdType;
import com.quadalio.common.base.BaseADInitializer;
import com.quadalio.common.base.BaseThirdAd;
import com.quadalio.common.base.BaseThirdManifest;
import com.quadalio.common.constant.SDKManifest;
import com.quadalio.common.data.AdEntity;
import com.quadalio.common.listener.IThirdAdListener;
import com.quadalio.common.utils.LogUtils;
import com.quadalio.core.database.AggregateDBMemoryCache;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class ThirdSdkManager {
    public static final String TAG = "AggregateAD";
    /**
     * Maps SDK key to (type key to ad class). An SDK appears here only if its initializer returned
     * a third manifest or a manifest class.
     */
    private static final Map<String, Map<Integer, Class<? extends BaseThirdAd>>> thirdMap;
    /**
     * This is the entry view of a map that no other code holds, so the set of SDKs is fixed once
     * the static block ends.
     */
    private static final Set<Map.Entry<String, BaseADInitializer>> initializerSet;

    static {
        thirdMap = new HashMap<>();
        Map<String, BaseADInitializer> initializerMap = new HashMap<>();
        for (Field field : SDKManifest.class.getFields()) {
            if (field != null) {
                String adSdk = null;
                try {
                    adSdk = (String) field.get(null);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                    continue;
                }
                SDKRegister sdkRegister = field.getAnnotation(SDKRegister.class);
                if (sdkRegister != null) {
                    BaseADInitializer initializer = null;
                    try {
                        // The initializer is created through its public no-argument constructor.
                        // Any Throwable, such as ClassNotFoundException for an absent class or a
                        // failed cast, leaves initializer null and skips that SDK.
                        Class<?> aClass = Class.forName(sdkRegister.initializer());
                        initializer = (BaseADInitializer) aClass.newInstance();
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                    if (initializer != null) {
                        initializerMap.put(adSdk, initializer);
                        Class<?> manifest = initializer.getManifest();
                        BaseThirdManifest thirdManifest = initializer.getThirdManifest();
                        if (thirdManifest != null) {
                            // Each public method carrying ThirdType is called with no arguments. A
                            // non-null result is stored as the class for the annotation's key, and
                            // a later method with the same key overwrites it.
                            Method[] methods = thirdManifest.getClass().getMethods();
                            Map<Integer, Class<? extends BaseThirdAd>> classMap = new HashMap<>();
                            for (Method method : methods) {
                                // 优先使用方法注解
                                ThirdType thirdType = method.getAnnotation(ThirdType.class);
                                if (thirdType != null) {
                                    try {
                                        Object invoke = method.invoke(thirdManifest);
                                        if (invoke != null) {
                                            classMap.put(thirdType.value(), (Class<? extends BaseThirdAd>) invoke);
                                        }
                                    } catch (IllegalAccessException | InvocationTargetException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                            thirdMap.put(adSdk, classMap);
                        } else if (manifest != null) {
                            // 次优 使用字段注解
                            Field[] fields = manifest.getFields();
                            // Fallback path: each public static Integer field carrying
                            // ThirdRegister maps its value to the class given in the annotation.
                            // For example, a field holding 5 registers its annotation's class
                            // under key 5.
                            Map<Integer, Class<? extends BaseThirdAd>> classMap = new HashMap<>();
                            for (Field f : fields) {
                                ThirdRegister thirdRegister = f.getAnnotation(ThirdRegister.class);
                                if (thirdRegister != null) {
                                    Integer value;
                                    try {
                                        value = (Integer) f.get(null);
                                    } catch (IllegalAccessException e) {
                                        e.printStackTrace();
                                        continue;
                                    }
                                    classMap.put(value, thirdRegister.value());
                                }
                            }
                            thirdMap.put(adSdk, classMap);
                        }
                    }
                }
            }
        }
        initializerSet = initializerMap.entrySet();
    }

    /**
     * Returns the first ad that can be built, or null. An SDK is tried only when its key is a
     * prefix of adEntity.adSdk and its initializer reports isInited, so an SDK not yet initialized
     * is passed over.
     */
    public static BaseThirdAd createThirdAd(Activity activity, ViewGroup container, AdEntity adEntity, IThirdAdListener thirdAdListener) {
        for (Map.Entry<String, BaseADInitializer> entry : initializerSet) {
            BaseADInitializer initializer = entry.getValue();
            if (adEntity.adSdk.startsWith(entry.getKey()) && initializer != null && initializer.isInited()) {
                Map<Integer, Class<? extends BaseThirdAd>> classMap = thirdMap.get(entry.getKey());
                if (classMap != null) {
                    // Render type keys are offset by 100 to keep them apart from ad type keys. For
                    // example, renderType 3 looks up key 103, and adType is looked up only when
                    // key 103 has no class.
                    Class<? extends BaseThirdAd> aClass = null;
                    // 先获取渲染方式，一般渲染方式的 key 固定弄一个区间来区分
                    aClass = classMap.get(adEntity.renderType + 100);
                    if (aClass == null)
                        aClass = classMap.get(adEntity.adType);
                    if (aClass != null) {
                        Constructor<? extends BaseThirdAd> constructor = null;
                        try {
                            // Only a public constructor taking exactly (Activity, ViewGroup,
                            // AdEntity, IThirdAdListener) is accepted. If there is none, or
                            // construction throws, the loop moves on to the next SDK.
                            constructor = aClass.getConstructor(Activity.class, ViewGroup.class, AdEntity.class, IThirdAdListener.class);
                        } catch (NoSuchMethodException e) {
                            e.printStackTrace();
                        }
                        if (constructor != null) {
                            try {
                                BaseThirdAd baseThirdAd = constructor.newInstance(activity, container, adEntity, thirdAdListener);
                                return baseThirdAd;
                            } catch (IllegalAccessException | InstantiationException | InvocationTargetException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Synchronized, so concurrent calls run one after another. Each SDK has its own try, so a
     * failing SDK is reported to the crash listener and the rest still initialize.
     */
    public static synchronized void initAllSdk(Application application, Config config) {
        for (Map.Entry<String, BaseADInitializer> entry : initializerSet) {
            try {
                String appId = AggregateDBMemoryCache.getAppIdBySdkType(entry.getKey());
                initThirdSdk(application, entry.getValue(), appId, config);
            } catch (Throwable e) {
                e.printStackTrace();
                if (config.getCrashListener() != null) {
                    config.getCrashListener().uploadException(e);
                }
            }
        }
    }

    /**
     * Skips null initializers and those that already report isInited, so repeated initAllSdk calls
     * only retry SDKs not yet initialized. The elapsed time is logged even when init throws.
     */
    private static void initThirdSdk(Context context, BaseADInitializer sdkInitializer, String appId, Config config) {
        if (sdkInitializer != null && !sdkInitializer.isInited()) {
            LogUtils.i(TAG, "##############################################################");
            LogUtils.i(TAG, "#正在初始化SDK：" + sdkInitializer.getName());
            LogUtils.i(TAG, "#说明：" + sdkInitializer.getDesc());
            LogUtils.i(TAG, "#版本：" + sdkInitializer.getVersion());
            // 开始初始化
            long startTime = System.currentTimeMillis();
            try {
                // The bundle settings are written before init so the initializer can read them
                // during init. A throw here or inside init is reported and logged, not rethrown.
                Bundle bundle = sdkInitializer.getBundle();
                // 是否启用个性化广告
                bundle.putBoolean("notPersonalizedAd", config.isNotPersonalizedAd());
                // 是否显示倒计时结束关闭广告倒计时提示
                bundle.putBoolean("tt_full_ad_skip_prompt", config.isDisplayTTFullAdSkipPrompt());
                bundle.putString("channel", config.getChannel());
                sdkInitializer.init(context, appId, config.isDebug());
            } catch (Throwable e) {
                e.printStackTrace();
                if (config.getCrashListener() != null) {
                    config.getCrashListener().uploadException(e);
                }
                LogUtils.e(TAG, "异常：" + e.getMessage());
            }
            LogUtils.i(TAG, "#初始化耗时：" + (System.currentTimeMillis() - startTime) + "毫秒");
            LogUtils.i(TAG, "##############################################################");
        }
    }
}
