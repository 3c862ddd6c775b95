/*
 * Settings the SDK starts the native runtime with (platform, device id, gateway domain, auth type);
 * toMap gives the set ones as the string map the runtime reads.
 */
package com.prilania.livenet.mobile;

import java.util.LinkedHashMap;
import java.util.Map;

public final class SdkConfig {
    private String platform;
    private String deviceId;
    private String gatewayDomain;
    private String authType;

    public void setPlatform(String platform) { this.platform = platform; }

    public void setDeviceId(String deviceId) { this.deviceId = deviceId; }

    public void setGatewayDomain(String gatewayDomain) { this.gatewayDomain = gatewayDomain; }

    public void setAuthType(String authType) { this.authType = authType; }

    public Map<String, String> toMap() {
        Map<String, String> map = new LinkedHashMap<>();
        if (platform != null) map.put("platform", platform);
        if (deviceId != null) map.put("device_id", deviceId);
        if (gatewayDomain != null) map.put("gateway_domain", gatewayDomain);
        if (authType != null) map.put("auth_type", authType);
        return map;
    }
}
