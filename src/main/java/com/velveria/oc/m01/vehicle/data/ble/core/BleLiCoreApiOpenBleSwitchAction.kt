/*
 * Decides how a request to open the BLE switch proceeds for a VIN. It uses bAnt,
 * bIgnoreOnlineCheck, the binding state and the vehicle's online state. It can stop early with
 * code 1 when the vehicle must be online and is not. For an unbound VIN with bAnt false, it either
 * queries key status through the owner or reports an empty result after 500 ms. Every other case
 * goes to owner.openBleSwitchCore with the Bearer token.
 */
package com.velveria.oc.m01.vehicle.data.ble.core

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import com.jalsania.base.base.BaseApplication
import com.velveria.lib.ble.model.BlePreferencesHelper
import com.velveria.oc.m01.common.manager.CommonManager
import com.velveria.oc.m01.vehicle.manager.VehicleManager2
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy

internal class BleLiCoreApiOpenBleSwitchAction(private val st: String
                                               , private val vin: String
                                               , private val callback: (Int, String, String) -> Unit
                                               , private val owner: BleLiCoreApi) : (Boolean, Boolean) -> Unit {
    override fun invoke(bAnt: Boolean, bIgnoreOnlineCheck: Boolean) {
        if (PatchProxy.proxy(arrayOf<Any?>(if (bAnt) 1.toByte() else 0.toByte(), if (bIgnoreOnlineCheck) 1.toByte() else 0.toByte()),
                        this, changeQuickRedirect, false, 164019421,
                        arrayOf<Class<*>>(Boolean::class.javaPrimitiveType!!, Boolean::class.javaPrimitiveType!!),
                        Void.TYPE).isSupported) {
            return
        }

        val bearer = "Bearer $st"
        // When bIgnoreOnlineCheck is false, this is always true. When it is true, the value is
        // true only if the vehicle is online and is either bound or has bAnt set. So the early
        // return below fires only when the check is not ignored and the vehicle is offline.
        val needVehicleOnline = ((CommonManager.getInstance().getVehicleRepository().isBound(vin) && VehicleManager2.getInstance().getVehicleState().isOnline())
                || !bIgnoreOnlineCheck) || (bAnt && VehicleManager2.getInstance().getVehicleState().isOnline())
        if (needVehicleOnline && !VehicleManager2.getInstance().getVehicleState().isOnline()) {
            callback.invoke(1, "require vehicle online.", "")
            return
        }

        val switchOnBleId = BlePreferencesHelper.getInstance(BaseApplication.getInstance()).getSwitchOnBleId(vin)
        // If both the stored switch-on BLE id and the VIN are empty on this path, no callback is
        // invoked.
        val requireToConnect = !bAnt && !CommonManager.getInstance().getVehicleRepository().isBound(vin)
        if (requireToConnect) {
            if (!TextUtils.isEmpty(switchOnBleId)) {
                owner.queryKeyStatus(vin, switchOnBleId, true, 0, callback)
            } else if (!TextUtils.isEmpty(vin)) {
                // The delayed post runs on the main looper and then reports code 0 with two empty
                // strings.
                Handler(Looper.getMainLooper()).postDelayed({ notifyEmptyResult(callback) }, 500L)
            }
        }
        else {
            owner.openBleSwitchCore(vin, bearer, needVehicleOnline, callback)
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        private fun emptyResultLambda(callback: (Int, String, String) -> Unit) {
            if (PatchProxy.proxy(arrayOf<Any?>(callback), null, changeQuickRedirect, true, 164019422,
                            arrayOf<Class<*>>(Function3::class.java), Void.TYPE).isSupported) {
                return
            }

            callback.invoke(0, "", "")
        }

        fun notifyEmptyResult(callback: (Int, String, String) -> Unit) {
            emptyResultLambda(callback)
        }
    }
}
