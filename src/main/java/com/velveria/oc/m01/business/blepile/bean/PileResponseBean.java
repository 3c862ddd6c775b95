/*
 * Carries one pile reply: the command it answers, an error code, the raw payload bytes and the
 * bean parsed from them. All four are public fields, set by whoever builds the response.
 */
package com.velveria.oc.m01.business.blepile.bean;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.util.Arrays;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.PileStateGuard;

public class PileResponseBean<T> {
    public static ChangeQuickRedirect changeQuickRedirect;
    // 当前的指令
    public int command;
    // 状态码，0：代表成功
    public int errorCode;
    // 实际的数据
    public byte[] datas;
    // 数据经过解析后产生的bean
    public T data;

    public PileResponseBean() {
        if (this == null) {
            PileStateGuard.access$0();
        }
        Exist.started();
    }

    /**
     * 是否执行成功
     *
     * @return true 执行成功
     */
    public boolean isSuccess() {
        if (this == null) {
            PileStateGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // errorCode is an int field that starts at 0, so a freshly built bean reports success
        // until a non-zero code is assigned.
        return errorCode == 0;
    }

    @Override
    public String toString() {
        if (this == null) {
            PileStateGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164024406,
                new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Arrays.toString prints the payload element by element, or null when datas is unset. The
        // data field is printed with its own toString.
        return "PileResponse{" +
                "command=" + command +
                ", errorCode=" + errorCode +
                ", datas=" + Arrays.toString(datas) +
                ", data=" + data +
                '}';
    }
}
