/*
 * Checks connectivity and handles HTTP redirects for callers that follow them by hand:
 * needRedirects tests the status, then getLocation gives the next absolute URL.
 */
package com.zalrelin.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;

import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class NetworkUtils {

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // On Android 6 and later, only the active network counts, and only over Wi-Fi,
            // cellular or Ethernet; no active network or no capabilities gives false.
            NetworkCapabilities capabilities = manager.getNetworkCapabilities(manager.getActiveNetwork());
            return capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                    || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                    || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET));
        }
        // Older versions use the NetworkInfo connection check instead.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * 301, 302 and 307 are followed.
     */
    public static boolean needRedirects(int responseCode) {
        // 307 is written as a number because HttpURLConnection has no constant for it; 303 and 308
        // are not followed.
        return responseCode == HttpURLConnection.HTTP_MOVED_PERM
                || responseCode == HttpURLConnection.HTTP_MOVED_TEMP
                || responseCode == 307;
    }

    /**
     * The Location header, made absolute against the original URL. Null when there is none.
     */
    public static String getLocation(HttpURLConnection connection, String originUrl) throws MalformedURLException {
        String location = connection.getHeaderField("Location");
        if (TextUtils.isEmpty(location)) {
            return null;
        }
        // Resolves relative locations: a Location of "/z", for example, keeps the origin's scheme
        // and host and replaces the path with /z. A malformed origin throws.
        return new URL(new URL(originUrl), location).toString();
    }
}
