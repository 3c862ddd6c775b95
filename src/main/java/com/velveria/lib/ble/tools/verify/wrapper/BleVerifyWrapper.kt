/*
 * Reassembles BLE notification chunks into one header-plus-payload frame, offers it to
 * coreVerifier, and passes frames that verifier leaves unhandled to handleHeartbeat or
 * platformCapable.receiveCustomData. setPlatformCapable must run first: it stores the platform and
 * builds coreVerifier around a PlatformCapableImpl that forwards the verifier's callbacks to that
 * platform. A Timer guarded by heartbeatLock sends heartbeat requests. syncVerifyStatus and
 * resetHeartbeatTimer start it, while clear, resetHeartbeatTimer(false) and an empty heartbeat
 * request stop it. Each method first calls PatchProxy.proxy and, if the result reports
 * isSupported, returns that result instead of running its body.
 */
package com.velveria.lib.ble.tools.verify.wrapper

import com.velveria.lib.ble.tools.verify.IPlatformCapable
import com.velveria.lib.ble.tools.verify.model.VehicleStatus
import com.velveria.lib.ble.tools.verify.rust.IBleVerifier
import com.velveria.lib.ble.tools.verify.rust.IxriTra
import com.velveria.lib.ble.tools.verify.utils.VerifyUtils
import com.velveria.lib.ble.tools.verify.utils.toHexString
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import java.util.Timer
import java.util.TimerTask

class BleVerifyWrapper : IBleVerifyWrapper {

    /**
     * Null until setPlatformCapable runs. Until then requestVerify and sendControl return false,
     * and wrapBusinessData and unwrapBusinessData return an empty array.
     */
    private var coreVerifier: IBleVerifier? = null

    /**
     * Frame state kept across onReceiveData calls: mBusinessPoint is byte 4 of the latest header
     * chunk, and mBusinessPointPackageLength is the size VerifyUtils.getLength read from it, which
     * the accumulated data must reach.
     */
    private var mBusinessPoint: Byte = 0
    private var mBusinessPointPackageLength: Int = 0
    /**
     * Always 5 bytes, since it is only ever replaced by a slice over its own indices. It is
     * prepended to the payload before verification.
     */
    private var mCurrentFullHeader: ByteArray = ByteArray(5)
    /**
     * Accumulated payload; each chunk replaces it with whatever VerifyUtils.getAllData returns.
     */
    private var mCurrentFullData: ByteArray = ByteArray(0)

    private var mHearBeatTimer: Timer? = null
    private var mHeartbeatTask: TimerTask? = null
    /**
     * Guards mHearBeatTimer and mHeartbeatTask and is held while a heartbeat is sent, so a reset
     * cannot interleave with a run in progress.
     */
    private val heartbeatLock = Any()

    private var platformCapable: IPlatformCapableWrapper? = null

    private val heartbeatTask: TimerTask
        get() {
            val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 5024719, arrayOf<Class<*>?>(), TimerTask::class.java)
            if (result.isSupported) {
                return result.result as TimerTask
            }
            // Every read of heartbeatTask builds a fresh task and makes it the current one.
            mHeartbeatTask = object : TimerTask() {
                override fun run() {
                    synchronized(heartbeatLock) {
                        // A task fires only while it is still mHeartbeatTask, so a task that is
                        // already running when its timer is cancelled or replaced does nothing.
                        if (mHeartbeatTask === this) {
                            sendHeartbeat()
                        }
                    }
                }
            }
            return mHeartbeatTask as TimerTask
        }

    /**
     * Stops the heartbeat before clearing the verifier. It is also reached from sendHeartbeat on
     * the timer thread, where heartbeatLock is already held and synchronized simply re-enters it.
     */
    override fun clear() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 5024717, arrayOf<Class<*>?>(), Void.TYPE).isSupported) {
            return
        }
        synchronized(heartbeatLock) {
            mHearBeatTimer?.cancel()
            mHeartbeatTask = null
            mHearBeatTimer = null
        }
        coreVerifier?.clear()
    }

    override fun init(carBrandId: Byte) {
        if (PatchProxy.proxy(arrayOf<Any?>(carBrandId), this, changeQuickRedirect, false, 5024710, arrayOf<Class<*>?>(Byte::class.javaPrimitiveType), Void.TYPE).isSupported) {
            return
        }
        // Does nothing until setPlatformCapable has run, because coreVerifier is built there.
        if (platformCapable != null) {
            coreVerifier?.init(carBrandId)
        }
    }

    /**
     * Every path past the proxy check returns true, whether the chunk was dispatched, buffered or
     * dropped.
     */
    override fun onReceiveData(data: ByteArray): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any?>(data), this, changeQuickRedirect, false, 5024715, arrayOf<Class<*>?>(ByteArray::class.java), Boolean::class.javaPrimitiveType)
        if (result.isSupported) {
            return result.result as Boolean
        }
        if (data.isEmpty()) {
            return true
        }

        // A chunk that passes checkHead resets the header, business id and expected length. Other
        // chunks reuse the values from the last header chunk.
        if (VerifyUtils.checkHead(data)) {
            mCurrentFullHeader = data.sliceArray(mCurrentFullHeader.indices)
            mBusinessPoint = data[4]
            mBusinessPointPackageLength = VerifyUtils.getLength(data)
        }

        val length = mBusinessPointPackageLength
        val businessId = mBusinessPoint
        // Length and business id are captured before merging. While the merged data differs in
        // size from length, nothing is dispatched and the method waits for more chunks.
        mCurrentFullData = VerifyUtils.getAllData(data, mCurrentFullData, length)
        if (mCurrentFullData.size != length) {
            platformCapable?.d(TAG, "analysisNotifyData() mCurrentFullData.size!= length", false)
            return true
        }

        // Example: a 5-byte header plus 6 payload bytes gives an 11-byte frame, which the verifier
        // sees first.
        val allDataBytes = mCurrentFullHeader + mCurrentFullData
        val verifier = coreVerifier ?: return true
        val isExecuted = verifier.onReceiveData(allDataBytes)
        platformCapable?.d(TAG, "analysisNotifyData() isExecuted:$isExecuted", false)
        platformCapable?.d(TAG, "analysisNotifyData() allData:${allDataBytes.toHexString()}", false)
        // 已处理
        if (isExecuted) {
            return true
        }
        // 长度不足时无法剔除末位字节
        if (mCurrentFullData.size < 2) {
            platformCapable?.e(TAG, "analysisNotifyData() mCurrentFullData.size< 2", true)
            return true
        }

        // 心跳
        if (mBusinessPoint.toInt() == 22) {
            // Heartbeat frames go to handleHeartbeat whole, header and final byte included.
            handleHeartbeat(allDataBytes)
        } else {
            // Passes the payload without its final byte, together with the full frame. For
            // example, 6 payload bytes give indices 0..4.
            platformCapable?.receiveCustomData(businessId, mCurrentFullData.copyOfRange(0, mCurrentFullData.size - 1), allDataBytes)
        }
        return true
    }

    override fun requestVerify(): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 5024712, arrayOf<Class<*>?>(), Boolean::class.javaPrimitiveType)
        if (result.isSupported) {
            return result.result as Boolean
        }
        return coreVerifier?.requestVerify() == true
    }

    /**
     * Always stops the current timer. Only a true flag starts a new one, whose first heartbeat
     * comes HEARTBEAT_DELAY_RESENT (100 ms) later and then repeats every HEARTBEAT_INTERVAL (1000
     * ms).
     */
    override fun resetHeartbeatTimer(resetOtherHeartbeat: Boolean) {
        if (PatchProxy.proxy(arrayOf<Any?>((if (resetOtherHeartbeat) 1 else 0).toByte()), this, changeQuickRedirect, false, 5024711, arrayOf<Class<*>?>(Boolean::class.javaPrimitiveType), Void.TYPE).isSupported) {
            return
        }
        platformCapable?.i(TAG, "reset heartbeat timer, isResent:$resetOtherHeartbeat", true)
        synchronized(heartbeatLock) {
            mHearBeatTimer?.cancel()
            mHeartbeatTask = null
            mHearBeatTimer = null
            if (!resetOtherHeartbeat) {
                return
            }
            mHearBeatTimer = Timer()
            mHearBeatTimer?.schedule(heartbeatTask, HEARTBEAT_DELAY_RESENT, HEARTBEAT_INTERVAL)
        }
    }

    override fun sendControl(key: Byte): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any?>(key), this, changeQuickRedirect, false, 5024716, arrayOf<Class<*>?>(Byte::class.javaPrimitiveType), Boolean::class.javaPrimitiveType)
        if (result.isSupported) {
            return result.result as Boolean
        }
        return coreVerifier?.sendControl(key) == true
    }

    /**
     * Each call replaces coreVerifier with a new IxriTra around a new PlatformCapableImpl, which
     * reads the outer platformCapable at call time.
     */
    override fun setPlatformCapable(platformCapable: IPlatformCapableWrapper) {
        if (PatchProxy.proxy(arrayOf<Any?>(platformCapable), this, changeQuickRedirect, false, 5024709, arrayOf<Class<*>?>(IPlatformCapableWrapper::class.java), Void.TYPE).isSupported) {
            return
        }
        this.platformCapable = platformCapable
        coreVerifier = IxriTra(PlatformCapableImpl())
    }

    override fun unwrapBusinessData(isDecrypt: Boolean, data: ByteArray): ByteArray {
        val result = PatchProxy.proxy(arrayOf<Any?>((if (isDecrypt) 1 else 0).toByte(), data), this, changeQuickRedirect, false, 5024714, arrayOf<Class<*>?>(Boolean::class.javaPrimitiveType, ByteArray::class.java), ByteArray::class.java)
        if (result.isSupported) {
            return result.result as ByteArray
        }
        return coreVerifier?.unwrapBusinessData(isDecrypt, data) ?: byteArrayOf()
    }

    override fun wrapBusinessData(isEncrypt: Boolean, businessId: Byte, businessData: ByteArray): ByteArray {
        val result = PatchProxy.proxy(arrayOf<Any?>((if (isEncrypt) 1 else 0).toByte(), businessId, businessData), this, changeQuickRedirect, false, 5024713, arrayOf<Class<*>?>(Boolean::class.javaPrimitiveType, Byte::class.javaPrimitiveType, ByteArray::class.java), ByteArray::class.java)
        if (result.isSupported) {
            return result.result as ByteArray
        }
        return coreVerifier?.wrapBusinessData(isEncrypt, businessId, businessData) ?: byteArrayOf()
    }

    /**
     * Runs on the timer thread with heartbeatLock held. An empty request, including the case where
     * platformCapable is null, stops the timer and clears the verifier through clear.
     */
    private fun sendHeartbeat() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 5024720, arrayOf<Class<*>?>(), Void.TYPE).isSupported) {
            return
        }
        val heartbeatContent = platformCapable?.getHeartbeatRequest() ?: byteArrayOf()
        if (heartbeatContent.isEmpty()) {
            platformCapable?.e(TAG, "sendHeartbeat() heartbeatContent.isEmpty()", true)
            clear()
            return
        }
        platformCapable?.sendData(heartbeatContent)
    }

    /**
     * Unwraps the whole frame with decryption on. A null or empty result drops the heartbeat.
     */
    private fun handleHeartbeat(data: ByteArray) {
        if (PatchProxy.proxy(arrayOf<Any?>(data), this, changeQuickRedirect, false, 5024718, arrayOf<Class<*>?>(ByteArray::class.java), Void.TYPE).isSupported) {
            return
        }
        val businessContent = coreVerifier?.unwrapBusinessData(true, data)
        if (businessContent == null || businessContent.isEmpty()) {
            platformCapable?.e(TAG, "analysisNotifyData() unwrapBusinessData == null", true)
            return
        }
        // Exceptions from checking or parsing are caught here, so a malformed heartbeat never
        // escapes onReceiveData.
        try {
            // 校验下心跳是否正确
            if (!VehicleStatus.checkValid(businessContent)) {
                platformCapable?.e(TAG, String.format("heartBeat invalid %s", businessContent.toHexString()), true)
                return // 无效的，直接丢弃
            }
            // Only content that passed checkValid is parsed, and the parsed status goes to
            // vehicleStatusCallback.
            val vehicleStatus = VehicleStatus.parseHeartBeat(businessContent)
            platformCapable?.vehicleStatusCallback(vehicleStatus)
        } catch (e: Exception) {
            e.printStackTrace()
            platformCapable?.e(TAG, String.format("catch exception at analysis heartbeat %s", e), true)
        }
    }

    /**
     * Adapter handed to coreVerifier. Each callback forwards to the outer platformCapable, read at
     * call time, so with no platform the getters return empty arrays and the other callbacks
     * forward nothing.
     */
    inner class PlatformCapableImpl : IPlatformCapable {
        override fun getCache(key: String): ByteArray {
            val result = PatchProxy.proxy(arrayOf<Any?>(key), this, changeQuickRedirect, false, 5024698, arrayOf<Class<*>?>(String::class.java), ByteArray::class.java)
            if (result.isSupported) {
                return result.result as ByteArray
            }
            return platformCapable?.getCache(key) ?: byteArrayOf()
        }

        override fun putCache(key: String, value: ByteArray) {
            if (PatchProxy.proxy(arrayOf<Any?>(key, value), this, changeQuickRedirect, false, 5024697, arrayOf<Class<*>?>(String::class.java, ByteArray::class.java), Void.TYPE).isSupported
            ) {
                return
            }
            platformCapable?.putCache(key, value)
        }

        override fun sendData(data: ByteArray) {
            if (PatchProxy.proxy(arrayOf<Any?>(data), this, changeQuickRedirect, false, 5024700, arrayOf<Class<*>?>(ByteArray::class.java), Void.TYPE).isSupported) {
                return
            }
            platformCapable?.sendData(data)
        }

        override fun i(tag: String, msg: String, z: Boolean) {
            if (PatchProxy.proxy(arrayOf<Any?>(tag, msg, (if (z) 1 else 0).toByte()), this, changeQuickRedirect, false, 5024704, arrayOf<Class<*>?>(String::class.java, String::class.java, Boolean::class.javaPrimitiveType), Void.TYPE).isSupported) {
                return
            }
            platformCapable?.i(tag, msg, z)
        }

        override fun e(tag: String, msg: String, z: Boolean) {
            if (PatchProxy.proxy(arrayOf<Any?>(tag, msg, (if (z) 1 else 0).toByte()), this, changeQuickRedirect, false, 5024706, arrayOf<Class<*>?>(String::class.java, String::class.java, Boolean::class.javaPrimitiveType), Void.TYPE).isSupported) {
                return
            }
            platformCapable?.e(tag, msg, z)
        }

        override fun sendBroadcast(data: ByteArray) {
            if (PatchProxy.proxy(arrayOf<Any?>(data), this, changeQuickRedirect, false, 5024707, arrayOf<Class<*>?>(ByteArray::class.java), Void.TYPE).isSupported) {
                return
            }
            platformCapable?.sendBroadcast(data)
        }

        /**
         * Besides forwarding, a verifyState of 1 restarts the heartbeat timer with
         * HEARTBEAT_DELAY_NORMAL (0 ms), so the first heartbeat is sent at once and then every
         * 1000 ms. Other states leave the timer as it is.
         */
        override fun syncVerifyStatus(verifyState: Byte, remainingTimes: Byte) {
            if (PatchProxy.proxy(arrayOf<Any?>(verifyState, remainingTimes), this, changeQuickRedirect, false, 5024701, arrayOf<Class<*>?>(Byte::class.javaPrimitiveType, Byte::class.javaPrimitiveType), Void.TYPE).isSupported
            ) {
                return
            }
            platformCapable?.i(TAG, "verify finish, verify status:${verifyState.toInt()} , verifyType:${remainingTimes.toInt()}.", true)
            if (verifyState.toInt() == 1) {
                synchronized(heartbeatLock) {
                    // mHeartbeatTask is not nulled here, but reading heartbeatTask below replaces
                    // it, which still disables the old task.
                    if (mHearBeatTimer != null) {
                        mHearBeatTimer?.cancel()
                        mHearBeatTimer = null
                    }
                    mHearBeatTimer = Timer()
                    mHearBeatTimer?.schedule(heartbeatTask, HEARTBEAT_DELAY_NORMAL, HEARTBEAT_INTERVAL)
                }
            }
            platformCapable?.syncVerifyStatus(verifyState, remainingTimes)
        }

        override fun rsa(isEncrypt: Boolean, key: ByteArray, data: ByteArray): ByteArray {
            val result = PatchProxy.proxy(arrayOf<Any?>((if (isEncrypt) 1 else 0).toByte(), key, data), this, changeQuickRedirect, false, 5024702, arrayOf<Class<*>?>(Boolean::class.javaPrimitiveType, ByteArray::class.java, ByteArray::class.java), ByteArray::class.java)
            if (result.isSupported) {
                return result.result as ByteArray
            }
            return platformCapable?.rsa(isEncrypt, key, data) ?: byteArrayOf()
        }

        override fun d(tag: String, msg: String, z: Boolean) {
            if (PatchProxy.proxy(arrayOf<Any?>(tag, msg, (if (z) 1 else 0).toByte()), this, changeQuickRedirect, false, 5024703, arrayOf<Class<*>?>(String::class.java, String::class.java, Boolean::class.javaPrimitiveType), Void.TYPE).isSupported) {
                return
            }
            platformCapable?.d(tag, msg, z)
        }

        override fun w(tag: String, msg: String, z: Boolean) {
            if (PatchProxy.proxy(arrayOf<Any?>(tag, msg, (if (z) 1 else 0).toByte()), this, changeQuickRedirect, false, 5024705, arrayOf<Class<*>?>(String::class.java, String::class.java, Boolean::class.javaPrimitiveType), Void.TYPE).isSupported) {
                return
            }
            platformCapable?.w(tag, msg, z)
        }

        override fun getBasicData(key: String): ByteArray {
            val result = PatchProxy.proxy(arrayOf<Any?>(key), this, changeQuickRedirect, false, 5024699, arrayOf<Class<*>?>(String::class.java), ByteArray::class.java)
            if (result.isSupported) {
                return result.result as ByteArray
            }
            return platformCapable?.getBasicData(key) ?: byteArrayOf()
        }
    }

    companion object {
        /**
         * Shared by every instance and passed to each PatchProxy.proxy call; it is null by
         * default.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
        const val TAG = "BleVerifyWrapper"
        /**
         * Millisecond values for Timer.schedule: the first delay after verifyState 1, the first
         * delay after resetHeartbeatTimer(true), and the period between heartbeats.
         */
        const val HEARTBEAT_DELAY_NORMAL = 0L
        const val HEARTBEAT_DELAY_RESENT = 100L
        const val HEARTBEAT_INTERVAL = 1000L
    }
}
