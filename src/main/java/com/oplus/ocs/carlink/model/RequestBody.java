/*
 * Carries one request as a fixed RequestType plus a mutable message and an optional params string.
 * The type is final and set only through a constructor, while message and params can be replaced
 * later through setters. The class is final, so no subclass can override these accessors.
 */
package com.oplus.ocs.carlink.model;

import androidx.annotation.Keep;

import androidx.annotation.NonNull;

@Keep
public final class RequestBody {
    private final RequestType requestType;
    /**
     * Defaults to an empty string, and only the one-argument constructor keeps this default.
     */
    private String message = "";
    /**
     * Has no initializer, so it is null unless the three-argument constructor or setParams
     * supplies it; toString prints it without quotes.
     */
    private String params;

    public RequestBody(RequestType requestType) {
        this.requestType = requestType;
    }

    public RequestBody(RequestType requestType, String message) {
        this.requestType = requestType;
        this.message = message;
    }

    public RequestBody(RequestType requestType, String message, String params) {
        this.requestType = requestType;
        this.message = message;
        this.params = params;
    }

    @NonNull
    public final RequestType getRequestType() {
        return requestType;
    }

    public final String getMessage() {
        return message;
    }

    public final void setMessage(String str) {
        this.message = str;
    }

    public final String getParams() {
        return params;
    }

    public final void setParams(String str) {
        this.params = str;
    }

    @NonNull
    @Override
    public final String toString() {
        return "RequestBody{" + "requestType=" + requestType + ", message='" + message + '\'' + ", params=" + params
                + '}';
    }
}
