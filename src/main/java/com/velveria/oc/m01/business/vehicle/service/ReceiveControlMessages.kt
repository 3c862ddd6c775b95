/*
 * Reads newline-terminated JSON control messages from the control socket in a loop while the
 * socket stays connected and bound. It acts on each message's transferFlag value. Heartbeats are
 * answered, pause, resume and stop go to transferController, and an interrupt flag or any read
 * failure ends the service through finish().
 */
package com.velveria.oc.m01.business.vehicle.service

import com.velveria.oc.m01.business.vehicle.service.VehicleDVRService2.DVRState
import com.velveria.oc.m01.business.vehicle.service.VehicleDVRService2.TAG
import com.velveria.oc.m01.business.vehicle.service.VehicleDVRService2.TransferFlag
import com.prilania.android.util.java.JsonUtils
import logging3.AppLogger
import tracking.EventTracker
import java.net.SocketException
import java.net.SocketTimeoutException

/**
 * 接收传输过程中的各种信息，如暂停、继续、上报中断等
 */
internal suspend fun VehicleDVRService2.receiveControlMessages() {
    // The condition is checked again before each read, so a socket that disconnects or unbinds
    // ends the loop without calling finish().
    while (controlSocket?.isConnected == true && controlSocket?.isBound == true) {
        // Each failure path below calls finish() and then returns, so a broken stream is never
        // read again.
        val msg = try {
            // A null line means the stream has ended, so the service shuts down.
            controlReader?.readLine() ?: run {
                AppLogger.info(TAG, "startControlSocket 控制Socket连接已关闭 关闭服务")
                finish()
                return
            }
        } catch (e: SocketTimeoutException) {
            // Only the timeout path passes a fresh TransferFlag with 3 to sendTransferFlag before
            // shutting down.
            sendTransferFlag(TransferFlag(), 3)
            AppLogger.info(TAG, "startControlSocket 控制Socket接收消息超时 关闭服务")
            finish()
            return
        } catch (e: SocketException) {
            AppLogger.error(TAG, "startControlSocket 接收消息时异常 ${e.stackTraceToString()} \n 关闭服务")
            finish()
            return
        } catch (e: Exception) {
            AppLogger.error(
                TAG,
                "startControlSocket  $this \n 接收消息时异常 ${e.stackTraceToString()} \n 关闭服务"
            )
            // Only the generic catch emits CancelTransfer on stateFlow, and only while
            // isServiceRunning is true.
            if (isServiceRunning) {
                stateFlow.emit(DVRState.CancelTransfer("handleReceivedMessage 接收消息异常 ${e.message}"))
            }
            finish()
            return
        }

        // A message that deserialises to null is skipped, and the loop reads the next line.
        val transferFlag = JsonUtils.fromJson(msg, TransferFlag::class.java) ?: continue

        when (transferFlag.transferFlag) {

            // Flags 0 and 1 are only logged, and unlisted values such as 4 fall to the empty else
            // branch.
            0 -> {
                AppLogger.info(TAG, "startControlSocket： 接收到transferFlag为${transferFlag.transferFlag}的包，不做处理")
            }

            1 -> {
                AppLogger.info(TAG, "startControlSocket： 接收到transferFlag为${transferFlag.transferFlag}的包，不做处理")
            }

            2 -> {
                AppLogger.info(TAG, "startControlSocket 接收到心跳包 $transferFlag")
                // A heartbeat (2) is answered with a fresh TransferFlag carrying 2.
                sendTransferFlag(TransferFlag(), 2)
            }

            3 -> {
                AppLogger.info(TAG, "startControlSocket 收到车机中断信号 ${transferFlag.transferFlag} 直接关闭服务")
                // Flag 3 does not return, unlike the catch paths, so the loop goes on while the
                // socket stays connected and bound.
                finish()
            }

            5 -> {
                AppLogger.info(TAG, "收到5，车机暂停传输")
                transferController.pause()
            }

            6 -> {
                AppLogger.info(TAG, "收到6，车机继续传输")
                transferController.resume()
            }

            // isTransferring is cleared and the controller is stopped before isPaused is read. The
            // result decides the signal: pauseChannel receives 2 when paused, otherwise channel
            // receives -2.
            7 -> {
                AppLogger.info(TAG, "收到7，车机主动中断传输")
                EventTracker.trackEvent("click_18I7L4Y215")
                isTransferring = false
                transferController.stop()
                if (transferController.isPaused) {
                    AppLogger.info(TAG, "车机主动中断传输 向pauseChannel 发送2")
                    pauseChannel.send(2)
                } else {
                    AppLogger.info(TAG, "车机主动中断传输 向channel 发送-2")
                    channel.send(-2)
                }
            }

            else -> {}
        }
    }
}
