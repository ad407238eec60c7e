/*
 * Holds a string code and message, and toString renders both for logs, such as
 * AdError{code='3001', msg=...}.
 */
package com.quadalio.core.ad.data;

import androidx.annotation.NonNull;

/**
 * An error handed to the app's ad listeners.
 */
public class AdError {
    public final String code;
    public final String msg;

    public AdError(String code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    @NonNull
    @Override
    public String toString() {
        return "AdError{code='" + code + "', msg='" + msg + "'}";
    }
}
