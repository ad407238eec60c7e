/*
 * Holds a fixed record of one ad's SDK, type, ad space, app and ad ids and eCPM, plus a show
 * duration that can be changed. AggregateListenerTransferStation builds one from an AdEntity for
 * each listener call, filling adSpaceId and adSpaceName from the entity's position fields. That
 * path never sets showDuration, so it stays 0 unless setShowDuration is called.
 */
package com.quadalio.core.ad.data;

import androidx.annotation.NonNull;

/**
 * 广告信息
 */
public class AdInfo {
    /**
     * The only non-final field; it starts at 0 and changes only through setShowDuration.
     */
    private long showDuration;
    private final String sdkType;// SDK类型
    private final String sdkTypeName;// SDK类型名称
    private final int adType;// 广告类型
    private final String adTypeName;// 广告类型名称
    private final int adSpaceId;  // 广告位ID
    private final String adSpaceName;// 广告位名称
    private final String appId;// 应用ID
    private final String adId;// 广告ID
    private final double ecpm;// 广告的eCPM值

    /**
     * The order is sdkType, sdkTypeName, adType, adTypeName, adSpaceId, adSpaceName, appId, adId,
     * ecpm; swapping two neighbouring String arguments still compiles.
     */
    public AdInfo(String sdkType, String sdkTypeName, int adType, String adTypeName, int adSpaceId, String adSpaceName, String appId, String adId, double ecpm) {
        this.sdkType = sdkType;
        this.adType = adType;
        this.sdkTypeName = sdkTypeName;
        this.adTypeName = adTypeName;
        this.adSpaceId = adSpaceId;
        this.adSpaceName = adSpaceName;
        this.appId = appId;
        this.adId = adId;
        this.ecpm = ecpm;
    }

    public String getAdId() {
        return adId;
    }

    public int getAdSpaceId() {
        return adSpaceId;
    }

    public String getAdSpaceName() {
        return adSpaceName;
    }

    public int getAdType() {
        return adType;
    }

    public String getAdTypeName() {
        return adTypeName;
    }

    public String getAppId() {
        return appId;
    }

    /**
     * Copied from AdEntity.getEcpm() when built by the transfer station.
     */
    public double getEcpm() {
        return ecpm;
    }

    public String getSdkType() {
        return sdkType;
    }

    public String getSdkTypeName() {
        return sdkTypeName;
    }

    public long getShowDuration() {
        return showDuration;
    }

    public void setShowDuration(long showDuration) {
        this.showDuration = showDuration;
    }

    @NonNull
    @Override
    public String toString() {
        // Leaves out showDuration, so two records that differ only in duration print the same
        // text.
        return "AdInfo{" +
                "sdkType='" + sdkType + '\'' +
                ", sdkTypeName='" + sdkTypeName + '\'' +
                ", adType=" + adType +
                ", adTypeName='" + adTypeName + '\'' +
                ", adSpaceId=" + adSpaceId +
                ", adSpaceName='" + adSpaceName + '\'' +
                ", appId='" + appId + '\'' +
                ", adId='" + adId + '\'' +
                ", ecpm=" + ecpm +
                '}';
    }
}
