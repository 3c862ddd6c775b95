/*
 * Sets up the native mesh node as soon as an instance is built. It routes node debug output into
 * LiMeshLog, creates a fresh signing key pair and configures the cloud node with a relay stream
 * callback. That callback reports proxy connects and disconnects to the proxy bridge. It then
 * connects to a host, retrying once with a location-based host if init fails. Later calls
 * disconnect, query or reconnect that same Node through its static methods.
 */
package com.velveria.lib.vehicle.limesh.x.sdk.delegate

import com.velveria.lib.vehicle.limesh.x.XLiMeshDataManager
import com.velveria.lib.vehicle.limesh.x.manger.XVehicleGnsManger
import com.velveria.lib.vehicle.limesh.x.sdk.constant.LiMeshBasicConstant
import com.velveria.lib.vehicle.limesh.x.sdk.model.LXInitMeshModel
import com.velveria.lib.vehicle.limesh.x.sdk.utils.LXUriUtils
import com.velveria.lib.vehicle.limesh.x.sdk.utils.LiMeshLog
import com.prilania.limesh.nativelib.node.CloudNodeOptionsBuilder
import com.prilania.limesh.nativelib.node.Node
import com.prilania.limesh.nativelib.node.RelayStreamDelegate
import com.prilania.limesh.nativelib.node.RelayStreamOptions
import com.prilania.limesh.nativelib.utils.SodiumUtils

class LXNodeDelegate(initModel: LXInitMeshModel?) {

    /**
     * The debug sink is set before the null check, so it is installed even when construction then
     * throws.
     */
    init {

        Node.setDebug("iot|uv-socket", "info")
        Node.setDebugSink { module, _, content ->
            LiMeshLog.info("$module${content.trim()}")
        }

        // A null model stops construction with a RuntimeException, since the callbacks below need
        // it for the VIN and device id.
        if (initModel == null) {
            throw RuntimeException("LiMesh init bridge exception.")
        }

        /**
         * init node
         */
        val relayStreamDelegate = object : RelayStreamDelegate {
            override fun onRelayStreamConnected(isConnected: Boolean) {
                LiMeshLog.info("onRelayStreamConnected isConnected:$isConnected")
                // Reports status 1 and true whatever isConnected holds.
                XLiMeshDataManager.instance.meshProxyBridgeImpl?.connectProxyStatus(1, true)

            }

            override fun onRelayStreamDisconnected() {
                // Marks the current VIN's token invalid under VEHICLE_PROXY first, then reports
                // Int.MAX_VALUE with false.
                XLiMeshDataManager.instance.meshProxyBridgeImpl?.meshTokenInvalid(
                    initModel.getCurrentVin(),
                    LiMeshBasicConstant.VEHICLE_PROXY
                )
                XLiMeshDataManager.instance.meshProxyBridgeImpl?.connectProxyStatus(Int.MAX_VALUE, false)
                LiMeshLog.info("onRelayStreamDisconnected")
            }

            override fun onRelayStreamStartConnection(): RelayStreamOptions {
                LiMeshLog.info("onRelayStreamStartConnection")
                return RelayStreamOptions().apply {
                    // Each new relay connection carries the current VIN as an option.
                    put("currentVin", initModel.getCurrentVin())
                }
            }
        }

        // New random seed bytes on every construction, so each instance signs with a different key
        // pair.
        val keyList = SodiumUtils.cryptoSignSeedKeypair(SodiumUtils.randomBytesBuf())
        // Needs at least two entries, passed in order to enableSecretHandshake; otherwise
        // Node.init is never called and only an error is logged.
        if (keyList.isNotEmpty() && keyList.size > 1) {
            val cloudNodeOptions = CloudNodeOptionsBuilder()
                .setAppId("limesh_android")
                .setDeviceId(initModel.getCurrentDeviceId())
                .setDeviceType("mob")
                .setDomain("mob")
                .enableSecretHandshake(keyList[0], keyList[1]) {
                    // Returns the bridge JWT and the device id joined by a dot; with no bridge,
                    // string templating makes the first part "null".
                    LiMeshLog.info("node jwt update")
                    "${
                        XLiMeshDataManager.instance.meshProxyBridgeImpl?.meshJwtToken()
                    }.${initModel.getCurrentDeviceId()}"
                }
                .setRelayStreamDelegate(relayStreamDelegate)
                .build()

            val host = LXUriUtils.getDomain(initModel.getDev())
            val port: Int = LXUriUtils.getDomainPort()
            // A non-null host or port from the model wins field by field. For example, a null
            // current host with current port 443 uses the LXUriUtils domain with 443.
            val isDone = Node.init(cloudNodeOptions, initModel.getCurrentHost() ?: host, initModel.getCurrentPort() ?: port)
            LiMeshLog.info("node init isDone:$isDone")
            if (!isDone) {
                // On a failed init, reconnects using the location host and port, falling back to
                // the default host when that host is null and to the default port when the port is
                // zero or negative.
                val gns = XVehicleGnsManger.instance.locationGns()
                val hostCurrent = gns.host ?: host
                val portCurrent = if (gns.port > 0) gns.port else port
                Node.reconnect(hostCurrent, portCurrent)
                LiMeshLog.info("changeProxy init hostCurrent:$hostCurrent:portCurrent$portCurrent")
            }

        } else {
            LiMeshLog.error("secret error")
        }

    }

    fun disconnect() {
        Node.disconnect()
    }

    fun isConnectNode(): Boolean {
        return Node.relayStreamConnected()
    }

    /**
     * Does nothing for a null host, or when not forced while the relay is connected;
     * reconnect(true, h, p) always calls Node.reconnect.
     */
    fun reconnect(isForce: Boolean, host: String?, port: Int) {
        if (host == null) {
            LiMeshLog.error("reconnect host error：$host:$port")
            return
        }
        if (!isForce && isConnectNode()) { //当前已经连接中
            LiMeshLog.info("change proxy to correct relayConnected")
            return
        }
        Node.reconnect(host, port)
        LiMeshLog.info("change proxy to correct proxy：$host:$port")
    }

}
