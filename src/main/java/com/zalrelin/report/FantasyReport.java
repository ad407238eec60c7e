/*
 * Collects analytics events on Android and passes them to AnalyticsMessages. init builds one
 * process-wide instance whose constructor loads the persisted super-property and daily-count
 * stores, then starts a task-queue thread and a loop that requests a flush every five seconds.
 * Public calls such as track, flush and the super-property methods do no work on the caller's
 * thread; they enqueue Runnables on the shared TrackTaskManager queue, which the task-queue thread
 * runs one at a time. Each event combines presets, stored and dynamic super properties and the
 * caller's properties, and a per-day counter is committed after the event is enqueued.
 */
package com.zalrelin.report;

import android.content.Context;
import android.text.TextUtils;

import com.zalrelin.report.data.PersistentLoader;
import com.zalrelin.report.data.persistent.PersistentLastDayProperties;
import com.zalrelin.report.data.persistent.PersistentSuperProperties;
import com.zalrelin.utils.AppInfoUtils;
import com.zalrelin.utils.DeviceUtils;
import com.zalrelin.utils.JSONUtils;
import com.zalrelin.utils.SADataHelper;
import com.zalrelin.utils.SensorsDataUtils;
import com.zalrelin.utils.TimeUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 操作入口：初始化、埋点事件的追踪以及公共属性设置等操作
 * <p>
 */
public class FantasyReport {

    private static final String LOG_TAG = "FantasyReport";
    /**
     * Static and written by every constructor that takes options, so it holds the options of the
     * last such instance built; all the config getters below read it.
     */
    private static ConfigOptions sConfigOptions;
    /**
     * Process-wide singleton set by getOrCreateInstance; null until init succeeds.
     */
    private static FantasyReport sInstance;
    private final Context context;
    public String deviceId = null; // 设备唯一标识符
    public String serialNum = null; // 手机串码
    /**
     * Unmodifiable map from getPresetProperties, computed once at the end of the constructor.
     */
    public Map<String, Object> presetProperties; // 预制属性
    private final PersistentSuperProperties superProperties;
    private final PersistentLastDayProperties lastDayProperties;
    private AnalyticsMessages analyticsMessages;
    private TrackTaskManager taskManager;
    private TrackTaskManagerThread taskQueueThread;
    /**
     * Optional callback queried for each event; null means no dynamic properties.
     */
    public SensorsDataDynamicSuperProperties dynamicSuperProperties;

    /**
     * Leaves the context and both persistent stores null and starts no threads, unlike the
     * constructor that takes options.
     */
    public FantasyReport() {
        this.context = null;
        this.superProperties = null;
        this.lastDayProperties = null;
    }

    public static AnalyticsMessages getAnalyticsMessages(FantasyReport fantasyReport) {
        return fantasyReport.analyticsMessages;
    }

    public static PersistentSuperProperties getSuperPropertiesStore(FantasyReport fantasyReport) {
        return fantasyReport.superProperties;
    }

    /**
     * Adds the current wall-clock time in milliseconds only when no time key exists, so a time
     * already set is kept.
     */
    private void ensureTimeField(JSONObject jsonObject) {
        if (!jsonObject.has("time")) {
            try {
                jsonObject.put("time", System.currentTimeMillis());
            } catch (JSONException e) {
                SALog.printStackTrace(e);
            }
        }
    }

    /**
     * Double-checked creation: only the first call builds the instance, keeping the application
     * context rather than the one passed in; the options of any later call are ignored.
     */
    private static FantasyReport getOrCreateInstance(Context context, ConfigOptions configOptions) {
        if (null == sInstance) {
            synchronized (FantasyReport.class) {
                Context appContext = context.getApplicationContext();
                if (null == sInstance) {
                    sInstance = new FantasyReport(appContext, configOptions);
                }
            }
        }

        return sInstance;
    }

    private static boolean isNotInitialized() {
        return sInstance == null;
    }

    /**
     * Fails fast on null arguments; a repeated call neither rebuilds nor reconfigures the
     * instance.
     */
    public static void init(Context context, ConfigOptions configOptions) {
        if (null == context || null == configOptions) {
            throw new NullPointerException("Context、ConfigOptions 不可以为 null");
        }
        getOrCreateInstance(context, configOptions);
    }

    /**
     * Runs forever on the upload thread. Each pass only enqueues a flush request, so the check
     * itself runs on the task executor in order with pending track tasks; an interrupt during the
     * sleep is printed and the loop continues.
     */
    private void runUploadLoop() {
        while (true) {
            // 开始下一次循环
            SALog.logDebug(LOG_TAG, "循环执行一次上传任务");
            this.flush();
            try {
                Thread.sleep(5000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A field initializer runs before the constructor body, so this Runnable already exists when
     * the upload thread is started.
     */
    private final Runnable uploadTask = this::runUploadLoop;

    private JSONObject getLastDayData() {
        return lastDayProperties.get();
    }

    /**
     * Runs on the task executor. Example: stored {total:7, last_day_total:3, update_time:
     * yesterday} gives trackNum 1 and last_day_total 7, yesterday's count; on the same day with
     * total 4 it gives trackNum 5 and keeps last_day_total. With an empty store update_time
     * defaults to now, so the first event gets trackNum 1 and last_day_total 0.
     */
    private void trackEventNow(final JSONObject properties, final String eventName) {
        try {
            final JSONObject lastDayData = getLastDayData();
            final long currentTimeMillis = System.currentTimeMillis();
            int total = lastDayData.optInt("last_day_total", 0);
            int storedTotal = lastDayData.optInt("total", 0);
            long updateTime = lastDayData.optLong("update_time", currentTimeMillis);

            boolean isSameDay = TimeUtils.isSameDay(updateTime, currentTimeMillis);

            int trackNum;
            if (isSameDay) {
                trackNum = storedTotal + 1;
            } else {
                trackNum = 1;
            }

            // 跨天时，上一日的总数即为存储的总数
            if (!isSameDay) {
                total = storedTotal;
            }

            String dataEventId = SensorsDataUtils.getUUID();
            final JSONObject jsonObject = new JSONObject();
            // Built from the preset map, so the shared unmodifiable presets are never changed. Super
            // properties go over the presets, and the event's own properties over both.
            final JSONObject preNSuperProperties = new JSONObject(presetProperties);
            this.mergeProperties(preNSuperProperties, null);
            SensorsDataUtils.mergeJSONObject(JSONUtils.makeNewObject(properties), preNSuperProperties);

            jsonObject.put("event", eventName);
            jsonObject.put("track_id", dataEventId);
            jsonObject.put("track_num", trackNum);
            jsonObject.put("last_day_total", total);
            jsonObject.put("properties", preNSuperProperties);

            ensureTimeField(jsonObject);

            // The counters are committed only when enqueueEvent returns true, so an event it
            // refuses leaves the daily count unchanged.
            if (analyticsMessages.enqueueEvent(jsonObject)) {
                final JSONObject commitJson = new JSONObject();
                commitJson.put("total", trackNum);
                commitJson.put("update_time", currentTimeMillis);
                commitJson.put("last_day_total", total);
                lastDayProperties.commit(commitJson);
            }
        } catch (Exception e) {
            SALog.printStackTrace(e);
        }

        // Runs even when building the event threw, so a reached bulk size still requests a flush.
        if (analyticsMessages.isFlushBulkReached()) {
            flush();
        }
    }

    /**
     * Combines the stored super properties with dynamic ones via mergeSuperJSONObject and merges
     * the result into the given object; the stored set is a copy, so the store is untouched. A
     * null dynamicProperties fetches them from the registered callback.
     */
    private void mergeProperties(JSONObject properties, JSONObject dynamicProperties) {
        JSONObject superPropertiesCache = getSuperProperties();
        if (null == dynamicProperties) {
            dynamicProperties = getDynamicSuperProperties();
        }
        // 合并动态公共属性
        superPropertiesCache = SensorsDataUtils.mergeSuperJSONObject(dynamicProperties, superPropertiesCache);
        // 合并预制属性、公共属性、自定义属性，
        SensorsDataUtils.mergeJSONObject(superPropertiesCache, properties);
    }

    /**
     * The one debug option switches on both the debug level and the other levels of SALog.
     */
    private void initLogger(ConfigOptions configOptions) {
        boolean isDebugModel = configOptions.isDebugModel();
        SALog.setDebugMode(isDebugModel);
        SALog.setLogEnabled(isDebugModel);
    }

    /**
     * Order matters: the stores are loaded only after PersistentLoader.initLoader, and deviceId
     * and serialNum are set before getPresetProperties, which reads them.
     */
    public FantasyReport(Context context, ConfigOptions configOptions) {
        this.context = context;
        sConfigOptions = configOptions;
        initLogger(configOptions);

        PersistentLoader.initLoader(context);
        this.superProperties = (PersistentSuperProperties) PersistentLoader.loadPersistent("super_properties");
        this.lastDayProperties = (PersistentLastDayProperties) PersistentLoader.loadPersistent("last_day_data");
        this.taskManager = TrackTaskManager.getInstance();
        this.taskQueueThread = new TrackTaskManagerThread();
        this.analyticsMessages = AnalyticsMessages.getInstance(context, this);

        // 启动任务队列线程
        Thread task = new Thread(taskQueueThread, ThreadNameConstants.THREAD_TASK_QUEUE);
        task.start();
        // 启动上传线程，定时上传队列数据
        Thread uploadThread = new Thread(uploadTask, ThreadNameConstants.THREAD_LOOPER_UPLOAD);
        uploadThread.start();

        this.deviceId = SensorsDataUtils.getAndroidID(context);
        this.serialNum = SensorsDataUtils.getSerialNumber();

        this.presetProperties = getPresetProperties();
    }

    /**
     * Before init, logs an error and returns a fresh EmptyFantasyReport on each call instead of
     * null, so callers need no null check.
     */
    public static FantasyReport sharedInstance() {
        if (isNotInitialized()) {
            SALog.logError(LOG_TAG, "SDK不可用");
            return new EmptyFantasyReport();
        }

        return sInstance;
    }

    /**
     * Returns null when no callback is registered or when the callback or the type check throws,
     * so a failing callback does not stop tracking.
     */
    public JSONObject getDynamicSuperProperties() {
        JSONObject jsonObject;
        try {
            jsonObject = null;
            if (dynamicSuperProperties != null) {
                jsonObject = dynamicSuperProperties.getDynamicSuperProperties();
                SADataHelper.assertPropertyTypes(jsonObject);
            }
        } catch (Exception e) {
            SALog.printStackTrace(e);
            jsonObject = null;
        }
        return jsonObject;
    }

    /**
     * Does not flush on the caller's thread; the flush check is queued behind any track tasks
     * already waiting, so those events are enqueued first.
     */
    public void flush() {
        taskManager.enqueue(new Runnable() {
            @Override
            public void run() {
                try {
                    getAnalyticsMessages(FantasyReport.this).enqueueFlushCheck();
                } catch (Exception e) {
                    SALog.printStackTrace(e);
                }
            }
        });
    }

    public String getApplicationId() {
        return AppInfoUtils.getProcessName(context);
    }

    public String getAuthKey() {
        return sConfigOptions.getAuthKey();
    }

    /**
     * Values of zero or less become 1, e.g. 0 gives 1 and 50 gives 50.
     */
    public int getFlushBulkSize() {
        int flushBulkSize = sConfigOptions.getFlushBulkSize();
        return flushBulkSize > 0 ? flushBulkSize : 1;
    }

    public int getFlushInterval() {
        return sConfigOptions.getFlushInterval();
    }

    public IReportExceptionCallback getReportExceptionCallback() {
        return sConfigOptions.getReportExceptionCallback();
    }

    public JSONObject getRequestParams() {
        return sConfigOptions.getRequestParams();
    }

    public String getSdkVersion() {
        return "1.0.4";
    }

    public String getServerUrl() {
        return sConfigOptions.getServerUrl();
    }

    /**
     * Returns a deep copy made by reparsing the stored JSON text, so callers may change it freely;
     * a parse failure yields an empty object. Locks the same store object as the register and
     * unregister tasks.
     */
    public JSONObject getSuperProperties() {
        JSONObject jsonObject;
        synchronized (superProperties) {
            try {
                jsonObject = new JSONObject(getSuperPropertiesStore(this).get().toString());
            } catch (JSONException e) {
                SALog.printStackTrace(e);
                return new JSONObject();
            }
        }

        return jsonObject;
    }

    public boolean isDebugMode() {
        return sConfigOptions.isDebugModel();
    }

    /**
     * Carrier, device id, serial number and time-zone offset are added only when present, so a
     * missing value leaves its key out instead of storing null or an empty string. Width and
     * height are the first two entries of getDeviceSize.
     */
    public Map<String, Object> getPresetProperties() {
        HashMap<String, Object> presetProperties = new HashMap<String, Object>();
        presetProperties.put("$lib", "Android");
        presetProperties.put("$lib_version", this.getSdkVersion());
        presetProperties.put("$os", "Android");
        presetProperties.put("$os_version", DeviceUtils.getOS());
        presetProperties.put("$manufacturer", DeviceUtils.getManufacturer());
        presetProperties.put("$model", DeviceUtils.getModel());
        presetProperties.put("$app_version", AppInfoUtils.getAppVersionName(context));
        int[] deviceSize = DeviceUtils.getDeviceSize(context);
        presetProperties.put("$screen_width", deviceSize[0]);
        presetProperties.put("$screen_height", deviceSize[1]);
        String carrier = SensorsDataUtils.getCarrier(context);
        if (!TextUtils.isEmpty(carrier)) {
            presetProperties.put("$carrier", carrier);
        }

        if (!TextUtils.isEmpty(this.deviceId)) {
            presetProperties.put("$device_id", this.deviceId);
        }

        if (!TextUtils.isEmpty(this.serialNum)) {
            presetProperties.put("$serial_num", this.serialNum);
        }

        Integer zoneOffset = TimeUtils.getZoneOffset();
        if (null != zoneOffset) {
            presetProperties.put("$timezone_offset", zoneOffset);
        }
        presetProperties.put("$app_id", AppInfoUtils.getProcessName(context));
        presetProperties.put("$app_name", AppInfoUtils.getAppName(context));
        return Collections.unmodifiableMap(presetProperties);
    }

    /**
     * Replaces any earlier callback; passing null removes it.
     */
    public void registerDynamicSuperProperties(SensorsDataDynamicSuperProperties dynamicSuperProperties) {
        this.dynamicSuperProperties = dynamicSuperProperties;
    }

    /**
     * A null argument is ignored, and a value failing assertPropertyTypes is dropped with the
     * exception printed, leaving the store unchanged. Merge and commit run on the task executor
     * under the store's lock.
     */
    public void registerSuperProperties(final JSONObject superProperties) {
        taskManager.enqueue(new Runnable() {
            @Override
            public void run() {
                try {
                    if (null == superProperties) {
                        return;
                    }

                    SADataHelper.assertPropertyTypes(superProperties);
                    synchronized (getSuperPropertiesStore(FantasyReport.this)) {
                        JSONObject oldSuperProperties = getSuperPropertiesStore(FantasyReport.this).get();
                        JSONObject commitSuperProperties =
                                SensorsDataUtils.mergeSuperJSONObject(superProperties, oldSuperProperties);
                        getSuperPropertiesStore(FantasyReport.this).commit(commitSuperProperties);
                    }
                } catch (Exception e) {
                    SALog.printStackTrace(e);
                }
            }
        });
    }

    /**
     * An empty name or null properties drops the event silently; otherwise the properties object
     * is read only when the queued task runs on the executor.
     */
    public void track(String eventName, JSONObject properties) {
        if (!TextUtils.isEmpty(eventName) && null != properties) {
            taskManager.enqueue(() -> FantasyReport.this.trackEventNow(properties, eventName));
        }
    }

    /**
     * Removes the key from the object returned by the store and commits it back; a name not
     * present leaves the stored contents as they were.
     */
    public void unregisterSuperProperty(final String superPropertyName) {
        taskManager.enqueue(new Runnable() {
            @Override
            public void run() {
                try {
                    // 先查出存储的属性列表
                    synchronized (getSuperPropertiesStore(FantasyReport.this)) {
                        JSONObject oldSuperProperties = getSuperPropertiesStore(FantasyReport.this).get();
                        oldSuperProperties.remove(superPropertyName);
                        getSuperPropertiesStore(FantasyReport.this).commit(oldSuperProperties);
                    }
                } catch (Exception e) {
                    SALog.printStackTrace(e);
                }
            }
        });
    }
}
