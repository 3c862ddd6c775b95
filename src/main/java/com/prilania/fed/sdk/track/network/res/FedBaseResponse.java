/*
 * Generic response envelope of an int code, a message and a typed payload, with plain accessors;
 * toString prints all three, using the payload's own toString.
 */
package com.prilania.fed.sdk.track.network.res;

public class FedBaseResponse<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() { return code; }
    public void setCode(int code) { this.code = code; }
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
    public T getData() { return data; }
    public void setData(T data) { this.data = data; }

    @Override
    public String toString() {
        return "FedBaseResponse{code=" + code + ", msg='" + msg + "', data=" + data + '}';
    }
}
