/*
 * Serializable value object for a key suite: a key id, a KeySutieRO.KeySecret and three
 * timestamps. Its toString first lets a patch hook supply the text, and otherwise builds the text
 * from the fields.
 */
package com.jalsania.apigetway.entity.responsebody.v2;

import com.jalsania.apigetway.aesctr.KeySutieRO;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.io.Serializable;

public class KeySuite implements Serializable {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Fixed version id, so data serialized before a field change still deserializes as long as
     * this number stays the same.
     */
    private static final long serialVersionUID = -6259798328726726891L;

    private String keyId;
    private KeySutieRO.KeySecret keySecret;
    /**
     * Boxed Long, so a missing value is null; unboxing it into a long throws NullPointerException.
     */
    private Long           validFrom;
    private Long           updateFrom;
    private Long           validTo;

    public String getKeyId() {
        return this.keyId;
    }

    public void setKeyId(String obj) {
        this.keyId = obj;
    }

    public KeySutieRO.KeySecret getKeySecret() {
        return this.keySecret;
    }

    public void setKeySecret(KeySutieRO.KeySecret obj) {
        this.keySecret = obj;
    }

    public Long getUpdateFrom() {
        return this.updateFrom;
    }

    public void setUpdateFrom(Long obj) {
        this.updateFrom = obj;
    }

    public Long getValidFrom() {
        return this.validFrom;
    }

    public void setValidFrom(Long obj) {
        this.validFrom = obj;
    }

    public Long getValidTo() {
        return this.validTo;
    }

    public void setValidTo(Long obj) {
        this.validTo = obj;
    }

    @Override
    public String toString() {
        // If PatchProxy reports the call as supported, its result replaces the built string;
        // otherwise the fields are concatenated below.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5020992, new Class[0], String.class);
        if(proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // keySecret is rendered through its own toString, and null fields print as "null", e.g.
        // keyId='k1', validTo=null.
        return "KeySuite{" +
                "keyId='" + keyId + '\'' +
                ", keySecret=" + keySecret +
                ", validFrom=" + validFrom +
                ", updateFrom=" + updateFrom +
                ", validTo=" + validTo +
                '}';
    }
}
