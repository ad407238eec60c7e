/*
 * Names given to the task-queue and periodic upload threads started by FantasyReport.
 */
package com.zalrelin.report;

/**
 * 在 SDK 内部用到的线程的名字常量
 *
 */
public interface ThreadNameConstants {
    String THREAD_LOOPER_UPLOAD = "Ft.UploadThread";
    String THREAD_TASK_QUEUE = "Ft.TaskQueueThread";
}
