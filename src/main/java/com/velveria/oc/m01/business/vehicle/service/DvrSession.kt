package com.velveria.oc.m01.business.vehicle.service

import com.velveria.oc.m01.business.vehicle.service.VehicleDVRService2.DVRState
import com.velveria.oc.m01.business.vehicle.service.VehicleDVRService2.TransferFlag
import com.velveria.oc.vehicle.helper.PatchStore
import kotlinx.coroutines.delay
import logging3.AppLogger
import java.io.DataInputStream
import java.io.EOFException
import java.io.File
import java.io.IOException
import java.net.Socket

/** Setting holding "host:port" of the dashcam's transfer socket on its hotspot. */
const val DVR_HOST_KEY = "dvr_host"

/**
 * 一次传输：询问用户 → 连接车机 → 接收文件（长度 + 内容）并更新进度；传输中取消时暂停并等待二次确认。
 */
suspend fun VehicleDVRService2.runSession() {
    stateFlow.emit(DVRState.Consoling)
    if (resultChannel.receive() != 1) {
        AppLogger.info(tag, "用户拒绝传输")
        stateFlow.emit(DVRState.Stopped)
        stopSelf()
        return
    }
    val host = PatchStore.string(DVR_HOST_KEY)
    val file = File(getExternalFilesDir(null) ?: filesDir, "dvr_${map["VIN"] ?: ""}_${System.currentTimeMillis()}.mp4")
    try {
        val socket = Socket(host.substringBeforeLast(':'), host.substringAfterLast(':').toInt())
        controlSocket = socket
        controlWriter = socket.getOutputStream().bufferedWriter()
        val input = DataInputStream(socket.getInputStream())
        val total = input.readLong()
        setTransferring(true)
        stateFlow.emit(DVRState.Transferring)
        file.outputStream().use { out ->
            val buf = ByteArray(8192)
            var read = 0L
            while (read < total) {
                if (isTransferCanceled) {
                    setTransferCanceled(false)
                    writeControl(flagJson(5), 0)
                    stateFlow.emit(DVRState.ConfirmCancel)
                    if (channel.receive() != 0) {
                        AppLogger.info(tag, "用户取消传输")
                        file.delete()
                        stateFlow.emit(DVRState.Stopped)
                        finish()
                        stopSelf()
                        return
                    }
                    writeControl(flagJson(6), 0)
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

private fun flagJson(flag: Int) = com.prilania.android.util.java.JsonUtils2.toJsonString(TransferFlag().apply { transferFlag = flag }).orEmpty()

/** 延迟后向车机写一行控制消息；写失败则断开 */
suspend fun VehicleDVRService2.writeControl(message: String, delayMillis: Long) {
    delay(delayMillis)
    try {
        controlWriter?.apply { write("$message\n"); flush() }
    } catch (e: IOException) {
        AppLogger.error(tag, "control 发送消息时异常 ${e.message}")
        finish()
    }
}
