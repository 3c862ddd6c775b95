/*
 * Exception type that carries an integer code and a text description. It extends Throwable
 * directly rather than Exception. Its setters return the same instance so calls can be chained,
 * and toString asks PatchProxy first before formatting both fields.
 */
package com.velveria.oc.m01.ble.lib.model;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public class BleKeyException extends Throwable {
    /**
     * Static hook handed to PatchProxy.proxy by toString; it is null until something assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private int code;
    private String description;

    public BleKeyException(int code, String description) {
        this.code = code;
        this.description = description;
    }

    public int getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Returns this, so new BleKeyException(1, "a").setCode(2) yields one object whose code is 2.
     */
    public BleKeyException setCode(int code){
        this.code = code;
        return this;
    }

    public BleKeyException setDescription(String description){
        this.description = description;
        return this;
    }

    @Override
    public String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5016573, new Class[0], String.class);
        // When the proxy reports the call as supported, its result replaces the built-in text.
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return "BleException { code=" + code + ", description='" + description + "'}";
    }
}
