/*
 * Keeps events as files under the private app directory fantasy-report/log. Each append adds a
 * comma and the event JSON to one collector file. pack renames that file to dlog_ plus the current
 * millis, so the next append starts a fresh collector. query turns each dlog_ file into an
 * EventFile holding a JSON array, removing files whose timestamp is over three days old or whose
 * content is empty. delete removes a file after upload, and all public methods synchronize on the
 * store.
 */
package com.zalrelin.report;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.zalrelin.utils.file.FileIOUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

@SuppressWarnings("FieldCanBeLocal, unused")
public class EventStore {
    private static final String COLLECTOR_FILE_NAME = "log_collector";
    private static final String FILE_PREFIX = "dlog_";
    private static final String DIR_NAME = "fantasy-report";
    private static final String LOG_DIR_NAME = "log";

    private static final String LOG_TAG = "EventStore";

    //3 day
    private static final int MAX_FILE_AGE_MILLIS = 3 * 24 * 60 * 60 * 1000;
    private Context context;


    public EventStore(Context context) {
        this.context = context.getApplicationContext();
    }


    private File getCollectorFile() {
        String logDir = getLogDir();
        String path = logDir + File.separator + COLLECTOR_FILE_NAME;
        return new File(path);
    }

    private File getTimedLogFile(long timestamp) {
        String logDir = getLogDir();
        String path = logDir + File.separator + FILE_PREFIX + timestamp;
        return new File(path);
    }

    /**
     * Creates only the last directory level when it is missing; if that fails it returns an empty
     * string, so paths built from it start with the bare separator.
     */
    private String getLogDir() {
        String dir = context.getDir(DIR_NAME, Context.MODE_PRIVATE).getAbsolutePath()
                + File.separator + LOG_DIR_NAME;
        //create if not exists
        File file = new File(dir);
        boolean exists = file.exists() && file.isDirectory();
        if (!exists) {
            exists = file.mkdir();
        }

        if (exists) {
            return dir;
        } else {
            return "";
        }
    }

    /**
     * Returns null instead of throwing for text Long.parseLong rejects, so such files skip the age
     * check.
     */
    private Long parseTimestamp(String str) {
        try {
            return Long.parseLong(str);
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Drops the first comma, the one written before the first event, so ",{"a":1},{"b":2}" becomes
     * "[{"a":1},{"b":2}]"; null or blank content gives an empty string.
     */
    private String readEventsArray(File file) {
        String eventsString = FileIOUtils.readFile2String(file);
        if (eventsString == null || TextUtils.isEmpty(eventsString)) {
            return "";
        }
        String trim = eventsString.trim().replaceFirst(",", "");
        if (!TextUtils.isEmpty(trim)) {
            return "[" + trim + "]";
        } else {
            return "";
        }
    }

    /**
     * Renames only an existing, non-empty collector file, so pack gives false when nothing was
     * logged since the last roll.
     */
    private synchronized boolean rollLogFile() {
        SALog.i(LOG_TAG, "renameLogFile");
        File collectorFile = getCollectorFile();
        boolean exist = collectorFile.exists() && collectorFile.isFile();
        if (exist && collectorFile.length() > 0L) {
            File timedLogFile = getTimedLogFile(System.currentTimeMillis());
            return collectorFile.renameTo(timedLogFile);
        }
        return false;
    }

    public synchronized boolean append(@NonNull JSONObject eventElement) throws IOException {
        return writeLog(eventElement);
    }

    public synchronized boolean delete(@NonNull String filePath) {
        return new File(filePath).delete();
    }

    public synchronized boolean pack() {
        return rollLogFile();
    }


    /**
     * Reads regular files whose names start with dlog_ and ignores the rest, including the
     * collector; expired or empty files are deleted after the scan.
     */
    @NonNull
    public synchronized List<EventFile> query() {
        SALog.i(LOG_TAG, "query");
        List<EventFile> array = new ArrayList<>();
        List<String> needDeleteFilePaths = new ArrayList<>();

        File file = new File(getLogDir());
        if (!file.exists()) {
            return Collections.emptyList();
        }
        File[] files = file.listFiles();
        if (files == null || files.length <= 0) {
            return Collections.emptyList();
        }
        for (File eventFile : files) {
            String name = eventFile.getName();
            boolean endWith = eventFile.isFile() && name.startsWith(FILE_PREFIX);
            if (endWith) {
                String timestampStr = name.replace(FILE_PREFIX, "");
                String absolutePath = eventFile.getAbsolutePath();

                if (!TextUtils.isEmpty(timestampStr)) {
                    Long timestamp = parseTimestamp(timestampStr);
                    // A positive timestamp suffix is compared with the current time, and files
                    // more than 259,200,000 ms (three days) old are deleted without being read.
                    if (timestamp != null && timestamp > 0L) {
                        //超过3天
                        if (System.currentTimeMillis() - timestamp > MAX_FILE_AGE_MILLIS) {
                            needDeleteFilePaths.add(absolutePath);
                            continue;
                        }
                    }
                }
                String eventsString = readEventsArray(eventFile);
                if (TextUtils.isEmpty(eventsString)) {
                    //删除无效文件
                    needDeleteFilePaths.add(absolutePath);
                } else {
                    array.add(new EventFile(absolutePath, eventsString));
                }
            }
        }

        if (!needDeleteFilePaths.isEmpty()) {
            SALog.i(LOG_TAG, "删除过期或无效文件" + needDeleteFilePaths.size() + "个。" + needDeleteFilePaths.toString());
            for (String filePatch : needDeleteFilePaths) {
                delete(filePatch);
            }
        }
        return array;
    }

    /**
     * Creates the collector when no regular file exists at its path and gives false if that fails.
     * It then appends "," plus the event JSON, the leading comma that readEventsArray later
     * strips.
     */
    public synchronized boolean writeLog(@NonNull JSONObject eventElement) throws IOException {
        SALog.i(LOG_TAG, "writeLog eventElement=" + eventElement);
        File collectorFile = getCollectorFile();
        boolean exists = collectorFile.exists();
        boolean file = exists && collectorFile.isFile();
        if (!file) {
            boolean newFile = collectorFile.createNewFile();
            if (!newFile) {
                return false;
            }
        }
        FileIOUtils.writeFileFromString(collectorFile, "," + eventElement, true);
        return true;
    }
}
