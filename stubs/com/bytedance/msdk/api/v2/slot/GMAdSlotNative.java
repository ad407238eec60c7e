// Stand-in for the GroMore mediation SDK (not served): an ad slot.
package com.bytedance.msdk.api.v2.slot;

public class GMAdSlotNative extends GMAdSlot {
    public static class Builder extends GMAdSlot.Builder<Builder> {
        public GMAdSlotNative build() {
            return fill(new GMAdSlotNative());
        }
    }
}
