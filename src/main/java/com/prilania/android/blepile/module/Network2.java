/*
 * Single blocking call that turns a request into a NetworkResponse.
 */
package com.prilania.android.blepile.module;

public interface Network2 {
    NetworkResponse performRequest(Request request) throws NetworkError;
}
