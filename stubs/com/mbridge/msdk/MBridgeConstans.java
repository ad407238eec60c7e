// Stand-in for the Mintegral ad SDK (not served): property keys.
package com.mbridge.msdk;

public class MBridgeConstans {
    public static final String PLACEMENT_ID = "placement_id";
}
