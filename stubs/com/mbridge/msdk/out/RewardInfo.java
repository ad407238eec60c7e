// Stand-in for the Mintegral ad SDK (not served): the reward of a closed video.
package com.mbridge.msdk.out;

public class RewardInfo {
    public final boolean completeView;

    public RewardInfo(boolean completeView) {
        this.completeView = completeView;
    }
}
