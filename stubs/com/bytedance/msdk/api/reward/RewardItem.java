// Stand-in for the GroMore mediation SDK (not served): a verified reward.
package com.bytedance.msdk.api.reward;

public class RewardItem {
    public final boolean rewardVerify;
    public final float amount;
    public final String rewardName;

    public RewardItem(boolean rewardVerify, float amount, String rewardName) {
        this.rewardVerify = rewardVerify;
        this.amount = amount;
        this.rewardName = rewardName;
    }
}
