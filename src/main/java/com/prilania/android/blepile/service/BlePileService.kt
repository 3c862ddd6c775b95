/*
 * Drives a charging pile over a Bluetooth LE connector. Each command builds a ChargeRequest with a
 * command byte, a rolling one-byte sequence in flags, an optional payload buffer and the current
 * session key, then queues it on the connector through sendPacket. The session key is derived from
 * the access key and four scan-record bytes only when the connector reports a connection, so
 * commands sent earlier carry a null key. A repeating RxJava timer sends heartbeats whose replies
 * go to the status callback, and connection events pass through an adapter that stops the timer on
 * disconnect or failure.
 */
package com.prilania.android.blepile.service

import android.util.Base64
import app.charge.CdPileStatus
import app.charge.ChargeParam
import app.charge.ChargeRequest
import app.charge.DataRequest
import app.charge.PileHeartBeatStatus
import app.charge.PileResponse
import app.charge.PileResponseListener
import app.charge.PileSystemInfo
import com.jalsania.base.utils.StringUtils2
import com.prilania.android.blepile.bean.SDCPileSystemState
import com.prilania.android.blepile.module.NetworkError
import com.prilania.android.blepile.module.ParsedRequest
import com.prilania.android.blepile.module.Response2
import com.prilania.android.blepile.util.ByteUtils2
import com.prilania.android.blepile.util.HmacUtils
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.nio.Buffer
import java.nio.ByteBuffer
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import logging3.AppLogger

class BlePileService(val central: BlePileConnector?, private val accessKey: String) : PileService {
    /**
     * Stays null until initSessionKey runs from ConnectionListenerAdapter.onConnected.
     */
    var sessionKey: ByteArray? = null
    private var statusCallback: PileResponseListener<PileHeartBeatStatus>? = null
    /**
     * Holds the running heartbeat timer; it is set in onSubscribe and cleared by stopHeartbeat, so
     * only the latest timer is tracked.
     */
    private var heartbeatDisposable: Disposable? = null
    private val sequence = AtomicInteger()

    /**
     * Replies go to whatever status callback is set when they arrive; with no callback set they
     * are dropped.
     */
    private fun sendHeartbeatWithStatus() {
        sendHeartbeat(object : PileResponseListener<PileHeartBeatStatus> {
            override fun onResponse(response: PileResponse<*>?) {
                statusCallback?.onResponse(response)
            }

            override fun onTypedResponse(response: PileResponse<PileHeartBeatStatus>) {
                statusCallback?.onTypedResponse(response)
            }
        })
    }

    /**
     * A missing scan record or one shorter than 21 bytes throws here, which onConnected handles by
     * releasing the service; a later connect derives a new key that replaces the old one.
     */
    private fun initSessionKey() {
        // The 4 random bytes of the advertisement start at offset 17 of the scan record
        val bytes = central!!.scanResult.scanRecord!!.bytes
        val rand: ByteArray = ByteArray(4) { 0 }
        System.arraycopy(bytes, 17, rand, 0, 4)
        val sk: ByteArray = HmacUtils.initSK(accessKey, rand)
        sessionKey = sk
        AppLogger.infoFormat("onScanResult,SK initialized")
    }

    /**
     * Keeps the low byte of the counter: the value 255 becomes the byte -1, and the value 256
     * wraps back to 0.
     */
    private fun nextSequence(): Byte {
        return (sequence.getAndIncrement() and 0xff).toByte()
    }

    /**
     * Reads sessionKey as it stands at call time, and the adapter hands responseType to the
     * connector through getResponseType.
     */
    private fun <T> sendPacket(
        request: DataRequest?,
        callback: PileResponseListener<T>,
        responseType: Class<*>?
    ) {
        val parsedRequest = ParsedRequest(
            sessionKey,
            request,
            CommandCallbackAdapter(callback, responseType)
        )
        central!!.addRequest(parsedRequest)
    }

    private fun sendHeartbeat(callback: PileResponseListener<PileHeartBeatStatus>) {
        AppLogger.infoFormat("send cmd sendHeartbeat")
        val request = ChargeRequest()
        request.messageType = CMD_HEARTBEAT
        request.flags = nextSequence()
        request.payload = (this.sessionKey)
        sendPacket(request, callback, CdPileStatus::class.java)
    }

    private fun stopHeartbeat() {
        AppLogger.infoFormat("stopHearBeat")
        if (heartbeatDisposable != null) {
            heartbeatDisposable!!.dispose()
            heartbeatDisposable = null
        }
    }

    override fun <T> sendChargeCode(code: String?, callback: PileResponseListener<T>) {
        AppLogger.infoFormat("send cmd sendChargeCode:%s", code)
        // Allocates 22 bytes, 8 for the Unix time in seconds and 14 for the decoded code; put
        // throws BufferOverflowException if the two together exceed that.
        var timeBytes =
            ByteUtils2.longToBytes(System.currentTimeMillis() / 1000, true)
        val codeBytes: ByteArray = Base64.decode(code, Base64.DEFAULT)
        val buffer: ByteBuffer = ByteBuffer.allocate(8 + 14)
        buffer.put(timeBytes)
        buffer.put(codeBytes)
        (buffer as Buffer).flip()
        val request = ChargeRequest()
        request.messageType = CMD_CHARGE_CODE
        request.flags = nextSequence()
        request.payloadBuffer = (buffer)
        request.payload = (this.sessionKey)
        sendPacket<T>(request, callback, null)
    }

    /**
     * The code argument is not used; the command carries no payload buffer.
     */
    override fun <T> startCharging(code: String?, callback: PileResponseListener<T>) {
        AppLogger.infoFormat("send cmd startCharging")
        val request = ChargeRequest()
        request.messageType = CMD_START_CHARGING
        request.flags = nextSequence()
        request.payloadBuffer = (null)
        request.payload = (this.sessionKey)
        sendPacket<T>(request, callback, null)
    }

    override fun getSystemInfo(callback: PileResponseListener<PileSystemInfo>) {
        AppLogger.infoFormat("send cmd sendGetSystemInfo")
        val request = ChargeRequest()
        request.messageType = CMD_SYSTEM_INFO
        request.flags = nextSequence()
        request.payloadBuffer = (null)
        request.payload = (this.sessionKey)
        sendPacket(request, callback, SDCPileSystemState::class.java)
    }

    /**
     * @param pileHeartBeatStatusPileResponseListener Nullable
     */
    override fun setStatusCallback(pileHeartBeatStatusPileResponseListener: PileResponseListener<PileHeartBeatStatus>?) {
        // Only replaces the listener; heartbeats already in flight report to the new one when they
        // return.
        statusCallback = pileHeartBeatStatusPileResponseListener
    }

    override fun <T> stopCharging(callback: PileResponseListener<T>) {
        AppLogger.infoFormat("send cmd stopCharging")
        val request = ChargeRequest()
        request.messageType = CMD_STOP_CHARGING
        request.flags = nextSequence()
        request.payloadBuffer = (null)
        request.payload = (this.sessionKey)
        sendPacket<T>(request, callback, null)
    }

    override fun <T> setSettingInfo(chargeParam: ChargeParam, callback: PileResponseListener<T>) {
        AppLogger.infoFormat("send cmd setSettingInfo:$chargeParam")
        // Room for both 3-byte setting entries
        val buffer: ByteBuffer = ByteBuffer.allocate(6)
        // Each setting is a 3-byte entry of two tag bytes and a value, and -1 leaves that setting
        // out; with authenMode 2 and silentMode -1 the payload is 4, 1, 2.
        if (chargeParam.authenMode != -1) {
            buffer.put(SETTING_TAG_FIRST)
            buffer.put(SETTING_TAG_SECOND)
            buffer.put(chargeParam.authenMode.toByte())
        }
        if (chargeParam.silentMode != -1) {
            buffer.put(1.toByte())
            buffer.put(1.toByte())
            buffer.put(chargeParam.silentMode.toByte())
        }


        (buffer as Buffer).flip()
        val request = ChargeRequest()
        request.messageType = CMD_SETTING_INFO
        request.flags = nextSequence()
        request.payloadBuffer = (buffer)
        request.payload = (this.sessionKey)
        sendPacket<T>(request, callback, null)
    }

    /**
     * Stops any earlier timer, then sends one heartbeat at once, because interval emits its first
     * tick only after the first delay; later ticks send one every HEARTBEAT_INTERVAL_SECONDS.
     */
    override fun startHeartbeat() {
        AppLogger.infoFormat("startHearBeat")
        stopHeartbeat()
        sendHeartbeatWithStatus()
        //定时执行
        val rxTimer = Observable.interval(
            HEARTBEAT_INTERVAL_SECONDS.toLong(),
            TimeUnit.SECONDS
        )
        rxTimer
            .subscribeOn(Schedulers.io())
            .subscribe(object : Observer<Long?> {
                override fun onSubscribe(d: Disposable) {
                    heartbeatDisposable = d
                }

                override fun onNext(aLong: Long) {
                    sendHeartbeatWithStatus()
                }

                // After an error no more ticks arrive, so heartbeats stop until startHeartbeat is
                // called again.
                override fun onError(e: Throwable) {
                    e.printStackTrace()
                }

                override fun onComplete() {
                }
            })
    }

    /**
     * Only registers the adapter; scanning begins with start, and the session key is set when the
     * adapter sees onConnected.
     */
    override fun connect(listener: BlePileConnector.ConnectionListener?) {
        central!!.setListener(ConnectionListenerAdapter(listener, this))
    }

    /**
     * Stops the heartbeat before releasing the connector; the adapter also calls this when key
     * setup fails.
     */
    override fun release() {
        stopHeartbeat()
        central?.release()
    }

    override fun start() {
        central!!.startScan()
    }

    /**
     * Forwards connector events to the caller's listener, which may be null, adding key setup on
     * connect and heartbeat shutdown on disconnect or failure.
     */
    internal class ConnectionListenerAdapter(
        private val listener: BlePileConnector.ConnectionListener?,
        private val service: BlePileService
    ) : BlePileConnector.ConnectionListener {
        override fun onConnecting() {
            AppLogger.infoFormat("CentralListener onOpen")
            listener?.onConnecting()
        }

        override fun onConnected() {
            AppLogger.infoFormat("CentralListener onConnected")
            try {
                // The key is derived before the listener hears of the connection, so commands it
                // sends right away carry it.
                service.initSessionKey()
                listener?.onConnected()
            } catch (e: Exception) {
                e.printStackTrace()
                AppLogger.errorFormat(e.message, e)
                service.release()
            }
        }

        override fun onDisconnecting() {
            AppLogger.infoFormat("CentralListener onClosed")
            service.stopHeartbeat()
            listener?.onDisconnecting()
        }

        override fun onFailed() {
            AppLogger.infoFormat("CentralListener onFailed")
            service.stopHeartbeat()
            listener?.onFailed()
        }
    }

    /**
     * Sends a reply to onTypedResponse when isSuccess is true and to onResponse otherwise, and
     * logs any exception from the caller's listener instead of letting it reach the connector.
     */
    internal class CommandCallbackAdapter<T>(
        private val callback: PileResponseListener<T>,
        private val responseType: Class<*>?
    ) : Response2.Listener<PileResponse<T>> {
        override fun onResponse(response: PileResponse<T>) {
            try {
                if (response.isSuccess) {
                    callback.onTypedResponse(response)
                } else {
                    callback.onResponse(response)
                }
            } catch (e: Exception) {
                AppLogger.errorFormat(StringUtils2.nullToEmpty(e.message), e)
            }
        }

        override fun onError(error: NetworkError?) {
            try {
                // A transport error reaches the caller through onResponse as an empty response
                // with errorCode -1.
                val response = PileResponse<T?>()
                response.errorCode = -1
                callback.onResponse(response)
            } catch (e: Exception) {
                AppLogger.errorFormat(StringUtils2.nullToEmpty(e.message), e)
            }
        }

        override fun getResponseType(): Class<*>? {
            return responseType
        }
    }

    /**
     * Command bytes written to messageType, the heartbeat period in seconds, and the two tag bytes
     * of the authenMode setting entry.
     */
    companion object {
        private const val CMD_SYSTEM_INFO: Byte = 0x01
        private const val CMD_HEARTBEAT: Byte = 0x02
        private const val CMD_CHARGE_CODE: Byte = 0x10
        private const val CMD_START_CHARGING: Byte = 0x11
        private const val CMD_STOP_CHARGING: Byte = 0x12
        private const val CMD_SETTING_INFO: Byte = 0x31

        private const val HEARTBEAT_INTERVAL_SECONDS = 3
        private const val SETTING_TAG_FIRST: Byte = 4
        private const val SETTING_TAG_SECOND: Byte = 1
    }
}
