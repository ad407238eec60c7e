// Stand-in for the GroMore mediation SDK (not served): the GDT options a slot passes on.
package com.bytedance.msdk.api.v2;

public class GMAdSlotGDTOption {
    public static class Builder {
        public GMAdSlotGDTOption build() {
            return new GMAdSlotGDTOption();
        }
    }
}
