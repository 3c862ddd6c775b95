package com.velveria.car.entity.requestbody;

/**
 * A request body that wraps its payload in data.
 */
public class BaseRequest<T> {
    private T data;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
