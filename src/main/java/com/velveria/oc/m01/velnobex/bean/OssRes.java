/*
 * Extends Ois3Response with two changes: getApiVersion returns an empty string instead of null,
 * and toString lists the fields with accessKeySecret masked.
 */
package com.velveria.oc.m01.velnobex.bean;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.io.Serializable;

public class OssRes extends Ois3Response implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;

    public OssRes() {
    }

    @Override
    public String getApiVersion() {
        return this.apiVersion == null ? "" : this.apiVersion;
    }

    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5019194, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        } else {
            // Reads fields directly, so an unset apiVersion prints as null here even though
            // getApiVersion returns an empty string; callbackBody prints as the default Object
            // text because CallbackBodyBean has no toString of its own.
            return "OssRes{accessKeyId='" + this.accessKeyId + '\'' + ", accessKeySecret='" + "***" + '\'' + ", expiration='" + this.expiration + '\'' + ", policy='" + this.policy + '\'' + ", host='" + this.host + '\'' + ", bucketName='" + this.bucketName + '\'' + ", signature='" + this.signature + '\'' + ", fileLevel=" + this.fileLevel + ", securityToken='" + this.securityToken + '\'' + ", callbackBody=" + this.callbackBody + ", region='" + this.region + '\'' + ", endpoint='" + this.endpoint + '\'' + ", folderPrefix='" + this.folderPrefix + '\'' + ", storageType='" + this.storageType + '\'' + ", apiVersion='" + this.apiVersion + '\'' + '}';
        }
    }
}
