/*
 * Wraps one realnameToken string in a Serializable holder; the getter returns null until the
 * setter runs.
 */
package com.jalsania.user.entity.responsebody;

import java.io.Serializable;

public class RealNameTokenRes  implements Serializable {

    private String realnameToken;

    public String getRealnameToken() {
        return realnameToken;
    }

    public void setRealnameToken(String realnameToken) {
        this.realnameToken = realnameToken;
    }
}
