// Stand-in for AllenVersionChecker (not served): a download mission. executeMission opens VersionActivity,
// which shows the version dialog; on commit the APK at the UIData's url is downloaded with okhttp into the
// app's files, reporting progress to the listener and the downloading dialog.
package com.allenliu.versionchecklib.v2.builder;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.allenliu.versionchecklib.callback.APKDownloadListener;
import com.allenliu.versionchecklib.v2.callback.CustomDownloadingDialogListener;
import com.allenliu.versionchecklib.v2.callback.Listeners;
import com.allenliu.versionchecklib.v2.ui.VersionActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownloadBuilder {
    public static DownloadBuilder current;

    public final UIData uiData;
    public boolean showDownloadFailDialog, showDownloadingDialog = true, silentDownload, forceRedownload;
    public int newestVersionCode;
    public Listeners.ForceUpdateListener forceUpdateListener;
    public APKDownloadListener apkDownloadListener;
    public Listeners.CustomVersionDialogListener customVersionDialogListener;
    public CustomDownloadingDialogListener customDownloadingDialogListener;
    public Listeners.CommitClickListener readyDownloadCommitClickListener;

    public DownloadBuilder(UIData uiData) {
        this.uiData = uiData;
    }

    public DownloadBuilder setShowDownloadFailDialog(boolean show) {
        showDownloadFailDialog = show;
        return this;
    }

    public DownloadBuilder setShowDownloadingDialog(boolean show) {
        showDownloadingDialog = show;
        return this;
    }

    public DownloadBuilder setSilentDownload(boolean silent) {
        silentDownload = silent;
        return this;
    }

    public DownloadBuilder setForceRedownload(boolean force) {
        forceRedownload = force;
        return this;
    }

    public DownloadBuilder setNewestVersionCode(int versionCode) {
        newestVersionCode = versionCode;
        return this;
    }

    public DownloadBuilder setForceUpdateListener(Listeners.ForceUpdateListener listener) {
        forceUpdateListener = listener;
        return this;
    }

    public DownloadBuilder setApkDownloadListener(APKDownloadListener listener) {
        apkDownloadListener = listener;
        return this;
    }

    public DownloadBuilder setCustomVersionDialogListener(Listeners.CustomVersionDialogListener listener) {
        customVersionDialogListener = listener;
        return this;
    }

    public DownloadBuilder setCustomDownloadingDialogListener(CustomDownloadingDialogListener listener) {
        customDownloadingDialogListener = listener;
        return this;
    }

    public DownloadBuilder setReadyDownloadCommitClickListener(Listeners.CommitClickListener listener) {
        readyDownloadCommitClickListener = listener;
        return this;
    }

    /**
     * Opens VersionActivity directly from the given context and hands it this builder through the
     * static current. AllenVersionChecker itself runs a mission through its own service first.
     */
    public void executeMission(Context context) {
        current = this;
        context.startActivity(new Intent(context, VersionActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public File apkFile(Context context) {
        return new File(context.getFilesDir(), "versionchecklib/" + newestVersionCode + ".apk");
    }

    public interface Progress {
        void onProgress(int progress);

        void onDone(File file);
    }

    /** Downloads on a worker thread and calls back on the main thread; a file already there is reused unless forceRedownload. */
    public void download(Context context, Progress progress) {
        File file = apkFile(context);
        Handler main = new Handler(Looper.getMainLooper());
        if (file.isFile() && !forceRedownload) {
            main.post(() -> progress.onDone(file));
            return;
        }
        new Thread(() -> {
            File part = new File(file.getPath() + ".part");
            try (Response response = new OkHttpClient().newCall(new Request.Builder().url(uiData.getDownloadUrl()).build()).execute()) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) throw new IOException("HTTP " + response.code());
                file.getParentFile().mkdirs();
                long total = body.contentLength(), read = 0;
                int last = -1;
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(part)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                        read += n;
                        int p = total > 0 ? (int) (read * 100 / total) : 0;
                        if (p != last) {
                            last = p;
                            main.post(() -> progress.onProgress(p));
                        }
                    }
                }
                if (!part.renameTo(file)) throw new IOException("cannot write " + file);
                main.post(() -> progress.onDone(file));
            } catch (IOException | RuntimeException e) {
                part.delete();
                main.post(() -> progress.onDone(null));
            }
        }).start();
    }
}
