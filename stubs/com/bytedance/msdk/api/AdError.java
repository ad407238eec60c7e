// Stand-in for the GroMore mediation SDK (not served): an ad error.
package com.bytedance.msdk.api;

public class AdError {
    public final int code;
    public final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /** The stand-in's answer for a space it cannot serve. */
    public static AdError noFill() {
        return new AdError(20005, "no fill");
    }

    @Override
    public String toString() {
        return "AdError{code=" + code + ", message=" + message + "}";
    }
}
