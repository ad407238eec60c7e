package com.quadalio.core.api;

/**
 * SDK 崩溃错误监听器, 上传崩溃信息
 */
public interface CrashListener {

    /**
     * Receives each Throwable the SDK reports, passed as the caught exception itself.
     */
    void uploadException(Throwable e);
}
