/*
 * Plugin that stores one random ANDROID_ID in Robolectric's settings as each test's application
 * state is set up.
 */
package com.lanrolor.fantasyhouse;

import android.provider.Settings;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import java.security.SecureRandom;

/**
 * The host's part of the device: Android gives each device an ANDROID_ID, readable through
 * Settings.System as App.onCreate reads it, before any app starts. Robolectric's settings hold none.
 */
public class HostDevice implements TestEnvironmentLifecyclePlugin {
    /**
     * Made once per JVM, so all tests share it; %016x pads to 16 hex digits, so 255 gives
     * 00000000000000ff.
     */
    private static final String ANDROID_ID = String.format("%016x", new SecureRandom().nextLong());

    @Override
    public void onSetupApplicationState() {
        Settings.System.putString(null, Settings.Secure.ANDROID_ID, ANDROID_ID);
    }
}
