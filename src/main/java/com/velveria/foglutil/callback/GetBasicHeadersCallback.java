package com.velveria.foglutil.callback;

import java.util.HashMap;

/**
 * Asked for the gateway headers before the SDK sends a request to path; returns the headers to
 * send, usually the given map with the app's values added.
 */
public interface GetBasicHeadersCallback {
    HashMap<String, String> getHeaders(String path, HashMap<String, String> headers);
}
