/*
 * Fetches a vehicle's VSS-type token and packs it into port-stream options. prepareTokenAsync
 * first checks that terminal capability data exists, that the vin is not empty and that port
 * streaming is supported. It then asks the capability object for the token on an IO coroutine and
 * passes the result, or null, to the caller's block. buildOptions turns that result into a
 * PortStreamOptions object, and warmUp runs a request whose result is thrown away.
 */
package com.velveria.lib.vehicle.limesh.x.sdk.token

import com.velveria.lib.vehicle.ktexpand.toJson
import com.velveria.lib.vehicle.limesh.x.XLiMeshDataManager
import com.velveria.lib.vehicle.limesh.x.sdk.utils.LXVehicleUtils
import com.velveria.lib.vehicle.limesh.x.sdk.utils.LiMeshLog
import com.velveria.lib.vehicle.model.CallbackFunParams1
import com.velveria.lib.vehicle.utils.CoroutineScopeUtil
import com.prilania.limesh.nativelib.sb.PortStreamOptions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object XPortStreamTokenPolicy {

    private const val TAG = "XPortStreamTokenPolicy"
    private const val TOKEN_TYPE = "VSS"
    private val coroutineScope: CoroutineScope = CoroutineScopeUtil.getMainScope()

    fun warmUp(vin: String, reason: String) {
        prepareTokenAsync(vin, PortStreamTokenScene.VSS_PORT, reason) { }
    }

    /**
     * When capability data is missing or shouldUseToken rejects the vin, block receives null at
     * once on the caller's thread. Otherwise it runs later from the token callback, with null for
     * an empty token and the token text otherwise.
     */
    fun prepareTokenAsync(vin: String, scene: PortStreamTokenScene, reason: String, block: (String?) -> Unit) {
        val otherInfo = XLiMeshDataManager.instance.getBasicTerminalCapable()
        if (otherInfo == null) {
            block.invoke(null)
            return
        }
        if (!shouldUseToken(vin)) {
            block.invoke(null)
            return
        }
        LiMeshLog.info("${TAG} token request reason:${reason} scene:${scene.getValue()} tokenType:${TOKEN_TYPE} vin:$vin")
        coroutineScope.launch(Dispatchers.IO) {
            otherInfo.otherCapable.getIDAADSVehicleToken(vin, TOKEN_TYPE, object : CallbackFunParams1<String>() {
                override fun callback(tokenValue: String) {
                    if (LXVehicleUtils.isEmpty(tokenValue)) {
                        LiMeshLog.error("${TAG} token failed reason:${reason} scene:${scene.getValue()} tokenType:${TOKEN_TYPE} vin:$vin")
                        block.invoke(null)
                        return
                    }
                    LiMeshLog.info("${TAG} token success reason:${reason} scene:${scene.getValue()} tokenType:${TOKEN_TYPE} vin:$vin")
                    block.invoke(tokenValue)
                }
            })
        }
    }

    /**
     * An empty or null token gives bare options, so a null from prepareTokenAsync can be passed
     * straight in. A token "abc" gives meta = {"token": "abc".toJson()}.
     */
    fun buildOptions(token: String?, scene: PortStreamTokenScene): PortStreamOptions {
        LiMeshLog.info("${TAG} build start scene:${scene.getValue()} tokenType:${TOKEN_TYPE} tokenEmpty:${LXVehicleUtils.isEmpty(token)}")
        val options = PortStreamOptions()
        if (LXVehicleUtils.isEmpty(token)) {
            return options
        }
        // The map holds the token's JSON-encoded form from toJson, not the raw string.
        val metaMap = mapOf("token" to token!!.toJson())
        options.put("meta", metaMap)
        LiMeshLog.debug("${TAG} build meta scene:${scene.getValue()} tokenType:${TOKEN_TYPE}")
        return options
    }

    /**
     * Returns true only for a non-empty vin when capability data exists and its portStream flag is
     * set.
     */
    private fun shouldUseToken(vin: String): Boolean {
        if (LXVehicleUtils.isEmpty(vin)) {
            LiMeshLog.error("${TAG} invalid vin")
            return false
        }
        val basicTerminalCapable = XLiMeshDataManager.instance.getBasicTerminalCapable() ?: return false
        val isSupport = basicTerminalCapable.meshBasicCapable.portStream
        if (!isSupport) {
            LiMeshLog.info("${TAG} port stream unsupported vin:$vin")
        }
        return isSupport
    }
}
