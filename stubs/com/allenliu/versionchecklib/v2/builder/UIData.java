// Stand-in for AllenVersionChecker (not served): what the version dialog shows and where the APK is.
package com.allenliu.versionchecklib.v2.builder;

import android.os.Bundle;

public class UIData {
    private final Bundle versionBundle = new Bundle();
    private String downloadUrl, title, content;

    public static UIData create() {
        return new UIData();
    }

    public UIData setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
        return this;
    }

    public UIData setTitle(String title) {
        this.title = title;
        return this;
    }

    public UIData setContent(String content) {
        this.content = content;
        return this;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public Bundle getVersionBundle() {
        return versionBundle;
    }
}
