/*
 * Carries only the message it is built with, which is read back through getMessage().
 */
package com.zalrelin.appupgrade.network.exceptions;

/**
 * The server answered with another status than 200. The message holds the status code.
 */
public class ResponseErrorException extends Exception {

    public ResponseErrorException(String message, int httpCode) {
        super(message);
    }
}
