package com.prilania.android.callalia.bean;

import java.io.Serializable;

/**
 * Claims of an IDaaS id token: subject (open id), legacy account id, audience, issuer and
 * expiry (seconds since the epoch).
 */
public class JwtPayloadBean implements Serializable {
    public String sub;
    public String leg;
    public String aud;
    public String iss;
    public long exp;
    public long iat;
}
