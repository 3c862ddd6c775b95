/*
 * NetworkError subtype that marks a failure to decode reply bytes.
 */
package com.prilania.android.blepile.module;

public class ParseError extends NetworkError {

    public ParseError(Exception e) {
        super(e);
    }

}
