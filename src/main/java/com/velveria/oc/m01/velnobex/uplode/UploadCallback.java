/*
 * Declares the callbacks an upload reports through: start with bucket and key, batch progress over
 * an image list, success or error with a server response, completion with the uploaded list and
 * ids, integer progress, and cancellation.
 */
package com.velveria.oc.m01.velnobex.uplode;

import com.jalsania.apigetway.response.BaseResponse;
import com.jalsania.data.bean.UploadImageBean;

import java.util.List;

public interface UploadCallback {

    void onUploadStart(String bucketName, String objectKey);

    void onBatchProgress(int index, List<UploadImageBean> list, int uploadType);

    void onUploadSuccess(BaseResponse<Object> response, String objectKey);

    void onUploadError(BaseResponse<Object> response);

    void onUploadComplete(List<UploadImageBean> list, String objectKey, List<String> bucketName, String id);

    void onProgress(int arg);

    void onCancel();

}
