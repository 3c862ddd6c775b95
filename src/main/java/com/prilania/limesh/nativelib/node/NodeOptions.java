/*
 * Holds node settings in public mutable fields, filled by CloudNodeOptionsBuilder and passed to
 * Node.init. toString prints every field but shows privateKey only as null or '***', never its
 * value.
 */
package com.prilania.limesh.nativelib.node;

import annotations.LogTrace;

public class NodeOptions {
    public String appId;
    public String deviceId;
    public String deviceType;
    public String domain;
    public RelayStreamDelegate relayStreamDelegate;

    /**
     * build() requires this together with publicKey and getJsonWebToken.
     */
    public String privateKey;
    public String publicKey;
    public GetJsonWebToken getJsonWebToken;

    @LogTrace
    @Override
    public String toString() {
        return "NodeOptions{"
                + "deviceType='" + deviceType + '\''
                + ", deviceId='" + deviceId + '\''
                + ", domain='" + domain + '\''
                + ", appId='" + appId + '\''
                + ", relayStreamDelegate=" + relayStreamDelegate
                + ", privateKey=" + (privateKey == null ? "null" : "'***'")
                + ", publicKey='" + publicKey + '\''
                + ", getJsonWebToken=" + getJsonWebToken
                + '}';
    }
}
