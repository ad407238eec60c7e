/*
 * Turns the server's upgrade response into an UpgradeData, or null when the response is unusable.
 * parseJson lets HttpBaseResult read the common fields first, then parses the "data" sub-object
 * into the data field. The static parseUpgradeData is also called by UpgradeSharedPreferences to
 * rebuild the cached JSON, so both paths apply the same rules. Four keys are required, the rest
 * are optional, and the download URL must start with "http".
 */
package com.zalrelin.appupgrade.mapping;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.zalrelin.appupgrade.network.mapping.HttpBaseResult;
import com.zalrelin.appupgrade.utils.LogUtils;

import org.json.JSONObject;

/** 升级数据请求结果 */
public class UpgradeDataResult extends HttpBaseResult {
	public UpgradeData data;

	@Nullable
	public static UpgradeData parseUpgradeData(JSONObject jsonObject) {
		// A null input gives null, so a missing "data" object leaves data null without an
		// exception.
		if (jsonObject == null) {
			return null;
		} else {
			try {
				UpgradeData upgradeData = new UpgradeData();
				UpgradeData.AppInfo appInfo = new UpgradeData.AppInfo();
				// getLong, getInt and getString throw when updateConfigId, upgradeMode, popupMode
				// or downloadUrl are missing or cannot be converted; the catch below then returns
				// null.
				upgradeData.setUpdateConfigId(jsonObject.getLong("updateConfigId"));
				// optString gives an empty string for a missing key, so these text fields never
				// fail the parse.
				upgradeData.setTaskName(jsonObject.optString("taskName"));
				upgradeData.setUpdateTitle(jsonObject.optString("updateTitle"));
				upgradeData.setUpdateContent(jsonObject.optString("updateContent"));
				upgradeData.setUpdateVersion(jsonObject.optString("updateVersion"));
				upgradeData.setUpgradeMode(jsonObject.getInt("upgradeMode"));
				upgradeData.setPopupMode(jsonObject.getInt("popupMode"));
				upgradeData.setDownloadUrl(jsonObject.getString("downloadUrl"));
				// Each cross-package setter runs only when its key is present, so absent keys
				// leave the field at 0 or null.
				if (jsonObject.has("crossPackageAwakenType")) {
					upgradeData.setCrossPackageAwakenType(jsonObject.optInt("crossPackageAwakenType"));
				}
				if (jsonObject.has("crossPackageTitle")) {
					upgradeData.setCrossPackageTitle(jsonObject.optString("crossPackageTitle"));
				}
				if (jsonObject.has("crossPackageContent")) {
					upgradeData.setCrossPackageContent(jsonObject.optString("crossPackageContent"));
				}
				if (jsonObject.has("crossPackageButtonText")) {
					upgradeData.setCrossPackageButtonText(jsonObject.optString("crossPackageButtonText"));
				}
				JSONObject jsonApp = jsonObject.optJSONObject("appInfo");
				if (jsonApp != null) {
					appInfo.setPackageName(jsonApp.optString("packageName"));
					appInfo.setVersionCode(jsonApp.optLong("versionCode"));
					appInfo.setVersionName(jsonApp.optString("versionName"));
					appInfo.setShowName(jsonApp.optString("showName"));
					appInfo.setPackageSize(jsonApp.optLong("packageSize", 0));
					upgradeData.setAppInfo(appInfo);
				}
				String downloadUrl = upgradeData.getDownloadUrl();
				if (TextUtils.isEmpty(downloadUrl) || !downloadUrl.startsWith("http")) {
					return null;
				} else {
					// rawData is set only on success, from the whole object, so a cached copy can
					// be parsed again by this same method.
					upgradeData.setRawData(jsonObject.toString());
					return upgradeData;
				}
			} catch (Exception e) {
				LogUtils.e("解析\"UpgradeData\"JSON异常", e);
				return null;
			}
		}
	}

	@Override
	public HttpBaseResult parseJson(JSONObject jsonObject) {
		super.parseJson(jsonObject);
		// Null when the response has no "data" object or when parseUpgradeData rejects it.
		this.data = parseUpgradeData(jsonObject.optJSONObject("data"));
		return this;
	}
}
