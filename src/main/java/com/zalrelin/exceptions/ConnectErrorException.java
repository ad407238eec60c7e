/*
 * Checked exception that wraps the connection failure; its message becomes the cause's toString.
 */
package com.zalrelin.exceptions;

/**
 * The events could not be sent: the connection failed.
 */
public class ConnectErrorException extends Exception {

    public ConnectErrorException(Throwable cause) {
        super(cause);
    }
}
