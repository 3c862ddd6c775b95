package com.velveria.oc.m01.ble.entrance.icce

import com.velveria.oc.m01.ble.lib.java.utils.toHexString
import com.velveria.oc.m01.ble.lib.model.BleBasicData
import com.velveria.oc.m01.ble.lib.model.TLV
import com.prilania.android.log.logcat.ErrorLogWriter
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import logging3.AppLogger

class ICCEBleKeyController {
    private suspend fun checkPreconditionAndStart() {
        if (!isMeetPreCondition())
            return

        // The query, start and connection check run in this order on the main dispatcher.
        withContext(mainDispatcher) {
            queryPassCardInfo()
            startBleKey(blePairStatusResponseData = null)

            isConnected()
        }
    }

    private suspend fun handleTlvDataOnMain(tlvData: List<TLV>) {
        withContext(mainDispatcher) {

            for (tlv in tlvData) {
                AppLogger.infoConfigured("ICCEBleKeyController", "receive tlv data, tlv:$tlv", ErrorLogWriter.getInstance())
                // Skipping empty values keeps the value[0] reads below from throwing.
                if (tlv.value.isEmpty()) {
                    AppLogger.infoConfigured("ICCEBleKeyController", "receive tlv data, value is empty", ErrorLogWriter.getInstance())
                    continue
                }
                // A tag-2 entry whose first byte is 0 reports a connection state change through
                // transformState(255) and is never dispatched as a command.
                if (tlv.tag == 2 && tlv.value[0] == 0.toByte()) {
                    onConnectStatusChanged(transformState(255))
                    continue
                }

                // first byte is the command, the rest is its payload
                val cmd = tlv.value[0]
                // The payload drops the command byte while origin keeps it. For example, [22,
                // 0x01, 0x02] gives cmd 22 and data [0x01, 0x02] for the heartbeat.
                val data = tlv.value.sliceArray(1 until tlv.value.size)
                val origin = tlv.value
                when (cmd) {
                    22.toByte() -> {
                        onHeartbeatBack(data.toHexString())
                    }
                    else -> {
                        onReceiveCustomData(cmd, data, origin)
                    }
                }
            }
        }
    }

    private suspend fun createPairRequestAfterDelay() {
        // Suspends for 3000 ms, so cancelling the coroutine here skips the pair request.
        delay(3000)
        createPairRequest()
    }

    private inner class NotifyKeyEventLambda : (Boolean) -> Unit {
        override fun invoke(shouldQuery: Boolean) {
            if (shouldQuery) queryPassCardInfo()
        }
    }

    private class VinMatcher(val currentVin: String) : (BleBasicData) -> Boolean {
        override fun invoke(data: BleBasicData): Boolean {
            return currentVin == data.vin
        }
    }

    private class PassIdMatcher(val passNumber: String) : (BleBasicData) -> Boolean {
        override fun invoke(data: BleBasicData): Boolean {
            return data.passID == passNumber
        }
    }
}
