/*
 * Static, process-wide holder for app configuration values. Most values are written through their
 * setters and read back unchanged through their getters; until set, strings read as null, booleans
 * as false and ints as 0. A few getters return a fixed constant and have no field or setter behind
 * them.
 */
package com.app;

public class AppSettings {

    /**
     * APP启动后默认加载显示的页面
     */
    private static String targetPage;

    /**
     * Returns null until setChannel has been called.
     */
    public static String getChannel() {

        return channel;
    }

    public static void setChannel(String channel) {
        AppSettings.channel = channel;
    }

    /**
     * 渠道信息
     */
    private static String channel;

    public static String getWelcomeActivityName() {
        // Fixed, fully qualified class name kept as a plain string, so renaming or moving that
        // activity requires editing this literal as well.
        return "com.lanrolor.fantasyhouse.ui.welcome.WelcomeActivity";
    }


    /**
     * APP启动后默认加载显示的页面
     */
    public static String getTargetPage() {
        // Stays null until setTargetPage has been called.
        return targetPage;
    }

    public static void setTargetPage(String targetPage) {
        AppSettings.targetPage = targetPage;
    }

    public static String getUserAgent() {
        // Null until setUserAgent runs, so callers building request headers must handle a missing
        // value.
        return userAgent;
    }

    public static void setUserAgent(String userAgent) {
        AppSettings.userAgent = userAgent;
    }

    /**
     * 请求User-Agent的值
     */
    private static String userAgent;

    public static boolean isDebugMode() {
        // False until setDebugMode(true) is called.
        return debugMode;
    }

    public static void setDebugMode(boolean debugMode) {
        AppSettings.debugMode = debugMode;
    }

    /**
     * 调试模式
     */
    private static boolean debugMode;

    /**
     * 设置APPID
     */
    public static void setAppId(String appId) {
        AppSettings.appId = appId;
    }

    public static String getAppId() {
        // Null until setAppId runs.
        return appId;
    }

    /**
     * 应用标识id
     */
    private static String appId;


    public static String getAppKey() {
        return appKey;
    }

    public static void setAppKey(String appKey) {
        AppSettings.appKey = appKey;
    }

    /**
     * 应用标识key
     */
    private static String appKey;

    public static int getTimeout() {
        // 0 until setTimeout is called; the code records no unit for this value.
        return timeout;
    }

    public static void setTimeout(int timeout) {
        AppSettings.timeout = timeout;
    }

    /**
     * 超时时长
     */
    private static int timeout;

    public static int getDefaultLimit() {
        // Always returns 3; this is independent of retryCount and of every setter.
        return 3;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean enabled) {
        AppSettings.enabled = enabled;
    }

    /**
     * 是否启用
     */
    private static boolean enabled;

    public static int getRetryCount() {
        // 0 until setRetryCount runs.
        return retryCount;
    }

    public static void setRetryCount(int retryCount) {
        AppSettings.retryCount = retryCount;
    }

    /**
     * 重试次数
     */
    private static int retryCount;

    public static String getUpdateUrl() {
        return updateUrl;
    }

    public static void setUpdateUrl(String updateUrl) {
        AppSettings.updateUrl = updateUrl;
    }

    private static String updateUrl;

    public static String getLogTag() {
        return logTag;
    }

    public static void setLogTag(String logTag) {
        AppSettings.logTag = logTag;
    }

    private static String logTag;

    public static String getPrivacyUrl() {
        return privacyUrl;
    }

    /**
     * 设置隐私政策地址
     */
    public static void setPrivacyUrl(String privacyUrl) {
        AppSettings.privacyUrl = privacyUrl;
    }

    /**
     * 隐私政策地址
     */
    private static String privacyUrl;

    public static String getServerUrl() {
        return serverUrl;
    }

    public static void setServerUrl(String serverUrl) {
        AppSettings.serverUrl = serverUrl;
    }

    /**
     * 服务域名
     */
    private static String serverUrl;

    public static boolean isTestMode() {
        // False until setTestMode(true) is called, and independent of debugMode.
        return testMode;
    }

    public static void setTestMode(boolean testMode) {
        AppSettings.testMode = testMode;
    }

    /**
     * 测试模式
     */
    private static boolean testMode;

    /**
     * 获取软件名称
     */
    public static String getSoftwareName() {
        // Fixed literal that setAppLabel and setCompanyName do not affect.
        return "软件";
    }

    public static String getToken() {
        // Null until setToken runs; the value is held only in memory for the life of the process.
        return token;
    }

    public static void setToken(String token) {
        AppSettings.token = token;
    }

    /**
     * 用户token
     */
    private static String token;

    public static void setAppLabel(String label) {
         appLabel = label;
    }
    private static String appLabel;

    public static String getCompanyName() {
        return companyName;
    }

    public static void setCompanyName(String companyName) {
        AppSettings.companyName = companyName;
    }

    private static String companyName;

}
