/*
 * Sets up an SdkConfig for the mob platform with jwt authentication, then initializes LivenetSDK
 * with the token, a VIN payload and that config.
 */
package com.velveria.lib.vehicle.limesh.x.livenet.client

import com.velveria.lib.vehicle.limesh.x.sdk.utils.LXUriUtils
import com.prilania.livenet.mobile.LivenetSDK
import com.prilania.livenet.mobile.SdkConfig

internal suspend fun LiveNetClient.initLivenetSdk(
    jwt: String,
    vin: String,
    container: LiveNetClient,
){
    // Builds a one-field JSON string by concatenation, e.g. vin V1 gives {"vin":"V1"}.
    val s = "{\"vin\":\"" + vin + "\"}"
    val sdkConfig = SdkConfig()
    sdkConfig.setPlatform("mob")
    // The device ID comes from the container argument, not the receiver.
    sdkConfig.setDeviceId(container.terminalCapable.basicCapable.deviceID)
    sdkConfig.setGatewayDomain(LXUriUtils.getGatewayDomain(""))
    sdkConfig.setAuthType("jwt")
    LivenetSDK.initialize("demo-vehicle-android", jwt, s, sdkConfig)
}
