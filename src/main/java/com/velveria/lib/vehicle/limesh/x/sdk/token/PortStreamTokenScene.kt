package com.velveria.lib.vehicle.limesh.x.sdk.token

/** The port stream a vehicle token is asked for; its value names the scene in the token log lines. */
enum class PortStreamTokenScene(private val value: String) {
    VSS_PORT("vss_port");

    fun getValue(): String = value
}
