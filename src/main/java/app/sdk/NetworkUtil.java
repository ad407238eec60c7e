/*
 * Reports whether the device has an active connection, optionally restricted to given
 * ConnectivityManager network types. It returns false or null, rather than throwing, when
 * ACCESS_NETWORK_STATE is not granted.
 */
package app.sdk;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Process;

import androidx.annotation.NonNull;

import fs.fs.do_.fs.if_.for_.device.DeviceUtils;

/**
 * 获取网络信息类。
 */
public final class NetworkUtil {
    /**
     * Gets the system service through the application context. Returns null without the
     * permission, without a ConnectivityManager, or when no network is active.
     */
    public static NetworkInfo getActiveNetworkInfo(Context context) {

        if (!DeviceUtils.hasPermission(context, "android.permission.ACCESS_NETWORK_STATE")) {
            return null;
        }

        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext().getSystemService(Context
                .CONNECTIVITY_SERVICE);
        if (cm == null) {
            return null;
        }

        return cm.getActiveNetworkInfo();
    }

    /**
     * 判断WiFi网络是否可用
     */
    public static boolean isConnected(@NonNull Context context) {
        // Only TYPE_WIFI counts here. A call with just a context binds to this overload rather
        // than the varargs one, so checking for any network needs an explicit empty array.
        return isConnected(context, ConnectivityManager.TYPE_WIFI);
    }

    /**
     * 判断特定网络是否可用
     */
    public static boolean isConnected(@NonNull Context context, @NonNull int... networkTypes) {
        // 通过ConnectivityManager判断网络是否可用还需要权限:ACCESS_NETWORK_STATE
        int permResult = context.checkPermission("android.permission.ACCESS_NETWORK_STATE", Process.myPid(), context.getApplicationInfo().uid);
        // 没有权限
        if (permResult != PackageManager.PERMISSION_GRANTED) {
            return false;
        } else {
            // 获取当前活动网络信息
            NetworkInfo active = getActiveNetworkInfo(context);
            if (active == null || !active.isConnected()) {
                return false;
            }

            // An empty type list accepts any connected network.
            if (networkTypes.length == 0) {
                return true;
            }

            // For example, asking for TYPE_WIFI and TYPE_MOBILE while mobile is active returns
            // true, but asking for TYPE_WIFI alone returns false.
            int netType = active.getType();
            for (int requestedType : networkTypes) {
                if (requestedType == netType) {
                    return true;
                }
            }
            return false;
        }
    }
}
