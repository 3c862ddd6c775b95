/*
 * Fetches a vehicle's digital key from the server, caches its pairing data, and builds the
 * device-version record for ICCE protocol requests. getDk checks three guards in order: vin or
 * passId must be present, the brand code must be 1, and the user must be logged in. A failed guard
 * logs, invokes the callback with false and returns null without sending a request. Otherwise the
 * request runs on the IO scheduler with results on the main thread, and the first returned entity
 * is cached as BleBasicData before the callback gets true. getIcceHw fills the record from the
 * shared BleKeyControl's ICCE controller when one is present.
 */
package com.velveria.oc.m01.ble.entrance.icce

import android.os.Build
import com.jalsania.apigetway.listener.RestfulRequestListener
import com.jalsania.apigetway.response.RestfulBaseResponse
import com.jalsania.apigetway.utils.JsonUtils2
import com.jalsania.base.AppContext
import com.jalsania.base.base.BaseApplication
import com.velveria.oc.m01.ble.entrance.BleKeyControl
import com.velveria.oc.m01.ble.lib.model.BleBasicData
import com.velveria.oc.m01.ble.lib.tools.BleBasicDataCacheHelper
import com.velveria.oc.m01.common.util.BrandUtils
import com.selvinor.ble.interfaces.DkApi
import com.selvinor.ble.model.DkGetResList
import com.selvinor.ble.model.DkProtocolsListReq
import com.prilania.android.log.logcat.ErrorLogWriter
import logging3.AppLogger
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class ICCEBleKeyHelper {
    companion object {
        const val TAG = "ICCEBleKeyHelper"

        //固定为ICCE
        const val ICCE_PROTROCOL = "ICCE"

        //华为钥匙归属
        const val ICCE_OEM = "HW"

        //固定为APP
        const val END_TYPE = "APP"

        /**
         * Each branch shown invokes the callback at most once, with false on any failure and true
         * only after the cache write; the returned Subscription lets a caller cancel the pending
         * request.
         */
        fun getDk(
            vin: String? = null,
            passId: String? = null,
            callback: ((succeed: Boolean) -> Unit)? = null
        ): Subscription? {
            return when {
                // Either identifier alone is enough, so vin = null with a non-null passId still
                // reaches the request.
                vin == null && passId == null -> {
                    AppLogger.errorConfigured(
                        TAG,
                        "get dk params invalid, vin and passId is null.",
                        ErrorLogWriter.getInstance()
                    )
                    callback?.invoke(false)
                    null
                }
                // brand code 1 is Huawei
                BrandUtils.getBrandCode() != 1 -> {
                    AppLogger.errorConfigured(
                        TAG,
                        "get dk brand invalid, expected huawei actual ${Build.BRAND}.",
                        ErrorLogWriter.getInstance()
                    )
                    callback?.invoke(false)
                    null
                }
                else -> {
                    // Login is checked last, so a logged-out user on a valid brand gets false
                    // without a network call.
                    if (!AppContext.getInstance().preferenceStore.isLogin) {
                        AppLogger.errorConfigured(
                            TAG,
                            "get dk failed, user not login.",
                            ErrorLogWriter.getInstance()
                        )
                        callback?.invoke(false)
                        return null
                    }
                    // subscribeOn runs the network call on the IO pool and observeOn delivers both
                    // listener methods on the main thread, while the guard failures above call
                    // back synchronously on the caller's thread.
                    DkApi.instance.getDk(vin, passId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(object : RestfulRequestListener<DkGetResList>(null) {

                            // A server-reported failure writes the whole response as JSON into the
                            // log and makes no cache change.
                            override fun onFailed(response: RestfulBaseResponse<DkGetResList>) {
                                AppLogger.infoConfigured(
                                    TAG,
                                    "get dk failed. response:${JsonUtils2.toJson(response)}",
                                    ErrorLogWriter.getInstance()
                                )
                                callback?.invoke(false)
                            }

                            override fun onSucceed(response: RestfulBaseResponse<DkGetResList>) {
                                AppLogger.infoConfigured(
                                    TAG,
                                    "get dk succeed.",
                                    ErrorLogWriter.getInstance()
                                )
                                // A success with null data, null entities or an empty list still
                                // counts as failure.
                                if (response.data?.entities.isNullOrEmpty()) {
                                    AppLogger.errorConfigured(
                                        TAG,
                                        "get dk failed, dk is empty.",
                                        ErrorLogWriter.getInstance()
                                    )
                                    callback?.invoke(false)
                                    return
                                }
                                // Only the first entity is used and any others are ignored; the
                                // fallback covers a null first element.
                                val dkGetRes = response.data?.entities?.get(0) ?: run {
                                    AppLogger.errorConfigured(
                                        TAG,
                                        "get dk failed, dkGetRes is null.",
                                        ErrorLogWriter.getInstance()
                                    )
                                    callback?.invoke(false)
                                    return
                                }
                                val bleBasicData = BleBasicData(
                                    dkGetRes.vin,
                                    dkGetRes.pair_key,
                                    dkGetRes.pass_id,
                                    dkGetRes.vehicle_mac
                                )
                                AppLogger.infoConfigured(
                                    TAG,
                                    "cache dk basic data, vin:${bleBasicData.vin}",
                                    ErrorLogWriter.getInstance()
                                )
                                // The cache is written before success is reported to the callback.
                                BleBasicDataCacheHelper.putCache(
                                    BaseApplication.getInstance(),
                                    bleBasicData
                                )
                                callback?.invoke(true)
                            }
                        })
                }
            }
        }

        /**
         * Fields keep their defaults when there is no ICCE controller or tempGetDeviceVersion
         * returns null; otherwise both versions are stringified and terminal is set to the device
         * model.
         */
        fun getIcceHw(): DkProtocolsListReq.ICCEHw {
            val hw = DkProtocolsListReq.ICCEHw()
            val bleKeyControl = BleKeyControl.getSingleInstance(BaseApplication.getInstance())
            val iccebleKeyController = bleKeyControl.iCCEBleKeyController
            iccebleKeyController?.tempGetDeviceVersion()?.run {
                hw.client_version = walletVersion.toString()
                hw.rom_version = romVersion.toString()
                hw.terminal = Build.MODEL
            }
            return hw
        }
    }

}
