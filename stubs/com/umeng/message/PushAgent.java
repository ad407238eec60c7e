// Stand-in for the UMeng push SDK (not served): keeps the registered token callback, the click handler and
// the tags, readable back; there is no push service here, so no token arrives.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.common.inter.ITagManager;
import com.umeng.message.entity.UMessage;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

public class PushAgent {
    public interface NotificationClickHandler {
        void handleMessage(Context context, UMessage message);
    }

    public static class TagManager {
        public interface TCallBack {
            void onMessage(boolean isSuccess, ITagManager.Result result);
        }

        public final Set<String> tags = new LinkedHashSet<>();

        /**
         * Always reports success, at once on the calling thread, while the UMeng SDK sends the
         * tags to its server first and can report failure.
         */
        public void addTags(TCallBack callBack, String... tags) {
            this.tags.addAll(Arrays.asList(tags));
            callBack.onMessage(true, new ITagManager.Result());
        }
    }

    private static PushAgent instance;
    private String resourcePackageName;
    private IUmengRegisterCallback registerCallback;
    private NotificationClickHandler notificationClickHandler;
    private final TagManager tagManager = new TagManager();

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) instance = new PushAgent();
        return instance;
    }

    public String getResourcePackageName() {
        return resourcePackageName;
    }

    public void setResourcePackageName(String name) {
        resourcePackageName = name;
    }

    public void register(IUmengRegisterCallback callback) {
        registerCallback = callback;
    }

    public IUmengRegisterCallback getRegisterCallback() {
        return registerCallback;
    }

    public void setNotificationClickHandler(NotificationClickHandler handler) {
        notificationClickHandler = handler;
    }

    public NotificationClickHandler getNotificationClickHandler() {
        return notificationClickHandler;
    }

    public TagManager getTagManager() {
        return tagManager;
    }
}
