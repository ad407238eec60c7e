// Stand-in for the GroMore mediation SDK (not served): its start options; the app id is kept.
package com.bytedance.msdk.api.v2;

public class GMAdConfig {
    public final String appId;

    GMAdConfig(String appId) {
        this.appId = appId;
    }

    public static class Builder {
        private String appId;

        public Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        /**
         * Ignored here, like debug and privacy; the real builder keeps them.
         */
        public Builder setAppName(String appName) {
            return this;
        }

        public Builder setDebug(boolean debug) {
            return this;
        }

        public Builder setPrivacyConfig(GMPrivacyConfig config) {
            return this;
        }

        public GMAdConfig build() {
            return new GMAdConfig(appId);
        }
    }
}
