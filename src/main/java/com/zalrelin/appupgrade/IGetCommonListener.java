/*
 * Callback for an asynchronous call, receiving either a failure message or a typed result.
 */
package com.zalrelin.appupgrade;

public interface IGetCommonListener<T>{
    void onFailed(String message);
    void onSuccess(T result);
}
