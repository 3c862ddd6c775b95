package com.velveria.oc.m01.business.vehicle.service

import com.velveria.oc.m01.business.vehicle.service.VehicleDVRService2.DVRState
import com.velveria.oc.m01.business.vehicle.service.VehicleDVRService2.TransferFlag
import com.velveria.oc.vehicle.helper.PatchStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import logging3.AppLogger
import java.io.DataInputStream
import java.io.EOFException
import java.io.File
import java.net.Socket

/** Settings holding "host:port" of the dashcam's control socket and of its file socket on its hotspot. */
const val DVR_HOST_KEY = "dvr_host"
const val DVR_FILE_HOST_KEY = "dvr_file_host"

private fun connect(hostPort: String) =
    Socket(hostPort.substringBeforeLast(':'), hostPort.substringAfterLast(':').toInt())

/**
 * 一次传输：询问用户 → 连接车机控制与文件 socket（控制消息由 receiveControlMessages 处理）→ 接收文件（长度 + 内容）
 * 并更新进度；用户取消时暂停并等待二次确认，车机中断(7)时结束。
 */
suspend fun VehicleDVRService2.runSession() {
    stateFlow.emit(DVRState.Consoling)
    if (resultChannel.receive() != 1) {
        AppLogger.info(tag, "用户拒绝传输")
        stateFlow.emit(DVRState.Stopped)
        stopSelf()
        return
    }
    val file = File(getExternalFilesDir(null) ?: filesDir, "dvr_${map["VIN"] ?: ""}_${System.currentTimeMillis()}.mp4")
    try {
        val control = connect(PatchStore.string(DVR_HOST_KEY))
        controlSocket = control
        controlWriter = control.getOutputStream().bufferedWriter()
        controlReader = control.getInputStream().bufferedReader()
        scope.launch(Dispatchers.IO) { receiveControlMessages() }
        val data = connect(PatchStore.string(DVR_FILE_HOST_KEY))
        fileSocket = data
        val input = DataInputStream(data.getInputStream())
        val total = input.readLong()
        setTransferring(true)
        stateFlow.emit(DVRState.Transferring)
        file.outputStream().use { out ->
            val buf = ByteArray(8192)
            var read = 0L
            while (read < total) {
                if (transferController.isStopped) {
                    // 车机主动中断：其控制消息随后向 channel 发 -2
                    withTimeoutOrNull(1000) { channel.receive() }
                    throw EOFException("车机中断传输 at $read of $total bytes")
                }
                if (isTransferCanceled) {
                    setTransferCanceled(false)
                    sendTransferFlag(TransferFlag(), 5)
                    stateFlow.emit(DVRState.ConfirmCancel)
                    if (channel.receive() != 0) {
                        AppLogger.info(tag, "用户取消传输")
                        file.delete()
                        stateFlow.emit(DVRState.Stopped)
                        finish()
                        stopSelf()
                        return
                    }
                    sendTransferFlag(TransferFlag(), 6)
                    setTransferring(true)
                    stateFlow.emit(DVRState.Transferring)
                }
                val n = input.read(buf, 0, minOf(buf.size.toLong(), total - read).toInt())
                if (n < 0) throw EOFException("received $read of $total bytes")
                out.write(buf, 0, n)
                read += n
                progressFlow.value = read * 100f / total
            }
        }
        stateFlow.emit(DVRState.Success)
    } catch (e: Exception) {
        file.delete()
        stateFlow.emit(DVRState.CancelTransfer(e.message ?: e.toString()))
    }
    finish()
}
