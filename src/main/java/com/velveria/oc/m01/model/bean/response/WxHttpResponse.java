package com.velveria.oc.m01.model.bean.response;

/**
 * A response of the form {code, msg, newslist}; RxTransformers.unwrapResponse takes newslist out
 * when code is 200 and fails the stream otherwise.
 */
public class WxHttpResponse<T> {

    private int code;
    private String msg;
    private T newslist;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getNewslist() {
        return newslist;
    }
}
