/*
 * Wraps the failure that stopped the request as its cause, so callers can rethrow or inspect it.
 */
package com.zalrelin.appupgrade.network.exceptions;

/**
 * The request could not be made: the connection failed.
 */
public class ConnectErrorException extends Exception {

    public ConnectErrorException(Throwable cause) {
        super(cause);
    }
}
