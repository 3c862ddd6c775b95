/*
 * Declares callbacks for an expired token and for a part's status change, both keyed by upload id.
 */
package com.velveria.oc.m01.velnobex.uplode;

public interface UploadStatusCallback {

    void onTokenExpired(String uploadId);

    void onStatusChanged(int type, String uploadId, int partIndex);

}
