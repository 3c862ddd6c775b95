package com.jalsania.apigetway.listener;

import com.jalsania.apigetway.response.BaseResponse;

/**
 * Outcome of a gateway operation such as the key-suite activation.
 */
public interface ApiListener<T> {
    void onSucceed(BaseResponse<T> response);

    void onFailed(BaseResponse<T> response);
}
