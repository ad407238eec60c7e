/*
 * Checks a server for upgrade configuration, shows upgrade or cross-package wake-up prompts, runs
 * the APK download through AllenVersionChecker and reports user behavior back to the server. init
 * builds one process-wide instance, which registers itself for activity lifecycle callbacks.
 * upgrade schedules requestUpgradeConfig on the main thread. A successful request passes the
 * server data to handleUpgrade, which filters it and calls startDownload. The latest upgrade data,
 * popup counters, last version code and a report-pending flag live in UpgradeSharedPreferences, so
 * decisions survive restarts. Every activity resume re-checks the stored data through
 * checkPendingUpgrade, either to wake an installed target app or to re-show a forced upgrade.
 */
package com.zalrelin.appupgrade;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.allenliu.versionchecklib.callback.APKDownloadListener;
import com.allenliu.versionchecklib.core.http.HttpParams;
import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.builder.UIData;
import com.allenliu.versionchecklib.v2.callback.CustomDownloadingDialogListener;
import com.zalrelin.appupgrade.mapping.UpgradeData;
import com.zalrelin.appupgrade.network.NetworkUtils;
import com.zalrelin.appupgrade.ui.AwakenActivity;
import com.zalrelin.appupgrade.ui.DownloadMsgDialog;
import com.zalrelin.appupgrade.ui.DownloadingDialog;
import com.zalrelin.appupgrade.utils.AppUtils;
import com.zalrelin.appupgrade.utils.DateUtils;
import com.zalrelin.appupgrade.utils.LogUtils;
import com.zalrelin.appupgrade.utils.LoopUtils;
import com.zalrelin.appupgrade.utils.ParamsSignUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class AppUpgradeManager implements Application.ActivityLifecycleCallbacks {
    /**
     * Bundle key under which handleUpgrade stores the UpgradeData, so both custom dialogs can read
     * it back from UIData.
     */
    private static final String UPGRADE_DATA_KEY = "upgradeData";
    /**
     * Volatile so the double-checked locking in init publishes a fully constructed instance.
     */
    private static volatile AppUpgradeManager instance;
    private final AppUpgradeApi api;
    private final Context appContext;
    private final ConfigOptions configOptions;
    private final long versionCode;
    private final String packageName;
    /**
     * Set by the first successful config request; until then checkPendingUpgrade does nothing.
     */
    private boolean requestSucceeded;
    /**
     * Raised by the library's force-update listener and cleared when the upgrade dialog is shown;
     * checkPendingUpgrade re-runs a mode-2 upgrade only while it is set.
     */
    private boolean forceUpdate;
    /**
     * Number of failed config requests since the last success; it selects the next retry delay.
     */
    private int retryCount;
    /**
     * Limits the wake-up screen to once per process, across all resumes.
     */
    private boolean awakenShown;
    private final Handler mainHandler;
    private final UpgradeSharedPreferences sharedPreferences;
    /**
     * Set true at the start of handleUpgrade and false only after startDownload returns;
     * checkPendingUpgrade skips while it is true.
     */
    private boolean upgradeInProgress;

    /**
     * Precondition: the application context must be an Application, because it is cast to register
     * the lifecycle callbacks. checkVersionChange runs last, after preferences, version code and
     * api are ready, because a report may follow from it.
     */
    private AppUpgradeManager(Context appContext, ConfigOptions configOptions) {
        this.appContext =  appContext.getApplicationContext();
        this.configOptions = configOptions;
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.sharedPreferences = UpgradeSharedPreferences.init(this.appContext);
        this.versionCode = AppUtils.getVersionCode(this.appContext);
        this.packageName = AppUtils.getPackageName(this.appContext);
        this.api=new AppUpgradeApi(configOptions.getServerDomain());
        ((Application) this.appContext).registerActivityLifecycleCallbacks(this);

        LogUtils.isLogModel = configOptions.isDebugModel();
        checkVersionChange();
    }

    /**
     * Throws a RuntimeException when init has not run yet, so it never returns null.
     */
    public static AppUpgradeManager getInstance(){
        if (null==instance) throw new RuntimeException("未初始化AppUpgradeManager");
        return instance;
    }

    /**
     * Double-checked locking: only the first call with a non-null context builds the instance.
     * Later calls return that instance and ignore their configOptions. A null context returns null
     * and leaves any existing instance untouched.
     */
    public static AppUpgradeManager init( Context appContext, ConfigOptions configOptions) {
        if (appContext == null) {
            return null;
        }
        if (instance == null) {
            synchronized (AppUpgradeManager.class) {
                if (instance == null) {
                    instance = new AppUpgradeManager(appContext.getApplicationContext(), configOptions);
                }
            }
        }
        return instance;
    }


    /**
     * Compares the installed version code with the one stored at an earlier launch. Example:
     * stored 4 and current 5 stores 5 and posts the pending upgrade report. Stored 0 and current 5
     * stores 5 without reporting. Stored 5 or higher changes nothing.
     */
    private void checkVersionChange(){
        long currentCode=versionCode;
        long lastVersionCode=sharedPreferences.getLastVersionCode();
        LogUtils.i("检查版本号和状态 currentCode="+currentCode+" lastCode="+lastVersionCode);
        if (lastVersionCode<currentCode){
            sharedPreferences.setLastVersionCode(currentCode);
            //补发上报已经升级的行为数据。
            if (lastVersionCode>0){
                postReportOnUpgraded();
            }
        }
    }


    /**
     * Runs on every activity resume, but only after a successful config request and while
     * handleUpgrade is not flagged as running. An installed target with another package name gets
     * the wake-up flow. Otherwise only a forced upgrade (mode 2), flagged by the force-update
     * listener, goes back to handleUpgrade, which shows the prompt again.
     */
    private void checkPendingUpgrade() {
        UpgradeSharedPreferences preferences= sharedPreferences;
        if (preferences==null) return;
        UpgradeData upgradeData = preferences.getUpgradeData();
        if (!requestSucceeded || upgradeInProgress) return;
        if (upgradeData == null || upgradeData.getAppInfo() == null) return;
        LogUtils.i("onActivityResumed 执行更新任务");
        String upgradePackageName = upgradeData.getAppInfo().getPackageName();
        if (!this.packageName.equals(upgradePackageName) && isAppInstalled(appContext, upgradePackageName)) {
            awakenInstalledApp(upgradeData);
            return;
        }
        // 升级模式 2：强制升级
        if (!forceUpdate || upgradeData.getUpgradeMode() != 2) return;
        handleUpgrade(upgradeData);
    }

    private boolean isAppInstalled(Context context, String packageName) {
        return AppUtils.isAppInstalled(context, packageName);
    }



    /**
     * Acts only when the target package name is non-empty and differs from this app's own; equal
     * or empty names are logged and ignored.
     */
    private void awakenInstalledApp(UpgradeData upgradeData) {
        UpgradeData.AppInfo appInfo = upgradeData.getAppInfo();
        if (appInfo == null) return;

        String packageName = this.packageName != null ? this.packageName : "";
        String upgradePackageName = appInfo.getPackageName();

        if (!TextUtils.isEmpty(upgradePackageName) && !packageName.equals(upgradePackageName)) {
            if (isAppInstalled(appContext, packageName)) {
                launchAwakenActivity(upgradeData);
            }
        } else {
            LogUtils.e("同包无需执行唤醒App。packageName=" + packageName + " upgradePackageName=" + upgradePackageName);
        }
    }

    /**
     * Awaken types other than 1 and 2 do nothing. Behavior 3 is reported before AwakenActivity is
     * launched with the server's texts, and type 1 makes that screen cancelable.
     */
    private void launchAwakenActivity(UpgradeData upgradeData) {
        UpgradeData.AppInfo appInfo = upgradeData.getAppInfo();
        if (appInfo==null){
            LogUtils.e("Apk信息为空。");
            return;
        }
        int type=upgradeData.getCrossPackageAwakenType();
        String content=upgradeData.getCrossPackageContent();
        String title=upgradeData.getCrossPackageTitle();
        String buttonText=upgradeData.getCrossPackageButtonText();
        String packageName=appInfo.getPackageName();

        // 唤醒类型 1：可关闭的弹窗；2：不可关闭的弹窗
        if ((type==1 || type==2)){
            if (awakenShown){
                LogUtils.w("已经展示过唤醒对话框了。");
                return;
            }
            awakenShown=true;
            reportBehavior(3,upgradeData,"跨包激活，忽略版本号。");
            Intent intent = new Intent(appContext, AwakenActivity.class);
            intent.putExtra("cancelable",type==1);
            intent.putExtra("content",content);
            intent.putExtra("title",title);
            intent.putExtra("button_text",buttonText);
            intent.putExtra("package_name",packageName);
            // Required because the activity is started from the application context rather than
            // from an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            appContext.startActivity(intent);
        }
    }

    /**
     * Configures one download task: the library shows the prompt built by buildVersionDialog, a
     * downloading dialog and a failure dialog. A different target package forces a fresh download,
     * and the force-update listener is attached only for upgrade mode 2. Download success and
     * failure report behaviors 2 and 4 against the upgrade data last stored in preferences, not
     * against the argument.
     */
    private void startDownload(UpgradeData.AppInfo appInfo, int upgradeMode, boolean samePackageName, UIData uiData) {
        AllenVersionChecker.getInstance()
                .downloadOnly(uiData)
                .setShowDownloadFailDialog(true)
                .setShowDownloadingDialog(true)
                .setSilentDownload(false)
                .setForceRedownload(!samePackageName)
                .setNewestVersionCode((int) appInfo.getVersionCode())
                .setForceUpdateListener(upgradeMode == 2 ? this::onForceUpgrade : null)
                .setApkDownloadListener(new APKDownloadListener() {
                    @Override
                    public void onDownloadFail() {
                        LogUtils.e("下载失败");
                        UpgradeData upgradeData= sharedPreferences.getUpgradeData();
                        reportBehavior(4,upgradeData,"下载失败");
                    }

                    @Override
                    public void onDownloadSuccess(File file) {
                        LogUtils.i("下载完成 file=" + file);
                        UpgradeData upgradeData= sharedPreferences.getUpgradeData();
                        reportBehavior(2,upgradeData,"下载完成");
                    }

                    @Override
                    public void onDownloading(int progress) {
                        LogUtils.d("下载中 progress=" + progress);
                    }
                })
                .setCustomVersionDialogListener(this::buildVersionDialog)
                .setCustomDownloadingDialogListener(new CustomDownloadingDialogListener() {
                    @Override
                    public Dialog getCustomDownloadingDialog(final Context context, int progress, UIData versionBundle) {
                        // Reads back the UpgradeData that handleUpgrade placed in the version
                        // bundle; the dialog cannot be cancelled for forced upgrades (mode 2).
                        UpgradeData upgradeData = (UpgradeData) versionBundle.getVersionBundle().getSerializable(UPGRADE_DATA_KEY);
                        UpgradeData.AppInfo appInfo = upgradeData.getAppInfo();
                        long packageSize = appInfo.getPackageSize();
                        DownloadingDialog dialog = new DownloadingDialog(context);
                        boolean cancelable = upgradeData.getUpgradeMode() != 2;
                        dialog.setCancelable(cancelable);
                        dialog.setTitle(upgradeData.getUpdateTitle());
                        dialog.setMessage(upgradeData.getUpdateContent());
                        dialog.setTime(DateUtils.formatDateMinute(System.currentTimeMillis()));
                        dialog.setVersion(context.getString(R.string.app_upgrade_version, appInfo.getVersionName() + "-" + appInfo.getVersionCode()));
                        if (packageSize > 0) {
                            // The size shown is packageSize divided by 1024; for example,
                            // 2,097,152 becomes 2048.0.
                            dialog.setSize(context.getString(R.string.app_upgrade_size, packageSize / 1024f));
                        }
                        return dialog;
                    }

                    @Override
                    public void updateUI(Dialog dialog, int progress, UIData versionBundle) {
                        if (dialog instanceof DownloadingDialog) {
                            String msg = "下载中 " + progress + "%";
                            // A progress of 100 or more replaces the percentage with the finished
                            // message.
                            if (progress >= 100) {
                                msg = "下载完成";
                            }
                            ((DownloadingDialog) dialog).setDownloading(msg);
                        }
                    }
                })
                .setReadyDownloadCommitClickListener(this::onUpgradeConfirmed)
                .executeMission(appContext);
    }

    /**
     * Posting moves the report to a later main-thread message, so it runs after the constructor
     * that calls checkVersionChange has returned.
     */
    private void postReportOnUpgraded(){
        mainHandler.post(this::reportOnUpgraded);
    }

    /**
     * Sends behavior 3 only when onUpgradeConfirmed set the flag in an earlier run. A successful
     * report clears the flag and the stored data, so the report is sent once.
     */
    private void reportOnUpgraded(){
        // 上报升级行为
        UpgradeSharedPreferences pref = sharedPreferences;
        if (pref==null) return;
        if (pref.isReportOnUpgraded()) {   //补发上报：在下次启动App时，如果发现还没有上报升级，则上报。
            // 用户确认了安装
            reportBehavior(3,pref.getUpgradeData(),"升级激活");
        }
    }


    /**
     * Checks right away, but in a later main-thread message.
     */
    public void upgrade(){
        upgrade(0);
    }

    /**
     * All config requests, including the retries, go through this main-thread post; the delay is
     * in milliseconds.
     */
    public void upgrade(long delay){
        mainHandler.postDelayed(this::delayedUpgradeCheck,delay);
    }

    private void delayedUpgradeCheck() {
        requestUpgradeConfig();
    }

    /**
     * Null data sends nothing. A failed send goes to the exception listener. A successful send
     * records the behavior and config id in preferences. For behavior 3 it also clears the stored
     * data and the pending-report flag, but only when the stored config id matches, so newer data
     * from another config survives.
     */
    private void reportBehavior(int behavior, UpgradeData upgradeData, String remark) {
        if (upgradeData == null) return;
        try {
            Map<String, Object> params = buildReportParams(behavior, upgradeData.getUpdateConfigId(), upgradeData.getDownloadUrl(), remark);

            api.e(params, new IGetCommonListener<String>() {
                @Override
                public void onFailed(String message) {
                    ExceptionListener exceptionListener = getExceptionListener();
                    if (exceptionListener!=null){
                        exceptionListener.onException(new RuntimeException("上报失败: "+message));
                    }
                    LogUtils.e("上报失败 behavior=" + behavior);
                }

                @Override
                public void onSuccess(String result) {
                    LogUtils.e("完成上报 behavior=" + behavior+" remark="+remark);
                    UpgradeSharedPreferences preferences= sharedPreferences;
                    if (preferences != null) {
                        preferences.setAlreadyReportTaskId(behavior, upgradeData.getUpdateConfigId());
                        if (behavior == 3) {
                            UpgradeData latestUpgradeData = preferences.getUpgradeData();
                            if (latestUpgradeData != null && latestUpgradeData.getUpdateConfigId() == upgradeData.getUpdateConfigId()) {
                                preferences.setReportOnUpgraded(false);
                                preferences.setUpgradeData("");
                                LogUtils.w("上报升级成功 behavior=" + behavior+" updateConfigId="+latestUpgradeData.getUpdateConfigId());
                            }
                        }
                    }
                }
            });
        } catch (Throwable e) {
            // Exceptions thrown while building or sending are logged and not propagated, so a
            // report never breaks the calling flow.
            LogUtils.e("执行上报异常",e);
        }
    }

    /**
     * Without network it reschedules itself every 10 seconds, with no limit. A failed request
     * retries after LoopUtils.getNextLoopTime of the failure count before the increment, which is
     * 0 for the first failure. Success resets the count and sets requestSucceeded even when no
     * upgrade is offered.
     */
    private void requestUpgradeConfig() {
        // 检查网络
        if (!NetworkUtils.isNetworkAvailable(appContext)) {
            LogUtils.e("网络不可用，10秒后重试");
            upgrade(10000L);
            return;
        }
        HttpParams params = buildRequestParams();

        api.c(params, new IGetCommonListener<UpgradeData>() {
            @Override
            public void onFailed(String message) {
                String error = "请求配置网络错误 message=" + (TextUtils.isEmpty(message) ? "null" : message);
                ExceptionListener exceptionListener = getExceptionListener();
                if (exceptionListener!=null){
                    exceptionListener.onException(new RuntimeException(error));
                }
                LogUtils.e(error);
                upgrade(LoopUtils.getNextLoopTime(retryCount++));
            }

            @Override
            public void onSuccess(UpgradeData upgradeData) {
                requestSucceeded = true;
                retryCount = 0;
                // Null data means no upgrade is offered, but requestSucceeded stays set, so
                // checkPendingUpgrade can still act on stored data.
                if (upgradeData == null) {
                    LogUtils.i("请求成功，服务器告知无需升级。");
                    return;
                }
                handleUpgrade(upgradeData);
            }
        });

    }

    /**
     * Filters the server data in a fixed order: store the raw data, reset the counters, validate,
     * skip when already current, wake an installed other package, apply the daily popup limit,
     * then start the download flow.
     */
    private void handleUpgrade(UpgradeData upgradeData) {
        UpgradeSharedPreferences sp=sharedPreferences;
        if (sp==null ||appContext==null) return;
        upgradeInProgress=true;
        // Stored first, so the download callbacks and later resume checks see this data even when
        // a check below returns early.
        sp.setUpgradeData(upgradeData.getRawData());
        String packageName = this.packageName != null ? this.packageName : "";
        long versionCode=this.versionCode;
        // A new config id restarts popup counting: if config 7 was last shown and 8 arrives, both
        // counters go to 0.
        if (upgradeData.getUpdateConfigId()!=sp.getLastUpdateConfigId()){
            sp.setPopupTotalOnDay(0);
            sp.setLastPopupTimestamp(0);
        }
        // The daily count resets when the last popup fell on another day.
        if (!DateUtils.isSameDay(sp.getLastPopupTimestamp(),System.currentTimeMillis())){
            sp.setPopupTotalOnDay(0);
        }
        UpgradeData.AppInfo appInfo = upgradeData.getAppInfo();
        String downloadUrl = upgradeData.getDownloadUrl();
        String updateTitle = upgradeData.getUpdateTitle();
        if (TextUtils.isEmpty(updateTitle)) updateTitle = appContext.getString(R.string.app_upgrade_default_title);
        String updateContent = upgradeData.getUpdateContent();
        int popupMode = upgradeData.getPopupMode();
        int upgradeMode = upgradeData.getUpgradeMode();

        // A missing URL, missing app info or a non-positive target version is passed to the
        // exception listener and stops the flow.
        if (TextUtils.isEmpty(downloadUrl) || appInfo == null || appInfo.getVersionCode() <= 0) {
            String error = "下载链接或AppInfo信息错误，DownloadUrl=" + downloadUrl + " AppInfo=" + (appInfo == null ? "null" : appInfo.toString());
            ExceptionListener exceptionListener = getExceptionListener();
            if (exceptionListener!=null){
                exceptionListener.onException(new RuntimeException(error));
            }
            LogUtils.e(error);
            return;
        }
        String upgradePackageName = appInfo.getPackageName();
        boolean samePackage = packageName.equals(upgradePackageName);
        // Example: this app is at 12 and the target has the same package at 12, so nothing
        // happens; a target of 13 continues.
        if (samePackage && versionCode >= appInfo.getVersionCode()) {
            LogUtils.i("包名相同且当前版本号大于等于升级的版本号，不需要升级。PackageName=" + packageName + " VersionCode=" + versionCode);
            return;
        }
        boolean isInstalled = isAppInstalled(appContext, upgradePackageName);
        // A different package that is already installed is never downloaded; it may get the
        // wake-up screen instead.
        if (!samePackage && isInstalled) {
            LogUtils.i("不同包名，且已经安装App，不需要执行升级功能。判断是否需要唤醒被安装的App。");
            awakenInstalledApp(upgradeData);
            return;
        }
        int dailyPopups = sp.getPopupTotalOnDay();
        // 弹窗策略 2：每天最多弹窗一次
        if (popupMode == 2 && dailyPopups >= 1) {
            LogUtils.i("弹窗策略为\"" + popupMode + "\"，且当天已弹窗过\"" + dailyPopups + "\"次，无需再提示升级。");
            return;
        }

        UIData uiData = UIData.create();
        uiData.setDownloadUrl(downloadUrl)
                .setContent(updateContent)
                .setTitle(updateTitle);
        // Lets buildVersionDialog and the downloading dialog read the full data back.
        uiData.getVersionBundle().putSerializable(UPGRADE_DATA_KEY, upgradeData);
        startDownload(appInfo, upgradeMode, samePackage, uiData);
        upgradeInProgress=false;
    }

    /**
     * Called by the library for forced upgrades; the flag lets the next resume run handleUpgrade
     * again.
     */
    private void onForceUpgrade() {
        LogUtils.i("强制更新");
        forceUpdate = true;
    }

    /**
     * Builds the library's version prompt from the bundled UpgradeData, cancelable only outside
     * mode 2. Showing it counts a popup and clears forceUpdate. Dismissing it reports behavior 4
     * unless the user confirmed.
     */
    private Dialog buildVersionDialog(final Context context, UIData versionBundle) {
        UpgradeData upgradeData = (UpgradeData) versionBundle.getVersionBundle().getSerializable(UPGRADE_DATA_KEY);
        UpgradeData.AppInfo appInfo = upgradeData.getAppInfo();
        long packageSize = appInfo.getPackageSize();
        DownloadMsgDialog.Builder builder = new DownloadMsgDialog.Builder(context);
        boolean cancelable = upgradeData.getUpgradeMode() != 2;
        DownloadMsgDialog.Builder dialogBuilder = builder.setCancelable(cancelable)
                .setTitle(upgradeData.getUpdateTitle())
                .setMessage(upgradeData.getUpdateContent())
                .setTime(DateUtils.formatDateMinute(System.currentTimeMillis()))
                .setVersion(context.getString(R.string.app_upgrade_version, appInfo.getVersionName() + "-" + appInfo.getVersionCode()))
                .setShowListener(di -> onDialogShown(upgradeData, di))
                .setDismissListener(di -> onDialogDismissed(upgradeData, di));
        if (packageSize > 0) {
            dialogBuilder.setSize(context.getString(R.string.app_upgrade_size, packageSize / 1024f));
        }
        return dialogBuilder.create();
    }

    /**
     * Records which config was shown and raises today's count; handleUpgrade reads both values to
     * enforce popup mode 2.
     */
    private void onUpgradeDialogShown(UpgradeData upgradeData) {
        UpgradeSharedPreferences sp = sharedPreferences;
        if (sp == null) return;
        sp.setLastUpdateConfigId(upgradeData.getUpdateConfigId());
        sp.setPopupTotalOnDay(sp.getPopupTotalOnDay() + 1);
        sp.setLastPopupTimestamp(System.currentTimeMillis());
    }

    /**
     * The flag makes reportOnUpgraded send behavior 3 on the first launch with a higher version
     * code, and it stops onDialogDismissed from reporting a cancel.
     */
    private void onUpgradeConfirmed() {
        LogUtils.i("确认更新");
        // 设置标记，退出App再回来时判断是否上报升级。
        sharedPreferences.setReportOnUpgraded(true);
    }

    private void onDialogShown(final UpgradeData upgradeData, DialogInterface dialog) {
        // Cleared while the prompt is showing, so a resume does not start a second handleUpgrade
        // for it.
        forceUpdate = false;
        onUpgradeDialogShown(upgradeData);
    }

    private void onDialogDismissed(final UpgradeData upgradeData, DialogInterface dialog) {
        if (!sharedPreferences.isReportOnUpgraded()) {
            reportBehavior(4,upgradeData,"用户取消");
        }
    }

    /**
     * Custom request params go in first, so fixed keys with the same name replace them. The sign
     * value is computed last, over every other entry including the timestamp, and is not part of
     * its own input.
     */
    private Map<String, Object> buildReportParams(int behavior, long updateConfigId, String downloadUrl,String remark) {
        Map<String, Object> params = new HashMap<>();
        for (Map.Entry<String, Object> entry : configOptions.getRequestParams().entrySet()) {
            params.put(entry.getKey(), entry.getValue());
        }
        params.put("channel", configOptions.getChannel());
        params.put("versionName", AppUtils.getVersionName(appContext));
        params.put("appVersionCode", versionCode);
        params.put("packageName", AppUtils.getPackageName(appContext));
        params.put("behavior", behavior);
        params.put("updateConfigId", updateConfigId);
        params.put("downloadUrl", downloadUrl);
        params.put("remark",remark);
        params.put("sdkVersion", getSdkVersion());
        params.put("timestamp", System.currentTimeMillis());
        params.put("sign", ParamsSignUtils.signForParametersV2(params, configOptions.getAuthKey()));
        return params;
    }

    /**
     * Uses the same signing scheme as buildReportParams, without the behavior, config id, URL and
     * remark.
     */
    private HttpParams buildRequestParams() {
        HttpParams params = new HttpParams();
        for (Map.Entry<String, Object> entry : configOptions.getRequestParams().entrySet()) {
            params.put(entry.getKey(), entry.getValue());
        }
        params.put("channel", configOptions.getChannel());
        params.put("versionName", AppUtils.getVersionName(appContext));
        params.put("appVersionCode", versionCode);
        params.put("packageName", AppUtils.getPackageName(appContext));
        params.put("timestamp", System.currentTimeMillis());
        params.put("sdkVersion", getSdkVersion());
        params.put("sign", ParamsSignUtils.signForParametersV2(params, configOptions.getAuthKey()));
        return params;
    }

    /**
     * May return null; every caller checks before using it.
     */
    @Nullable
    public ExceptionListener getExceptionListener() {
        return configOptions.getExceptionListener();
    }

    /**
     * Sent as sdkVersion in both the request and the report parameters.
     */
    public static String getSdkVersion(){
        return "1.0.3";
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {

    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        // Posted rather than called directly, so the check runs after the resume callback returns.
        mainHandler.postDelayed(this::checkPendingUpgrade,0);
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {

    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {

    }


}
