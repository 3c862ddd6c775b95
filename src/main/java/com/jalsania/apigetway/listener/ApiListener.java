package com.jalsania.apigetway.listener;

import com.jalsania.apigetway.response.BaseResponse;

/**
 * Result of a gateway operation such as the key-suite refresh: success with the response, or
 * failure with whatever response there was (possibly null).
 */
public interface ApiListener<T> {

    void onSuccess(BaseResponse<T> response);

    void onFailure(BaseResponse<?> response);
}
