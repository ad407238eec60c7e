/*
 * Base for full-screen GroMore goods. On show it registers a skip-prompt activity lifecycle
 * callback with the Application, but only when both GroMoreInitializer.displaySkip and a
 * per-instance flag are true. On teardown it destroys that callback and unregisters it.
 */
package com.quadalio.gromore.goods;

import android.app.Activity;
import android.app.Application;

import com.quadalio.common.base.BaseAdGoods;
import com.quadalio.common.component.TTFullActivityLifecycleCallbacks;
import com.quadalio.common.data.AdEntity;
import com.quadalio.common.listener.IThirdAdListener;
import com.quadalio.gromore.GroMoreInitializer;

/**
 * @ClassName: BaseGroMoreFullGoods
 * @Description: BaseGroMoreFullGoods
 */
public abstract class BaseGroMoreFullGoods<T> extends BaseAdGoods<T> {

    /**
     * 局部标记是否配置跳过
     */
    private boolean localTTFullAdSkipPrompt = false;

    private final TTFullActivityLifecycleCallbacks callback;

    /**
     * Null until show runs; onDestroy uses it to unregister, so a destroy before any show skips
     * unregistering.
     */
    private Application application;

    public BaseGroMoreFullGoods(T material, AdEntity entity, IThirdAdListener listener) {
        super(material, entity, listener);
        callback = new TTFullActivityLifecycleCallbacks();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (callback != null) {
            callback.destroy();
        }
        if (application != null) {
            application.unregisterActivityLifecycleCallbacks(callback);
        }
    }

    public void setLocalTTFullAdSkipPrompt(boolean localTTFullAdSkipPrompt) {
        this.localTTFullAdSkipPrompt = localTTFullAdSkipPrompt;
    }

    @Override
    public void show(Activity activity) {
        super.show(activity);
        application = activity.getApplication();
        // The local flag defaults to false, so setLocalTTFullAdSkipPrompt(true) must be called
        // before show or no callback is registered.
        if (GroMoreInitializer.displaySkip && localTTFullAdSkipPrompt) {
            application.registerActivityLifecycleCallbacks(callback);
        }
    }
}
