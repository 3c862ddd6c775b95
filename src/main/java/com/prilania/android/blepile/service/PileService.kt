/*
 * Declares the operations a caller uses on a charging pile: connect registers a connection
 * listener, start begins discovery, each command replies through a PileResponseListener, and
 * release ends the session.
 */
package com.prilania.android.blepile.service

import app.charge.ChargeParam
import app.charge.PileHeartBeatStatus
import app.charge.PileResponseListener
import app.charge.PileSystemInfo

interface PileService {

    fun <T> startCharging(code: String?, callback: PileResponseListener<T>)

    fun <T> stopCharging(callback: PileResponseListener<T>)

    fun getSystemInfo(callback: PileResponseListener<PileSystemInfo>)

    fun <T> setSettingInfo(chargeParam: ChargeParam, callback: PileResponseListener<T>)

    fun startHeartbeat()

    fun <T> sendChargeCode(code: String?, callback: PileResponseListener<T>)

    fun setStatusCallback(callback: PileResponseListener<PileHeartBeatStatus>?)

    fun connect(listener: BlePileConnector.ConnectionListener?)

    fun release()

    fun start()
}
