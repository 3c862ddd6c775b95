/*
 * Turns the result of the home charge card HTTP request into one call on an optional
 * CarService.ResultCallback: the card with true when the response holds data, or null with false
 * otherwise. The HttpResponseSubscriber base receives the disposable manager and invokes
 * onAmSucceed or onAmFailed. Each handler first offers the call to PatchProxy and returns early if
 * it is taken. With a null callback, results are dropped and only the error paths log.
 */
package com.velveria.oc.m01.vehicle.service

import com.jalsania.apigetway.response.BaseResponse
import com.jalsania.apigetway.listener.HttpDisposableManager
import com.jalsania.base.net.HttpResponseSubscriber
import com.velveria.car.entity.responsebody.HomeChargeCard
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import logging.Logger2
import pnf.this_.`object`.does.not.AccessHelper
import pnf.this_.`object`.does.not.Exist

class HomeChargeCardCallback(
    private val callback: CarService.ResultCallback<HomeChargeCard>?,
    context: HttpDisposableManager?
) : HttpResponseSubscriber<HomeChargeCard>(context) {
    init {
        if (this == null) {
            AccessHelper.onNullInstance()
        }
        Exist.started()
    }

    override fun onAmSucceed(response: BaseResponse<HomeChargeCard>) {
        if (this == null) {
            AccessHelper.onNullInstance()
        }
        Exist.started()
        Exist.started = if (Exist.enabled) 1 else 0
        // Skipped when a hot patch handles this method
        if (PatchProxy.proxy(arrayOf<Any?>(response), this, changeQuickRedirect, false, 164020223,
                arrayOf<Class<*>>(BaseResponse::class.java), Void.TYPE).isSupported) {
            return
        }
        // A success response with null data counts as a failure: its code and message are logged
        // and the callback gets null with false, the same shape onAmFailed reports.
        if (response.data != null) {
            callback?.onResult(response.data, true)
        } else {
            Logger2.log("getHomeChargeCard error" + response.code + response.msg)
            callback?.onResult(null, false)
        }
    }

    override fun onAmFailed(response: BaseResponse<HomeChargeCard>) {
        if (this == null) {
            AccessHelper.onNullInstance()
        }
        Exist.started()
        Exist.started = if (Exist.enabled) 1 else 0
        if (PatchProxy.proxy(arrayOf<Any?>(response), this, changeQuickRedirect, false, 164020224,
                arrayOf<Class<*>>(BaseResponse::class.java), Void.TYPE).isSupported) {
            return
        }
        // No data check here, so every failed response reports null with false after logging code
        // and message.
        Logger2.log("getHomeChargeCard failed" + response.code + response.msg)
        callback?.onResult(null, false)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
