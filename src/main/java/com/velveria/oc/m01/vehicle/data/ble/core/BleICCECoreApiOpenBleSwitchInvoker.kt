/*
 * Acts as the Boolean continuation of the ICCE open flow. On true it builds a DkOpenReq and starts
 * DkApi.openDk. On false it reports failure straight away and makes no network call. The result of
 * openDk goes to a BleICCECoreApiOpenDkCallback, which receives the same three-argument callback
 * and the VIN.
 */
package com.velveria.oc.m01.vehicle.data.ble.core

import com.jalsania.base.base.BaseApplication
import com.velveria.oc.m01.ble.entrance.icce.ICCELiAutoService
import com.velveria.oc.m01.vehicle.R
import com.velveria.oc.m01.vehicle.view.ble.BleEntranceActivity
import com.selvinor.ble.interfaces.DkApi
import com.selvinor.ble.model.DkOpenReq
import com.prilania.android.log.logcat.LogcatHelper
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import logging.Logger2
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

internal class BleICCECoreApiOpenBleSwitchInvoker(private val callback: (Int, String, String) -> Unit,
                                                  private val protocolCid: String,
                                                  private val st: String,
                                                  private val vin: String) : (Boolean) -> Unit {
    override fun invoke(bAnt: Boolean) {
        if (PatchProxy.proxy(arrayOf<Any?>(if (bAnt) 1.toByte() else 0.toByte()), this, changeQuickRedirect, false,
                        164019415, arrayOf<Class<*>>(Boolean::class.javaPrimitiveType!!), Void.TYPE).isSupported) {
            return
        }

        if (bAnt) {
            val dkOpenReq = DkOpenReq("APP",
                    protocolCid,
                    BleEntranceActivity::class.java.name,
                    ICCELiAutoService::class.java.name)
            // The session token st is sent as a Bearer credential, and openDk also gets the VIN
            // and the fixed "ICCE" and "HW" tags.
            val bearer = "Bearer $st"
            Logger2.info("BleICCECoreApi", "dkOpenReq:$dkOpenReq", LogcatHelper.getDefault())
            DkApi.instance.openDk(bearer, vin, "ICCE", "HW", dkOpenReq)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(BleICCECoreApiOpenDkCallback(callback, vin))
        } else {
            // The result is code -1 with the localized open-failure string and an empty third
            // value.
            callback.invoke(-1, BaseApplication.getInstance().getString(R.string.ble_key_open_failure), "")
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
