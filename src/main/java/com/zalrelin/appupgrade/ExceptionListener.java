/*
 * Receives errors from failed requests, failed reports and invalid upgrade data.
 */
package com.zalrelin.appupgrade;

import androidx.annotation.NonNull;

public interface ExceptionListener {
    void onException(@NonNull Throwable ex);
}
