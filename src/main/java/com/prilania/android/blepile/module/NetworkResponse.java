package com.prilania.android.blepile.module;

import java.util.Map;

/**
 * What the pile answered to one request: status 0 = answered (data holds the frame, null when the
 * wait timed out), 1 = not connected, 2 = the write did not start, 3 = interrupted while waiting.
 */
public class NetworkResponse {
    public final int statusCode;
    public final Map<String, String> headers;
    public final byte[] data;

    public NetworkResponse(int statusCode, Map<String, String> headers, byte[] data) {
        this.statusCode = statusCode;
        this.headers = headers;
        this.data = data;
    }
}
