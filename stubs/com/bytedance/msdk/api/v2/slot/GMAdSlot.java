// Stand-in for the GroMore mediation SDK (not served): what every ad slot asks for.
package com.bytedance.msdk.api.v2.slot;

public abstract class GMAdSlot {
    public int adCount = 1, adStyleType, width, height;

    @SuppressWarnings("unchecked")
    public abstract static class Builder<B extends Builder<B>> {
        final int[] values = {1, 0, 0, 0};

        public B setAdCount(int count) { values[0] = count; return (B) this; }
        public B setAdStyleType(int type) { values[1] = type; return (B) this; }
        public B setImageAdSize(int width, int height) { values[2] = width; values[3] = height; return (B) this; }
        /**
         * From setMuted down, each setter drops its argument in this stub, unlike the real GroMore
         * builder, which keeps these options for the request.
         */
        public B setMuted(boolean muted) { return (B) this; }
        public B setVolume(float volume) { return (B) this; }
        public B setDownloadType(int type) { return (B) this; }
        public B setOrientation(int orientation) { return (B) this; }
        public B setUserID(String userId) { return (B) this; }
        public B setRewardName(String name) { return (B) this; }
        public B setRewardAmount(int amount) { return (B) this; }
        public B setBannerSize(int size) { return (B) this; }
        public B setAllowShowCloseBtn(boolean allow) { return (B) this; }
        public B setSplashPreLoad(boolean preload) { return (B) this; }
        public B setSplashButtonType(int type) { return (B) this; }
        public B setGMAdSlotGDTOption(com.bytedance.msdk.api.v2.GMAdSlotGDTOption option) { return (B) this; }

        <S extends GMAdSlot> S fill(S slot) {
            slot.adCount = values[0];
            slot.adStyleType = values[1];
            slot.width = values[2];
            slot.height = values[3];
            return slot;
        }
    }
}
