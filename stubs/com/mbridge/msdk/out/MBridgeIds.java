// Stand-in for the Mintegral ad SDK (not served): the ids of an ad unit.
package com.mbridge.msdk.out;

public class MBridgeIds {
    public final String placementId, unitId;

    public MBridgeIds(String placementId, String unitId) {
        this.placementId = placementId;
        this.unitId = unitId;
    }

    @Override
    public String toString() {
        return "MBridgeIds{placementId=" + placementId + ", unitId=" + unitId + "}";
    }
}
