/*
 * Checked exception for an unsuccessful collector answer, carrying the caller's message as its
 * detail text.
 */
package com.zalrelin.exceptions;

/**
 * The collector answered, but not with success. The message holds the status code.
 */
public class ResponseErrorException extends Exception {

    public ResponseErrorException(String message, int httpCode) {
        super(message);
    }
}
