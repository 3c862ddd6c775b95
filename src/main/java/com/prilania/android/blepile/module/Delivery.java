/*
 * Contract for handing a request's parsed response or error back to its listener.
 */
package com.prilania.android.blepile.module;

public interface Delivery {
    public void postResponse(Request request, Response2 response);
    public void postError(Request request, NetworkError error);
}
