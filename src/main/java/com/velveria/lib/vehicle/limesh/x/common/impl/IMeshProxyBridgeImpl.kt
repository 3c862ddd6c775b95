/*
 * Serves the mesh bridge interface from host capabilities: it hands out tokens from the host
 * cache, asks the host for fresh tokens, forwards connection state and builds the init model.
 * Tokens live in the cache under "jwt_" or "vss_" plus a VIN, with the current VIN taken from the
 * data manager when none is given. The refresh methods write the cache only from inside host
 * callbacks. The getters simply read it, so what they return depends on whether such a callback
 * has already run.
 */
package com.velveria.lib.vehicle.limesh.x.common.impl

import com.velveria.lib.vehicle.demand.TerminalCapable
import com.velveria.lib.vehicle.limesh.x.XLiMeshDataManager
import com.velveria.lib.vehicle.limesh.x.manger.XVehicleGnsManger
import com.velveria.lib.vehicle.limesh.x.sdk.IMeshProxyBridge
import com.velveria.lib.vehicle.limesh.x.sdk.model.LXInitMeshModel
import com.velveria.lib.vehicle.limesh.x.sdk.utils.LXVehicleUtils
import com.velveria.lib.vehicle.model.CallbackFunParams1

class IMeshProxyBridgeImpl(
    val newTerminalCapable: TerminalCapable,
    val callback: CallbackFunParams1<Boolean>
) : IMeshProxyBridge {
    private val TAG = "IMeshProxyBridgeImpl"

    /**
     * Returns whatever proxy JWT meshTokenInvalid last cached for the current VIN.
     */
    override fun meshJwtToken(): String {
        //缓存中去拿取
        return newTerminalCapable.cacheCapable
            .getString("jwt_" + XLiMeshDataManager.instance.vin)
    }

    /**
     * The stream token is handled only when the host enables port streaming; otherwise null comes
     * back and the cache is not read.
     */
    override fun meshPortStreamToken(newVin: String): String? {
        if (newTerminalCapable.meshBasicCapable.portStream) {
            //缓存中去拿取
            return newTerminalCapable.cacheCapable
                .getString("vss_" + newVin)
        } else {
            return null
        }
    }

    override fun meshPortStreamToken(): String? {
        if (newTerminalCapable.meshBasicCapable.portStream) {
            //缓存中去拿取
            return newTerminalCapable.cacheCapable
                .getString("vss_" + XLiMeshDataManager.instance.vin)
        } else {
            return null
        }
    }

    /**
     * The VIN must pass both the utility's emptiness check and the null check, or only an error is
     * logged. A type other than the two handled strings does nothing.
     */
    override fun meshTokenInvalid(newVin: String?, type: String) {
        if (LXVehicleUtils.isEmpty(newVin).not() && newVin != null) {
            if (type == "VEHICLE_PROXY") {
                //代理见证
                newTerminalCapable.meshBasicCapable.getProxyJwt(object : CallbackFunParams1<String>() {
                    override fun callback(result: String) {
                        newTerminalCapable.cacheCapable.storeCache(
                            "jwt_" + newVin,
                            result
                        )
                    }
                })
            } else if (type == "VEHICLE_STREAM") {
                //精灵见证
                if (newTerminalCapable.meshBasicCapable.portStream) {
                    // Asks for a "VSS" token for this VIN and caches the result under the same key
                    // that the stream token getters read.
                    newTerminalCapable.otherCapable.getIDAADSVehicleToken(
                        newVin,
                        "VSS",
                        object : CallbackFunParams1<String>() {
                            override fun callback(result: String) {
                                newTerminalCapable.cacheCapable.storeCache(
                                    "vss_" + newVin,
                                    result
                                )
                            }
                        })
                }
            }
        } else {
            XLiMeshDataManager.instance.terminalCapable.logCapable.e(
                "limesh",
                "meshTokenInvalid error",
                false
            )
        }
    }

    /**
     * Same refresh as the VIN overload but keyed on the current VIN, with no emptiness check.
     */
    override fun meshTokenInvalid(type: String) {
        if (type == "VEHICLE_PROXY") {
            //代理见证
            newTerminalCapable.meshBasicCapable.getProxyJwt(object : CallbackFunParams1<String>() {
                override fun callback(result: String) {
                    newTerminalCapable.cacheCapable.storeCache(
                        "jwt_" + XLiMeshDataManager.instance.vin,
                        result
                    )
                }
            })
        } else if (type == "VEHICLE_STREAM") {
            //精灵见证
            if (newTerminalCapable.meshBasicCapable.portStream) {
                newTerminalCapable.otherCapable.getIDAADSVehicleToken(
                    XLiMeshDataManager.instance.vin,
                    "VSS",
                    object : CallbackFunParams1<String>() {
                        override fun callback(result: String) {
                            newTerminalCapable.cacheCapable.storeCache(
                                "vss_" + XLiMeshDataManager.instance.vin,
                                result
                            )
                        }
                    })
            }
        }
    }

    /**
     * Hands the connection outcome and reason code to the gateway manager, which owns the gateway
     * state.
     */
    override fun connectProxyStatus(reason: Int, isSuccess: Boolean) {
        XVehicleGnsManger.instance.refreshVehicleGnsState(reason, isSuccess)
    }

    override fun appVersionCode(): Int {
        return newTerminalCapable.meshBasicCapable.appVersionCode()
    }


    /**
     * The timestamp is stored under the caller's key exactly as given, with no VIN prefix added.
     */
    override fun putVehicleOnline(key: String, time: Long) {
        newTerminalCapable.logCapable.d(TAG, "putVehicleOnline===>" + key + time, false)
        newTerminalCapable.cacheCapable.storeCache(key, time)
    }

    override fun refreshPortStreamToken(newVin: String): String? {
        if (newTerminalCapable.meshBasicCapable.portStream) {
            //缓存中去拿取
            meshTokenInvalid(newVin, "VEHICLE_STREAM")
            // The read runs right after the refresh request, so it returns the new token only if
            // the host called back before this point; otherwise it returns the value cached
            // earlier.
            return newTerminalCapable.cacheCapable
                .getString("vss_" + newVin)
        } else {
            return null
        }
    }

    override fun refreshPortStreamToken(): String? {
        if (newTerminalCapable.meshBasicCapable.portStream) {
            //缓存中去拿取
            meshTokenInvalid("VEHICLE_STREAM")
            return newTerminalCapable.cacheCapable
                .getString("vss_" + XLiMeshDataManager.instance.vin)
        } else {
            return null
        }
    }

    override fun initLiMesh(): LXInitMeshModel {
        // Combines environment, device and account IDs with the host and port from the gateway
        // manager's located gateway to build the SDK's init model.
        val env = newTerminalCapable.basicCapable.env
        val accountId = newTerminalCapable.otherCapable.accountID
        val vehicleGnsModel = XVehicleGnsManger.instance.locationGns()
        return LXInitMeshModel.createInitMeshModel(
            XLiMeshDataManager.instance.vin,
            env,
            newTerminalCapable.basicCapable.deviceID,
            accountId,
            vehicleGnsModel.host,
            vehicleGnsModel.port
        )
    }

    override fun meshSync(isConnect: Boolean) {
        // Passes the sync result to the callback supplied at construction, then logs.
        callback.callback(isConnect)
        newTerminalCapable.logCapable.d(TAG, "syncDone", false)
    }
}
