/*
 * Checks whether the device has a usable network, and passes redirect handling on to HttpUtils.
 */
package com.zalrelin.appupgrade.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;

import java.net.HttpURLConnection;
import java.net.MalformedURLException;

public class NetworkUtils {

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        // From API 23 the active network's capabilities are checked; older versions fall back to
        // NetworkInfo.isConnected.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            NetworkCapabilities capabilities = manager.getNetworkCapabilities(manager.getActiveNetwork());
            // Missing capabilities give false.
            return capabilities != null && isNetworkValid(capabilities);
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * A network over wifi, cellular or ethernet.
     */
    public static boolean isNetworkValid(NetworkCapabilities capabilities) {
        // Other transports, such as Bluetooth, count as no network.
        return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET);
    }

    public static String getLocation(HttpURLConnection connection, String originUrl) throws MalformedURLException {
        return HttpUtils.getLocation(connection, originUrl);
    }

    public static boolean needRedirects(int responseCode) {
        return HttpUtils.needRedirects(responseCode);
    }
}
