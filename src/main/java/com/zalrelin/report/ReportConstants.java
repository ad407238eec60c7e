package com.zalrelin.report;

/**
 * 上报常量
 * <p>
 */
interface ReportConstants {
    /**
     * 日志标签
     */
    String LOG_TAG = "FantasyReport";
}
