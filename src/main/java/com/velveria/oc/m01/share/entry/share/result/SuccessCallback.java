/*
 * Declares a callback whose single method takes and returns nothing.
 */
package com.velveria.oc.m01.share.entry.share.result;

public interface SuccessCallback {
	void onSuccess();
}
