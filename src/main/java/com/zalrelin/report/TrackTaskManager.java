/*
 * Holds one process-wide unbounded queue of Runnables: any thread adds tasks, and the task-queue
 * thread removes them, waiting with takeTask or not waiting with pollTask.
 */
package com.zalrelin.report;

import java.util.concurrent.LinkedBlockingQueue;

/**
 * description：上报任务管理器,使用线程安全的队列管理上报任务
 * <p>
 * 添加任务和读取任务是两个线程.
 */
public class TrackTaskManager {

    private final LinkedBlockingQueue<Runnable> taskQueue;
    private static TrackTaskManager instance;

    private TrackTaskManager() {
        taskQueue = new LinkedBlockingQueue<Runnable>();
    }

    /**
     * Synchronized so concurrent first calls create a single instance, shared by FantasyReport and
     * TrackTaskManagerThread.
     */
    public static synchronized TrackTaskManager getInstance() {
        try {
            if (instance == null) {
                instance = new TrackTaskManager();
            }
        } catch (Exception e) {
            SALog.printStackTrace(e);
        }
        return instance;
    }

    /**
     * The queue is unbounded, so put does not wait for space.
     */
    public void enqueue(Runnable trackEvenTask) {
        try {
            taskQueue.put(trackEvenTask);
        } catch (Exception e) {
            SALog.printStackTrace(e);
        }
    }

    /**
     * Returns null at once when the queue is empty.
     */
    public Runnable pollTask() {
        try {
            return taskQueue.poll();
        } catch (Exception e) {
            SALog.printStackTrace(e);
        }
        return null;
    }

    /**
     * Waits until a task arrives; an interrupt, as sent by stop, makes it return null.
     */
    public Runnable takeTask() {
        try {
            return taskQueue.take();
        } catch (Exception e) {
            SALog.printStackTrace(e);
        }
        return null;
    }
}
