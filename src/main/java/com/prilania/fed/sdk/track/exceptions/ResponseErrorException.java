/*
 * A checked exception with only message and cause constructors, adding no state of its own.
 */
package com.prilania.fed.sdk.track.exceptions;

public class ResponseErrorException extends Exception {
    public ResponseErrorException(String message) {
        super(message);
    }

    public ResponseErrorException(Throwable cause) {
        super(cause);
    }
}
