/*
 * A checked exception holding either a message or an underlying cause, nothing more.
 */
package com.prilania.fed.sdk.track.exceptions;

public class InvalidDataException extends Exception {
    public InvalidDataException(String message) {
        super(message);
    }

    public InvalidDataException(Throwable cause) {
        super(cause);
    }
}
