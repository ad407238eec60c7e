/*
 * Holds the settings of the ad aggregation SDK in final fields, filled from a fluent Builder whose
 * setters each store one value and return the same builder so calls can chain. build passes the
 * builder to the public constructor, which copies all 19 builder fields once. Changing scalar
 * builder values afterwards does not alter a Config that is already built. Unset values keep the
 * builder defaults: a strategy update interval of 10 * 60 * 1000, displayTTFullAdSkipPrompt true,
 * both strategy URLs from AdConst, and Java's zero values (0, false, null) for everything else.
 */
package com.quadalio.core.api;

import com.quadalio.core.ad.listener.IAggregateGlobalAdListener;
import com.quadalio.core.constant.AdConst;

/**
 * 广告聚合SDK配置类
 */
public class Config {
    //日志输出
    private final boolean debug;
    //广告超时
    private final long adTimeout;
    //聚合ID
    private final int appNo;
    //接口编码
    private final int interfaceCode;
    //渠道
    private final String channel;
    //神策
    private final String sensorId;
    //鉴权KEY
    private final String authKey;
    //离线策略字符串
    private final String offlineStrategy;
    //调试模式下的线上策略开关
    private final boolean debugOnlineStrategy;
    //默认策略
    private final String defaultStrategy;
    //全局广告事件监听器
    private final IAggregateGlobalAdListener globalAdListener;
    //全局拓展监听器
    private final IExtendedAction extendedAction;
    //聚合SDK崩溃错误监听器
    private final CrashListener crashListener;
    //规则更新时间间隔
    private final long strategyUpdateIntervalDuration;
    //关闭广告组的广告缓存
    private final int[] closeGroupCache;
    //穿山甲全屏广告是否显示跳过按钮
    private final boolean displayTTFullAdSkipPrompt;
    //是否为非个性化广告
    private final boolean isNotPersonalizedAd;
    //正式地址
    private final String strategyReleaseUrl;
    //调试地址
    private final String strategyDebugUrl;

    /**
     * A null builder throws NullPointerException. The closeGroupCache array is shared by reference
     * with the builder, so later edits to that array show in both objects.
     */
    public Config(Builder builder) {
        crashListener = builder.crashListener;
        debug = builder.debug;
        adTimeout = builder.adTimeout;
        appNo = builder.appNo;
        interfaceCode = builder.interfaceCode;
        channel = builder.channel;
        sensorId = builder.sensorId;
        authKey = builder.authKey;
        offlineStrategy = builder.offlineStrategy;
        debugOnlineStrategy = builder.debugOnlineStrategy;
        defaultStrategy = builder.defaultStrategy;
        globalAdListener = builder.globalAdListener;
        extendedAction = builder.extendedAction;
        isNotPersonalizedAd = builder.isNotPersonalizedAd;
        strategyUpdateIntervalDuration = builder.strategyUpdateIntervalDuration;
        closeGroupCache = builder.closeGroupCache;
        displayTTFullAdSkipPrompt = builder.displayTTFullAdSkipPrompt;
        strategyReleaseUrl = builder.strategyReleaseUrl;
        strategyDebugUrl = builder.strategyDebugUrl;
    }

    /**
     * Null unless setCrashListener was called.
     */
    public CrashListener getCrashListener() {
        return crashListener;
    }

    public boolean isDebugOnlineStrategy() {
        return debugOnlineStrategy;
    }

    public IExtendedAction getExtendedAction() {
        return extendedAction;
    }

    /**
     * Returns 600000 unless setStrategyUpdateIntervalDuration was called. Config does no range
     * check, so 0 or a negative value passes through unchanged.
     */
    public long getStrategyUpdateIntervalDuration() {
        return strategyUpdateIntervalDuration;
    }

    /**
     * 0 unless setAdTimeout was called; no lower bound is enforced here.
     */
    public long getAdTimeout() {
        return adTimeout;
    }

    /**
     * Returns the stored array itself, not a copy. It is null when setCloseGroupCache was never
     * called and empty when that setter was called with no arguments.
     */
    public int[] getCloseGroupCache() {
        return closeGroupCache;
    }

    public boolean isDebug() {
        return debug;
    }

    /**
     * Defaults to 0 and, like interfaceCode, is not validated here.
     */
    public int getAppNo() {
        return appNo;
    }

    public int getInterfaceCode() {
        return interfaceCode;
    }

    /**
     * This and the other String getters for sensorId, authKey, offlineStrategy and defaultStrategy
     * return null when their setter was not called.
     */
    public String getChannel() {
        return channel;
    }

    public String getSensorId() {
        return sensorId;
    }

    public String getAuthKey() {
        return authKey;
    }

    public String getOfflineStrategy() {
        return offlineStrategy;
    }

    public String getDefaultStrategy() {
        return defaultStrategy;
    }

    public boolean isNotPersonalizedAd() {
        return isNotPersonalizedAd;
    }

    /**
     * True unless the builder set it to false, unlike the other booleans, which default to false.
     */
    public boolean isDisplayTTFullAdSkipPrompt() {
        return displayTTFullAdSkipPrompt;
    }

    /**
     * Both URL getters return the AdConst values unless overridden. Passing null to a URL setter
     * stores null in place of the default.
     */
    public String getStrategyReleaseUrl() {
        return strategyReleaseUrl;
    }

    public String getStrategyDebugUrl() {
        return strategyDebugUrl;
    }

    /**
     * Null unless setGlobalAdListener was called.
     */
    public IAggregateGlobalAdListener getGlobalAdListener() {
        return globalAdListener;
    }

    /**
     * One builder can produce several Config objects, and each captures the builder's values at
     * the moment build is called.
     */
    public static class Builder {
        private CrashListener crashListener;
        private boolean debug;
        private long adTimeout;
        private int appNo;
        private int interfaceCode;
        private String channel;
        private String sensorId;
        private String authKey;
        private String offlineStrategy;
        private boolean debugOnlineStrategy;
        private String defaultStrategy;
        private IExtendedAction extendedAction;
        private IAggregateGlobalAdListener globalAdListener;
        /**
         * The expression is evaluated in int arithmetic to 600000, well within int range, and then
         * widened to long.
         */
        private long strategyUpdateIntervalDuration = 10 * 60 * 1000;
        private int[] closeGroupCache;
        private boolean isNotPersonalizedAd;
        private boolean displayTTFullAdSkipPrompt = true;
        private String strategyReleaseUrl = AdConst.URL_RELEASE;
        private String strategyDebugUrl = AdConst.URL_DEBUG;

        /**
         * Each call returns a new Config and leaves the builder as it was, so the builder can be
         * changed and built again.
         */
        public Config build() {
            return new Config(this);
        }

        public Builder setAdTimeout(long adTimeout) {
            this.adTimeout = adTimeout;
            return this;
        }

        public Builder setAppNo(int appNo) {
            this.appNo = appNo;
            return this;
        }

        public Builder setAuthKey(String authKey) {
            this.authKey = authKey;
            return this;
        }

        public Builder setChannel(String channel) {
            this.channel = channel;
            return this;
        }

        /**
         * Because this is varargs, setCloseGroupCache() stores an empty array,
         * setCloseGroupCache(array) stores that same array, and setCloseGroupCache((int[]) null)
         * stores null.
         */
        public Builder setCloseGroupCache(int... closeGroupCache) {
            this.closeGroupCache = closeGroupCache;
            return this;
        }

        public Builder setCrashListener(CrashListener crashListener) {
            this.crashListener = crashListener;
            return this;
        }

        public Builder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder setDebugOnlineStrategy(boolean debugOnlineStrategy) {
            this.debugOnlineStrategy = debugOnlineStrategy;
            return this;
        }

        public Builder setDefaultStrategy(String defaultStrategy) {
            this.defaultStrategy = defaultStrategy;
            return this;
        }

        public Builder setDisplayTTFullAdSkipPrompt(boolean displayTTFullAdSkipPrompt) {
            this.displayTTFullAdSkipPrompt = displayTTFullAdSkipPrompt;
            return this;
        }

        public Builder setExtendedAction(IExtendedAction extendedAction) {
            this.extendedAction = extendedAction;
            return this;
        }

        public Builder setGlobalAdListener(IAggregateGlobalAdListener globalAdListener) {
            this.globalAdListener = globalAdListener;
            return this;
        }

        public Builder setInterfaceCode(int interfaceCode) {
            this.interfaceCode = interfaceCode;
            return this;
        }

        /**
         * Assigns isNotPersonalizedAd directly; the parameter has a different name, so no this
         * qualifier is needed.
         */
        public Builder setNotPersonalizedAd(boolean notPersonalizedAd) {
            isNotPersonalizedAd = notPersonalizedAd;
            return this;
        }

        public Builder setOfflineStrategy(String offlineStrategy) {
            this.offlineStrategy = offlineStrategy;
            return this;
        }

        public Builder setSensorId(String sensorId) {
            this.sensorId = sensorId;
            return this;
        }

        public Builder setStrategyDebugUrl(String strategyDebugUrl) {
            this.strategyDebugUrl = strategyDebugUrl;
            return this;
        }

        /**
         * Accepts any string, including null, without checking it.
         */
        public Builder setStrategyReleaseUrl(String strategyReleaseUrl) {
            this.strategyReleaseUrl = strategyReleaseUrl;
            return this;
        }

        public Builder setStrategyUpdateIntervalDuration(long strategyUpdateIntervalDuration) {
            this.strategyUpdateIntervalDuration = strategyUpdateIntervalDuration;
            return this;
        }
    }
}
