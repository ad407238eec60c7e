// Stand-in for the GroMore mediation SDK (not served): the user's segment (its channel).
package com.bytedance.msdk.api.v2;

public class GMConfigUserInfoForSegment {
    private String channel;

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getChannel() {
        return channel;
    }
}
