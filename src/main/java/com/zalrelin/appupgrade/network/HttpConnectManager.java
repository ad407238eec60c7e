/*
 * Keeps one lazily created, process-wide instance that runs submitted Runnables on a fixed pool of
 * four threads. getInstance uses double-checked locking on the volatile field, so concurrent first
 * calls build only one instance. When four tasks are already running, execute queues any further
 * task.
 */
package com.zalrelin.appupgrade.network;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HttpConnectManager {

    private ExecutorService executor = Executors.newFixedThreadPool(4);

    private static volatile HttpConnectManager instance;

    public static HttpConnectManager getInstance() {
        if(instance == null) {
            synchronized (HttpConnectManager.class) {
                if(instance == null) {
                    instance = new HttpConnectManager();
                }
            }
        }
        return instance;
    }

    private HttpConnectManager() {}

    public void execute(Runnable task) {
        executor.execute(task);
    }

}
