/*
 * Mutable bean for one upgrade behavior report. It holds the channel, the reporting app's version
 * name and code, its package name, a behavior type, two device identifiers, the update config ID,
 * a download URL and a remark. Nothing is validated, so strings default to null and numbers to 0
 * until their setters run.
 */
package com.zalrelin.appupgrade.mapping;

/**
 * 升级上传参数
 */
@SuppressWarnings("unused")
public class UpgradeReportData {
	private String channel;//渠道标志
	private String versionName;//上报请求版本名称
	/**
	 * Paired with versionName; stored as a long like the version codes elsewhere in the module.
	 */
	private long appVersionCode;//上报请求版本号
	private String packageName;//包名
	/**
	 * Behavior type code, 0 until set.
	 */
	private int behavior;//行为类型
	private String sensorid;//设备sensorid
	/**
	 * Same ID that UpgradeData.getUpdateConfigId returns for an offer.
	 */
	private long updateConfigId;//升级ID
	private String deviceSerialNum;//设备序列号
	private String downloadUrl;//上报下载链接
	/**
	 * Free-form extra information; never read or checked in this class.
	 */
	private String remark;//附加信息

	public UpgradeReportData() {
	}

	//get
	public long getAppVersionCode() {
		return appVersionCode;
	}

	public int getBehavior() {
		return behavior;
	}

	public String getChannel() {
		return channel;
	}

	public String getDeviceSerialNum() {
		return deviceSerialNum;
	}

	public String getDownloadUrl() {
		return downloadUrl;
	}

	public String getPackageName() {
		return packageName;
	}

	public String getRemark() {
		return remark;
	}

	public String getSensorid() {
		return sensorid;
	}

	public long getUpdateConfigId() {
		return updateConfigId;
	}

	public String getVersionName() {
		return versionName;
	}

	//set
	public void setAppVersionCode(long appVersionCode) {
		this.appVersionCode = appVersionCode;
	}

	public void setBehavior(int behavior) {
		this.behavior = behavior;
	}

	public void setChannel(String channel) {
		this.channel = channel;
	}

	public void setDeviceSerialNum(String deviceSerialNum) {
		this.deviceSerialNum = deviceSerialNum;
	}

	public void setDownloadUrl(String downloadUrl) {
		this.downloadUrl = downloadUrl;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public void setSensorid(String sensorid) {
		this.sensorid = sensorid;
	}

	public void setUpdateConfigId(long updateConfigId) {
		this.updateConfigId = updateConfigId;
	}

	public void setVersionName(String versionName) {
		this.versionName = versionName;
	}

	@Override
	public String toString() {
		// Lists all ten fields, with strings in single quotes and null values printed as null.
		return "UpgradeReportData{" +
				"channel='" + channel + '\'' +
				", versionName='" + versionName + '\'' +
				", appVersionCode=" + appVersionCode +
				", packageName='" + packageName + '\'' +
				", behavior=" + behavior +
				", sensorid='" + sensorid + '\'' +
				", updateConfigId=" + updateConfigId +
				", deviceSerialNum='" + deviceSerialNum + '\'' +
				", downloadUrl='" + downloadUrl + '\'' +
				", remark='" + remark + '\'' +
				'}';
	}
}
