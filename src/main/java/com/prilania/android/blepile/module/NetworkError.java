/*
 * Checked exception for failed requests; it wraps its cause and can store a network time in
 * milliseconds.
 */
package com.prilania.android.blepile.module;

public class NetworkError extends Exception {

    public NetworkError(Exception e) {
        super(e);
    }

    private long networkTimeMs;

    public void setNetworkTimeMs(long timeMs) {
        networkTimeMs = timeMs;
    }

}
