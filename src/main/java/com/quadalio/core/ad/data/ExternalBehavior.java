/*
 * Holds the fixed settings for one external-link button tied to an ad space. The two flags are
 * stored as ints and read as booleans by comparing them with 1, so any other value, such as 2 or
 * -1, counts as off. spaceId, behaviorId and sdkType are stored but have no getters here.
 */
package com.quadalio.core.ad.data;

/**
 * 外链行为对象
 */
public class ExternalBehavior {
    private final int spaceId; // 广告位的ID
    private final int behaviorId; // 外链行为ID
    private final String sdkType; // 外链行为所属SDK
    private final int animationState;// 是否开启动画（1开启 0不开启）
    private final int redSpotState;// 是否开启红点（1开启 0不开启）
    private final String text;// 按钮文本内容
    private final int noAdvertisementTime;// 不广告时间

    public ExternalBehavior(int spaceId, int behaviorId, String sdkType, int animationState, int redSpotState, String text, int noAdvertisementTime) {
        this.spaceId = spaceId;
        this.behaviorId = behaviorId;
        this.sdkType = sdkType;
        this.animationState = animationState;
        this.redSpotState = redSpotState;
        this.text = text;
        this.noAdvertisementTime = noAdvertisementTime;
    }

    /**
     * 是否开启动画（1开启 0不开启）
     */
    public boolean enableAnimationState() {
        // Returns true only for exactly 1.
        return animationState == 1;
    }

    /**
     * 是否开启红点（1开启 0不开启）
     */
    public boolean enableRedSpotState() {
        return redSpotState == 1;
    }

    /**
     * 不广告时间
     */
    public int getNoAdvertisementTime() {
        // Returned as stored; no unit or range is applied here.
        return noAdvertisementTime;
    }

    /**
     * 按钮文本内容
     */
    public String getText() {
        return text;
    }
}
