/*
 * Holds one upgrade offer as a plain serializable bean. It carries the config ID, display texts,
 * target version, upgrade and popup modes, download URL, cross-package awaken fields and a nested
 * AppInfo describing the package. UpgradeDataResult.parseUpgradeData fills it and also keeps the
 * source JSON in rawData. The mode constants give the expected values of upgradeMode and
 * popupMode, but no setter checks them.
 */
package com.zalrelin.appupgrade.mapping;

import java.io.Serializable;

/** 升级数据 */
@SuppressWarnings("unused")
public class UpgradeData implements Serializable {
	/**
	 * An explicit serialVersionUID keeps serialized copies readable after compatible class
	 * changes; changing it makes older serialized copies fail to deserialize.
	 */
	private static final long serialVersionUID = -1021057317435413763L;
	//升级模式：1普通升级，2强制更新
	public static final int UPGRADE_MODE_NORMAL = 1;
	public static final int UPGRADE_MODE_FORCE = 2;
	//弹框模式：1每次启动弹框，2每天一次
	public static final int POPUP_MODE_START_APP = 1;
	public static final int POPUP_MODE_ONCE_A_DAY = 2;
	/**
	 * Set by parseUpgradeData to the full source JSON object only after parsing succeeds; toString
	 * leaves this field out.
	 */
	private String rawData;//原始Json字符串数据
	private long updateConfigId;//更新配置ID
	private String taskName;//任务名称
	private String updateTitle;//更新标题
	private String updateContent;//更新内容
	private String updateVersion;//更新版本
	/**
	 * Expected to be UPGRADE_MODE_NORMAL (1) or UPGRADE_MODE_FORCE (2); the setter stores any int
	 * as given.
	 */
	private int upgradeMode;//升级模式：1普通升级，2强制更新
	/**
	 * Expected to be POPUP_MODE_START_APP (1) or POPUP_MODE_ONCE_A_DAY (2).
	 */
	private int popupMode;//弹框模式：1每次启动弹框，2每天一次
	private String downloadUrl;//下载地址
	/**
	 * Null when the source JSON had no appInfo object.
	 */
	private AppInfo appInfo;//升级包信息
	/**
	 * Left at 0, and the three cross-package strings at null, when the source JSON lacks those
	 * keys.
	 */
	private int crossPackageAwakenType;//跨包唤起类型
	private String crossPackageTitle;//跨包唤起标题
	private String crossPackageButtonText;//跨包唤起按钮文字
	private String crossPackageContent;//跨包唤起内容

	public UpgradeData() {
	}

	public AppInfo getAppInfo() {
		return appInfo;
	}

	public int getCrossPackageAwakenType() {
		return crossPackageAwakenType;
	}

	public String getCrossPackageButtonText() {
		return crossPackageButtonText;
	}

	public String getCrossPackageContent() {
		return crossPackageContent;
	}

	public String getCrossPackageTitle() {
		return crossPackageTitle;
	}

	public String getDownloadUrl() {
		return downloadUrl;
	}

	public int getPopupMode() {
		return popupMode;
	}

	public String getRawData() {
		return rawData;
	}

	public String getTaskName() {
		return taskName;
	}

	public long getUpdateConfigId() {
		return updateConfigId;
	}

	public String getUpdateContent() {
		return updateContent;
	}

	public String getUpdateTitle() {
		return updateTitle;
	}

	public String getUpdateVersion() {
		return updateVersion;
	}

	public int getUpgradeMode() {
		return upgradeMode;
	}

	public void setAppInfo(AppInfo appInfo) {
		this.appInfo = appInfo;
	}

	public void setCrossPackageAwakenType(int crossPackageAwakenType) {
		this.crossPackageAwakenType = crossPackageAwakenType;
	}

	public void setCrossPackageButtonText(String crossPackageButtonText) {
		this.crossPackageButtonText = crossPackageButtonText;
	}

	public void setCrossPackageContent(String crossPackageContent) {
		this.crossPackageContent = crossPackageContent;
	}

	public void setCrossPackageTitle(String crossPackageTitle) {
		this.crossPackageTitle = crossPackageTitle;
	}

	public void setDownloadUrl(String downloadUrl) {
		this.downloadUrl = downloadUrl;
	}

	public void setPopupMode(int popupMode) {
		this.popupMode = popupMode;
	}

	public void setRawData(String rawData) {
		this.rawData = rawData;
	}

	public void setTaskName(String taskName) {
		this.taskName = taskName;
	}

	public void setUpdateConfigId(long updateConfigId) {
		this.updateConfigId = updateConfigId;
	}

	public void setUpdateContent(String updateContent) {
		this.updateContent = updateContent;
	}

	public void setUpdateTitle(String updateTitle) {
		this.updateTitle = updateTitle;
	}

	public void setUpdateVersion(String updateVersion) {
		this.updateVersion = updateVersion;
	}

	public void setUpgradeMode(int upgradeMode) {
		this.upgradeMode = upgradeMode;
	}

	@Override
	public String toString() {
		// Includes every field except rawData; appInfo is printed through its own toString, or as
		// "null".
		return "UpgradeData{" +
				"updateConfigId=" + updateConfigId +
				", taskName='" + taskName + '\'' +
				", updateTitle='" + updateTitle + '\'' +
				", updateContent='" + updateContent + '\'' +
				", updateVersion='" + updateVersion + '\'' +
				", upgradeMode=" + upgradeMode +
				", popupMode=" + popupMode +
				", downloadUrl='" + downloadUrl + '\'' +
				", appInfo=" + appInfo +
				", crossPackageAwakenType=" + crossPackageAwakenType +
				", crossPackageTitle='" + crossPackageTitle + '\'' +
				", crossPackageButtonText='" + crossPackageButtonText + '\'' +
				", crossPackageContent='" + crossPackageContent + '\'' +
				'}';
	}

	/** 升级包信息 */
	public static class AppInfo implements Serializable {
		/**
		 * The parser fills these fields with opt getters, so a missing string becomes empty and a
		 * missing number becomes 0.
		 */
		private static final long serialVersionUID = -3259730122785631660L;
		private String packageName;
		private long versionCode;
		private String versionName;
		private String showName;
		/**
		 * Defaults to 0 when the source JSON gives no packageSize.
		 */
		private long packageSize;

		public AppInfo() {
		}

		public String getPackageName() {
			return packageName;
		}

		public long getPackageSize() {
			return packageSize;
		}

		public String getShowName() {
			return showName;
		}

		public long getVersionCode() {
			return versionCode;
		}

		public String getVersionName() {
			return versionName;
		}

		public void setPackageName(String packageName) {
			this.packageName = packageName;
		}

		public void setPackageSize(long packageSize) {
			this.packageSize = packageSize;
		}

		public void setShowName(String showName) {
			this.showName = showName;
		}

		public void setVersionCode(long versionCode) {
			this.versionCode = versionCode;
		}

		public void setVersionName(String versionName) {
			this.versionName = versionName;
		}

		@Override
		public String toString() {
			return "AppInfo{" +
					"packageName='" + packageName + '\'' +
					", versionCode=" + versionCode +
					", versionName='" + versionName + '\'' +
					", showName='" + showName + '\'' +
					", packageSize=" + packageSize +
					'}';
		}
	}
}
