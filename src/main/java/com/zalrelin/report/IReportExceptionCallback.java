package com.zalrelin.report;

/**
 * 遇到异常的上报回调函数
 * <p>
 */
public interface IReportExceptionCallback {
    /**
     * 遇到异常时的回调
     * @param throwable Throwable
     */
    void onException(Throwable throwable);
}
