// Stand-in for the GroMore mediation SDK (not served): told when the configuration has loaded.
package com.bytedance.msdk.api.v2;

public interface GMSettingConfigCallback {
    void configLoad();
}
