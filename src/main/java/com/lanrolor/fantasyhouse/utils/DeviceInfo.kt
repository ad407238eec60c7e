/*
 * Reads the device serial number through the route each Android version allows, and returns an
 * empty string when it cannot be read.
 */
package com.lanrolor.fantasyhouse.utils

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat

object DeviceInfo {
    /**
     * 获取设备的序列号。
     * @param context 上下文对象，用于获取Android设备的序列号。
     * @return 设备序列号的字符串表示。
     */
    @SuppressLint("HardwareIds", "PrivateApi")
    fun getSerialNumber(context: Context): String {
        var serialNumber = ""
        // 对于Android 9及以上版本，推荐使用Build.getSerial()获取序列号，但需要权限。
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Without READ_PHONE_STATE the call is skipped and the empty string is returned.
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                try {
                    serialNumber = Build.getSerial()
                } catch (exception: Exception) {
                    exception.printStackTrace()
                }
            }
        // 对于Android 7.1及以上版本，可以直接使用Build.SERIAL获取序列号。
        } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
            serialNumber = Build.SERIAL
        // 对于Android 7.0及以下版本，通过系统属性"ro.serialno"获取序列号。
        } else {
            try {
                // SystemProperties is not in the public SDK, so its static get(String) is reached
                // by reflection. A missing class or method lands in the catch and leaves the empty
                // string.
                val systemProperties = Class.forName("android.os.SystemProperties")
                val method = systemProperties.getMethod("get", String::class.java)
                // The receiver argument is ignored because get is static.
                serialNumber = method.invoke(systemProperties, "ro.serialno") as String
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
        }
        return serialNumber
    }
}
