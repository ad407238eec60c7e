// Stand-in for the Funshion ad SDK (not served): its worker threads.
package com.funshion.video.task;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FSExecutor {
    private static final FSExecutor INSTANCE = new FSExecutor();
    private ExecutorService executor;

    public static FSExecutor getInstance() {
        return INSTANCE;
    }

    public synchronized void init() {
        if (executor == null) executor = Executors.newCachedThreadPool();
    }
}
