/*
 * Keeps the upgrade module's persistent state in one private SharedPreferences file. That state
 * covers the daily popup count, the last popup time, the last update config ID and version code, a
 * reported task ID per behavior type, a report-after-upgrade flag, and the cached upgrade JSON.
 * init must run once to create the single instance from the application context, and only then
 * does getInstance return it. Getters fall back to 0, false or null when preferences are absent,
 * and setters write with apply. The cached JSON is stored as plain text and rebuilt into an
 * UpgradeData through UpgradeDataResult.parseUpgradeData on each read.
 */
package com.zalrelin.appupgrade;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.zalrelin.appupgrade.mapping.UpgradeData;
import com.zalrelin.appupgrade.mapping.UpgradeDataResult;

import org.json.JSONObject;

/** 升级模块的SharedPreferences使用封装 */
public class UpgradeSharedPreferences {
	private static final String PREFS_NAME = "com.zalrelin.appupgrade.UpgradeSp";
	private final SharedPreferences preferences;
	// key
	private static final String KEY_POPUP_TOTAL_ON_DAY = "key_popup_total_on_day";
	private static final String KEY_LAST_UPDATE_CONFIG_ID = "key_last_update_config_id";
	private static final String KEY_LAST_VERSION_CODE = "key_last_version_code";
	private static final String KEY_UPGRADE_DATA = "key_upgrade_data";
	private static final String KEY_REPORT_ON_UPGRADED = "key_report_on_upgraded";
	/**
	 * The behavior type number is appended to this prefix, so type 2 uses key "key_behavior_2" and
	 * each type keeps its own task ID.
	 */
	private static final String KEY_BEHAVIOR_PREFIX = "key_behavior_";
	private static final String KEY_LAST_POPUP_TIMESTAMP = "key_last_popup_timestamp";
	/**
	 * Assigned once by init and read by getInstance; it stays null until init has run.
	 */
	private static UpgradeSharedPreferences instance;

	private UpgradeSharedPreferences(Context context) {
		// The caller's context is used only to reach the application context and is not stored.
		Context appContext = context.getApplicationContext();
		preferences = appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}

	/**
	 * Throws instead of returning null, so any access before init fails at once.
	 */
	public static UpgradeSharedPreferences getInstance() {
		if (instance == null) {
			throw new RuntimeException("UpgradeSharedPreferences未初始化。");
		}
		return instance;
	}

	/**
	 * Only the first call builds the instance; later calls ignore their context argument and
	 * return the existing object.
	 */
	public static UpgradeSharedPreferences init(Context context) {
		if (instance == null) {
			synchronized (UpgradeSharedPreferences.class) {
				if (instance == null) {
					instance = new UpgradeSharedPreferences(context);
				}
			}
		}
		return instance;
	}

	// 各种类型的查询操作

	/**
	 * 查询key对应的long值
	 * @param type   类型
	 * @return  类型对应的已上报taskId
	 */
	public long getAlreadyReportTaskId(int type) {
		// Returns 0 when nothing has been stored for this type yet.
		if (preferences == null) {
			return 0;
		} else {
			// The key must be built the same way as in setAlreadyReportTaskId, or reads and writes
			// would use different entries.
			String key = KEY_BEHAVIOR_PREFIX + type;
			return preferences.getLong(key, 0);
		}
	}

	/**
	 * 获取上次弹框时间戳
	 *
	 * @return 上次弹框时间戳
	 */
	public long getLastPopupTimestamp() {
		if (preferences == null) {
			return 0;
		} else {
			return preferences.getLong(KEY_LAST_POPUP_TIMESTAMP, 0);
		}
	}

	/**
	 * 获取上次更新配置ID
	 *
	 * @return 上次更新配置ID
	 */
	public long getLastUpdateConfigId() {
		if (preferences == null) {
			return 0;
		} else {
			return preferences.getLong(KEY_LAST_UPDATE_CONFIG_ID, 0);
		}
	}

	/**
	 * 获取上次更新版本号
	 *
	 * @return 上次更新版本号
	 */
	public long getLastVersionCode() {
		if (preferences == null) {
			return 0;
		} else {
			return preferences.getLong(KEY_LAST_VERSION_CODE, 0);
		}
	}

	/**
	 * 获取当天弹框总数
	 *
	 * @return 当天弹框总数
	 */
	public int getPopupTotalOnDay() {
		if (preferences == null) {
			return 0;
		} else {
			return preferences.getInt(KEY_POPUP_TOTAL_ON_DAY, 0);
		}
	}

	/**
	 * 获取保存的UpgradeData对象
	 *
	 * @return 保存的UpgradeData对象
	 */
	public UpgradeData getUpgradeData() {
		if (preferences == null) {
			return null;
		} else {
			// Returns null when nothing is cached, when the string is empty, when it is not valid
			// JSON, or when the parser rejects it, for example when downloadUrl does not start
			// with "http".
			String json = preferences.getString(KEY_UPGRADE_DATA, null);
			if (TextUtils.isEmpty(json)) {
				return null;
			} else {
				try {
					JSONObject jsonObject = new JSONObject(json);
					return UpgradeDataResult.parseUpgradeData(jsonObject);
				} catch (Exception ignore) {
					return null;
				}
			}
		}
	}

	/**
	 * 升级后是否上报
	 *
	 * @return true表示升级后上报
	 */
	public boolean isReportOnUpgraded() {
		if (preferences == null) {
			return false;
		} else {
			return preferences.getBoolean(KEY_REPORT_ON_UPGRADED, false);
		}
	}


	public void setAlreadyReportTaskId(int type, long taskId) {
		if (preferences == null) {
			return;
		} else {
			String key = KEY_BEHAVIOR_PREFIX + type;
			// apply updates the in-memory values at once and writes the file in the background, so
			// an immediate getter sees the new value.
			preferences.edit().putLong(key, taskId).apply();
		}
	}

	/**
	 * 设置当前弹框时间戳
	 *
	 * @param timestamp 当前弹框时间戳
	 */
	public void setLastPopupTimestamp(long timestamp) {
		if (preferences == null) {
			return;
		} else {
			preferences.edit().putLong(KEY_LAST_POPUP_TIMESTAMP, timestamp).apply();
		}
	}

	/**
	 * 设置当前更新配置ID
	 *
	 * @param updateConfigId 当前更新配置ID
	 */
	public void setLastUpdateConfigId(long updateConfigId) {
		if (preferences == null) {
			return;
		} else {
			preferences.edit().putLong(KEY_LAST_UPDATE_CONFIG_ID, updateConfigId).apply();
		}
	}

	/**
	 * 设置当前版本号
	 *
	 * @param versionCode 当前版本号
	 */
	public void setLastVersionCode(long versionCode) {
		if (preferences == null) {
			return;
		} else {
			preferences.edit().putLong(KEY_LAST_VERSION_CODE, versionCode).apply();
		}
	}

	/**
	 * 设置当天弹框总数
	 *
	 * @param totalOnday 当天弹框总数
	 */
	public void setPopupTotalOnDay(int totalOnday) {
		if (preferences == null) {
			return;
		} else {
			preferences.edit().putInt(KEY_POPUP_TOTAL_ON_DAY, totalOnday).apply();
		}
	}

	/**
	 * 设置升级后是否上报
	 *
	 * @param isReport true表示升级后上报
	 */
	public void setReportOnUpgraded(boolean isReport) {
		if (preferences == null) {
			return;
		} else {
			preferences.edit().putBoolean(KEY_REPORT_ON_UPGRADED, isReport).apply();
		}
	}

	/**
	 * 保存UpgradeData json字符串
	 *
	 * @param upgradeDataJson UpgradeData json字符串
	 */
	public void setUpgradeData(String upgradeDataJson) {
		if (preferences == null) {
			return;
		} else {
			// The string is not checked here; it is validated only when getUpgradeData parses it.
			preferences.edit().putString(KEY_UPGRADE_DATA, upgradeDataJson).apply();
		}
	}
}
