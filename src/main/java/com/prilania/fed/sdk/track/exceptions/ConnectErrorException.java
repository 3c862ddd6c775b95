/*
 * A checked exception built from either a message or a wrapped cause, adding no fields.
 */
package com.prilania.fed.sdk.track.exceptions;

public class ConnectErrorException extends Exception {
    public ConnectErrorException(String message) {
        super(message);
    }

    public ConnectErrorException(Throwable cause) {
        super(cause);
    }
}
