/*
 * Carries one pile reply: command code, error code, raw payload bytes and an optional decoded
 * value of type T; errorCode 0 means success.
 */
package app.charge;

import java.util.Arrays;

/**
 * Features: 封装的桩子回复数据
 */
public class PileResponse<T> {
    public int command;
    public int errorCode;
    public byte[] datas;
    public T data;

    public boolean isSuccess() {
        return errorCode == 0;
    }

    @Override
    public String toString() {
        return "PileResponse{" +
                "command=" + command +
                ", errorCode=" + errorCode +
                ", datas=" + Arrays.toString(datas) +
                ", data=" + data +
                '}';
    }
}
