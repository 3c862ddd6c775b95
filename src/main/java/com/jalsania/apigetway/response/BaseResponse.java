/*
 * A mutable envelope of code, message and typed payload; HttpResponseSubscriber also builds one
 * itself to report errors and missing responses, setting only the code and message.
 */
package com.jalsania.apigetway.response;

import com.jalsania.apigetway.entity.responsebody.ApigatewayBaseResponse;

/**
 * The gateway's common envelope {"code", "msg", "data"}. Code 0 means success.
 */
public class BaseResponse<T> extends ApigatewayBaseResponse {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    /**
     * Code defaults to 0, so a response built without setting it counts as succeeded.
     */
    public boolean isSucceed() {
        return code == 0;
    }
}
