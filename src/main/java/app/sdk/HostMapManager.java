/*
 * Holds the process-wide HostMap used for lookups. refresh replaces current with whatever
 * HostMap.refresh returns, including null, and clear drops it and deletes the cache file. Lookups
 * read only current and never trigger a fetch.
 */
package app.sdk;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import logging.ErrorReporter;

import java.io.IOException;
import java.net.InetAddress;
import java.net.URL;
import java.util.List;

/**
 * 全局的hostMap管理
 */
public final class HostMapManager {
    /**
     * Guarded by this instance's lock in every method here. While it is null every lookup misses.
     */
    @Nullable
    public HostMap current = null;

    /**
     * Creates the single instance lazily under the class lock, so concurrent first calls share one
     * object.
     */
    public static HostMapManager getInstance() {
        synchronized (HostMapManager.class) {
            if (instance == null) {
                instance = new HostMapManager();
            }
            return instance;
        }
    }

    /**
     * A URL that fails to parse is reported and gives false. Otherwise the host is looked up
     * exactly as URL.getHost returns it.
     */
    public boolean hasHostOfUrl(String url) {
        String host;
        try {
            host = new URL(url).getHost();
        } catch (IOException e) {
            ErrorReporter.report(e);
            return false;
        }
        return hasAddresses(host);
    }

    @Nullable
    public List<InetAddress> getAddresses(String hostname) {
        if (TextUtils.isEmpty(hostname)) {
            return null;
        }

        synchronized (this) {
            if (current == null) {
                return null;
            }
            // Lookup is by exact HashMap key, so the hostname must match the stored spelling and
            // case.
            return current.getHostMap().get(hostname);
        }
    }

    public boolean hasAddresses(String hostname) {
        List<InetAddress> list = getAddresses(hostname);
        return (list != null) && !list.isEmpty();
    }

    public void clear(Context context) {
        synchronized (this) {
            current = null;
            HostMap.deleteFile(context);
        }
    }

    /**
     * The lock is held across the network fetch inside HostMap.refresh, so getAddresses on other
     * threads waits until that fetch finishes.
     */
    public void refresh(Context context, @Nullable final String configHost) {
        synchronized (this) {
            HostMap map = HostMap.refresh(context, configHost);
            current = map;
        }
    }


    public static HostMapManager instance;
}
