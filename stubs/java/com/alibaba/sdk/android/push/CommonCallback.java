package com.alibaba.sdk.android.push;

/**
 * Stand-in for Aliyun push (EMAS): the callback a push registration answers.
 */
public interface CommonCallback {
    void onSuccess(String response);

    void onFailed(String errorCode, String errorMessage);
}
