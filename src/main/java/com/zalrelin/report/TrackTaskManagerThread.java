/*
 * Moves tasks from the shared TrackTaskManager queue onto a one-thread executor, so they run one
 * after another in enqueue order, off the threads that enqueued them. stop sets a flag and
 * interrupts the waiting take; run then submits whatever is still queued and shuts the executor
 * down.
 */
package com.zalrelin.report;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TrackTaskManagerThread implements Runnable {
    private TrackTaskManager taskManager;
    private static final String LOG_TAG = "TrackTaskManagerThread";

    private ExecutorService executor;
    //核心线程池数量
    private static final int THREAD_POOL_SIZE = 1;
    private volatile boolean stopped = false;
    /**
     * Recorded at the start of run so stop, called from another thread, can interrupt a wait in
     * takeTask.
     */
    private volatile Thread runner;

    public TrackTaskManagerThread() {
        try {
            taskManager = TrackTaskManager.getInstance();
            executor = Executors.newFixedThreadPool(THREAD_POOL_SIZE);
        } catch (Exception e) {
            SALog.printStackTrace(e);
        }
    }

    public boolean isStopped() {
        return stopped;
    }

    public void stop() {
        stopped = true;
        Thread t = runner;
        if (t != null) {
            t.interrupt();
        }
    }

    @Override
    public void run() {
        try {
            runner = Thread.currentThread();
            SALog.logDebug(LOG_TAG, "开始线程");
            while (!stopped) {
                SALog.logDebug(LOG_TAG, "开始第1个循环");
                // Null when the wait was interrupted by stop().
                Runnable task = taskManager.takeTask();
                if (task == null) {
                    continue;
                }
                SALog.logDebug(LOG_TAG, "执行第1个循环上报任务");
                executor.execute(task);
            }

            // After stop, remaining tasks are still submitted until the queue is empty; shutdown
            // then lets submitted tasks finish but accepts no new ones.
            while (true) {
                SALog.logDebug(LOG_TAG, "开始第2个循环");
                Runnable task = taskManager.pollTask();
                if (task == null) {
                    SALog.logDebug(LOG_TAG, "线程池关闭");
                    executor.shutdown();
                    break;
                }
                SALog.logDebug(LOG_TAG, "执行第2个循环上报任务");
                executor.execute(task);
            }
        } catch (Exception e) {
            SALog.printStackTrace(e);
        }
    }
}
