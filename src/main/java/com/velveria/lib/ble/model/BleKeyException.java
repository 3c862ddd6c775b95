/*
 * A throwable that carries a numeric code and a text description. Both are set in the constructor
 * and can be replaced later through setters that return the same instance, so calls can be
 * chained. toString renders both fields unless a supported PatchProxy result replaces the text.
 */
package com.velveria.lib.ble.model;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.PatchGuard;

/**
 * It extends Throwable directly rather than Exception, so a catch block for Exception does not
 * catch it.
 */
public class BleKeyException extends Throwable {

    public static ChangeQuickRedirect changeQuickRedirect;
    private int code;
    private String description;

    public BleKeyException(int code, String description) {
        if (this == null) {
            PatchGuard.trap();
        }
        Exist.started();
        this.code = code;
        this.description = description;
    }

    public int getCode() {
        if (this == null) {
            PatchGuard.trap();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return this.code;
    }

    public String getDescription() {
        if (this == null) {
            PatchGuard.trap();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return this.description;
    }

    /**
     * Returns this, so setCode and setDescription can be chained onto the constructor or onto each
     * other.
     */
    public BleKeyException setCode(int code) {
        if (this == null) {
            PatchGuard.trap();
        }
        Exist.started();
        this.code = code;
        return this;
    }

    public BleKeyException setDescription(String description) {
        if (this == null) {
            PatchGuard.trap();
        }
        Exist.started();
        this.description = description;
        return this;
    }

    @Override
    public String toString() {
        if (this == null) {
            PatchGuard.trap();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164028884, new Class[0], String.class);
        // The text labels itself BleException. A null description prints as the word null inside
        // the quotes.
        return patchProxyResult.isSupported ? (String) patchProxyResult.result : "BleException { code=" + code + ", description='" + description + "'}";
    }
}
