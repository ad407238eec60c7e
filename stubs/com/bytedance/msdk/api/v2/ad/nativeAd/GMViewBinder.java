// Stand-in for the GroMore mediation SDK (not served): which views of the app's own layout show the ad's parts.
package com.bytedance.msdk.api.v2.ad.nativeAd;

public class GMViewBinder {
    public final int layoutId;

    GMViewBinder(int layoutId) {
        this.layoutId = layoutId;
    }

    public static class Builder {
        private final int layoutId;

        public Builder(int layoutId) {
            this.layoutId = layoutId;
        }

        /**
         * View ids are dropped here; the real binder keeps them to fill the layout.
         */
        public Builder titleId(int id) { return this; }
        public Builder descriptionTextId(int id) { return this; }
        public Builder iconImageId(int id) { return this; }
        public Builder mediaViewIdId(int id) { return this; }
        public Builder groupImage1Id(int id) { return this; }
        public Builder groupImage2Id(int id) { return this; }
        public Builder groupImage3Id(int id) { return this; }

        public GMViewBinder build() {
            return new GMViewBinder(layoutId);
        }
    }
}
