/*
 * Reports errors to the Bugly crash service through CrashReport and keeps the tag and start time
 * of the current timing run for dt. It can also append timestamped lines to a log file on external
 * storage. getDebugFileNameByDate builds a per-day name of the kind writeLog accepts as its
 * filename.
 */
package com.jalvabex.baselib.utils;

import android.os.Environment;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.tencent.bugly.crashreport.CrashReport;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class LogUtils {
    /**
     * Starts a new timing run when none has begun, the tag changes or isInit is set, recording the
     * tag and the current time. Repeating the same tag keeps the earlier start.
     */
    public static void dt(String tag, String msg, boolean isInit) {
        long current = System.currentTimeMillis();
        if (lastTimestamp == 0 || !tag.equals(lastTag) || isInit) {
            lastTag = tag;
            lastTimestamp = current;
        }
    }
    public static final String FILE_ROOT_DIRECTORY = "loginfo";
    /**
     * Zero means no run has started yet, which makes dt record a start.
     */
    private static long lastTimestamp;
    private static String lastTag="LogUtils";

    public static void dt(String tag, String msg) {
        dt(tag, msg, false);
    }

    public static void v(String tag, String msg) {
    }

    public static void d(String tag, String msg) {
    }

    public static void i(String tag, String msg) {
    }

    public static void w(String tag, String msg) {
    }

    public static void e(String tag, String msg) {
    }

    public static void error(String msg) {
        // Wraps the message in a RuntimeException, so the report carries a stack trace from this
        // point.
        error(new RuntimeException(msg));
    }

    public static void error(Throwable throwable) {
        //上报异常到 Bugly
        CrashReport.postCatchedException(throwable);
    }

    public static void writeLogToFile(String content, String filename) {
    }

    public static void writeLogToFile(String content) {
    }


    /**
     * Writes only when external storage is mounted. It creates loginfo and then loginfo/log one
     * level at a time, and appends to debuglog.log unless filename is non-empty. Each line starts
     * with a millisecond timestamp and ends with CRLF. Being synchronized keeps lines from
     * concurrent callers from interleaving. Errors are printed and swallowed, and the writer is
     * closed in finally.
     */
    private synchronized static void writeLog(String content, String filename) {
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            BufferedWriter bw = null;
            try {
                File rootDir = new File(Environment.getExternalStorageDirectory()
                        + File.separator + FILE_ROOT_DIRECTORY);
                if (!rootDir.exists()) {
                    rootDir.mkdir();
                }
                rootDir = new File(rootDir + File.separator + "log");
                if (!rootDir.exists()) {
                    rootDir.mkdir();
                }
                String logPath = rootDir + File.separator + "debuglog.log";

                if (!TextUtils.isEmpty(filename)) {
                    logPath = rootDir + File.separator + filename;
                }
                bw = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(
                        logPath, true)));
                Calendar cal = Calendar.getInstance();
                cal.setTimeInMillis(System.currentTimeMillis());
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS ");
                bw.write(df.format(cal.getTime()));
                bw.write(content);
                bw.write(LINE_BREAK);
                bw.flush();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    if (bw != null) {
                        bw.close();
                    }
                } catch (Exception err2) {
                    err2.printStackTrace();
                }
            }
        }
    }


    /**
     * A prefix app yields app_yyyy_MM_dd.log, with the current local date filled in.
     */
    public static String getDebugFileNameByDate(@NonNull String prefixName) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(System.currentTimeMillis());
        SimpleDateFormat df = new SimpleDateFormat("yyyy_MM_dd");
        return prefixName + "_" + df.format(cal.getTime()) + ".log";
    }


    private static final String LINE_BREAK = "\r\n";
}
