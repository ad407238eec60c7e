/*
 * Tells whether the calling process is the app's main one. It finds its own pid among the running
 * processes and compares that entry's name with the package name.
 */
package com.jalvabex.baselib.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

import java.util.List;

public class ProcessUtils {

    /**
     * The main process is the one named after the package; other processes of the app carry a
     * suffix. False when this process is not found among the running ones.
     */
    public static boolean isMainProcess(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager == null ? null : manager.getRunningAppProcesses();
        if (processes == null) return false;
        int pid = Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            // The loop stops at the first entry with this pid. For package p, a process named
            // p:sync gives false and one named p gives true.
            if (info.pid == pid) return context.getPackageName().equals(info.processName);
        }
        return false;
    }
}
