/*
 * Runs the control-socket read loop for a VehicleDVRService2. Each pass checks the socket again,
 * reads one line through the service's reader, decodes it into a TransferFlag and acts on its
 * numeric flag. The socket, reader, transfer manager and heartbeat bookkeeping all belong to the
 * service, so this function keeps no state between passes. Heartbeat-loss handling, the
 * connection-gate query and the DVR disconnect run on the main thread. Everything else runs on the
 * caller's dispatcher.
 */
package com.prilania.vehicle.service

import android.os.SystemClock
import com.google.gson.JsonParser
import com.prilania.android.util.java.JsonUtil
import com.prilania.vehicle.service.VehicleDVRService2.TransferFlag
import java.net.SocketException
import java.net.SocketTimeoutException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger
import tracking.EventTracker

/**
 * 循环读取控制 socket 的对端 JSON 消息，按 `transferFlag` 分发。
 *
 * 处理分支：
 * - `0` / `1` — 仅记日志
 * - `2`（控制心跳） — 顶层 `transferFlag` 为数字 2 且 `param == "dvr"` 时校验回包：
 *   回包无效则在主线程处理心跳丢失并结束循环，有效则回发心跳（transferFlag=2）
 * - `3` — 关闭服务
 * - `5` / `6` — 暂停/继续传输
 * - `7` — DVR 正在连接时关闭服务并结束循环；否则上报埋点并在主线程断开 DVR
 *
 * 循环在 socket 为空、未连接或未绑定时结束；读到 null 或读取异常时关闭服务并结束。
 * 解析失败或未识别的 transferFlag 被忽略。
 */
suspend fun receiveControlMessages(service: VehicleDVRService2) {
    while (true) {
        // The socket is looked up again on every pass. A null or disconnected socket ends the loop
        // without calling closeService.
        val socket = service.controlSocket
        if (socket == null || !socket.isConnected) break
        // The socket is fetched a second time here, and a null result counts as unbound.
        val boundNow = service.controlSocket?.isBound ?: false
        if (!boundNow) break

        val msg = try {
            // A missing reader and end of stream both give null here, and both close the service.
            val line = service.controlReader?.readLine()
            if (line == null) {
                service.closeService()
                break
            }
            line
        } catch (e: SocketTimeoutException) {
            // Before closing, flag 3 is sent to the peer. This is the same value that closes the
            // service when this loop receives it.
            service.sendTransferFlag(TransferFlag(), 3)
            Logger.info(service.tag, "startControlSocket 控制Socket接收消息超时 关闭服务")
            service.closeService()
            break
        } catch (e: SocketException) {
            Logger.error(service.tag, "startControlSocket 接收消息时异常 ${e.stackTraceToString()} \n 关闭服务")
            service.closeService()
            break
        } catch (e: Exception) {
            Logger.error(
                service.tag,
                "startControlSocket  ${service} \n 接收消息时异常 ${e.stackTraceToString()} \n 关闭服务"
            )
            service.closeService()
            break
        }

        // A message that fails to decode is skipped, and the loop reads the next line without
        // closing anything.
        val transferFlag = JsonUtil.fromJson(msg, TransferFlag::class.java) ?: continue
        val transferFlagNum = transferFlag.transferFlag
        when (transferFlagNum) {
            0 -> Logger.info(
                service.tag,
                "startControlSocket： 接收到transferFlag为0的包，不做处理"
            )

            1 -> Logger.info(
                service.tag,
                "startControlSocket： 接收到transferFlag为1的包，不做处理"
            )

            2 -> {
                Logger.info(service.tag, "startControlSocket 接收到心跳包 ${transferFlag}")

                // 仅接受顶层 transferFlag 为数字 2 且 param 为 dvr 的心跳包，解析失败视为无效
                val isPlausibleHeartbeat = runCatching {
                    // The raw JSON is checked again so that only a JSON number counts. A string
                    // "2" fails the number test, and 2.0 fails because asString gives "2.0".
                    val numericFlag = JsonParser().parse(msg).getAsJsonObject().get("transferFlag")
                    numericFlag.isJsonPrimitive && numericFlag.asJsonPrimitive.isNumber &&
                            numericFlag.getAsString() == "2" && transferFlag.getParam() == "dvr"
                }.getOrDefault(false)
                if (isPlausibleHeartbeat) {
                    val now = SystemClock.elapsedRealtime()
                    // sentAt is read before onHeartbeatResponse, so the log shows the earlier send
                    // time. For example, sentAt 1000 and now 1250 log roundTripMs=250. A null
                    // sentAt logs null.
                    val sentAt = service.iService.getLastSentAt()
                    // A rejected response ends the loop after loss handling, and closeService is
                    // not called here.
                    if (!service.iService.onHeartbeatResponse(now)) {
                        withContext(Dispatchers.Main) {
                            handleHeartbeatLost(service, timeout = true)
                        }
                        break
                    }
                    Logger.info(
                        service.tag,
                        "控制心跳回包有效，now=$now，sentAt=$sentAt，" +
                                "roundTripMs=${sentAt?.let { now - it }}，清除回包超时计时"
                    )
                    service.sendTransferFlag(TransferFlag(), 2)
                }
            }

            3 -> {
                Logger.info(
                    service.tag,
                    "startControlSocket 收到车机中断信号 $transferFlagNum 直接关闭服务"
                )
                // No break follows, so the loop goes back to the socket checks on the next pass.
                service.closeService()
            }

            5 -> {
                Logger.info(service.tag, "收到5，车机暂停传输")
                // Pause and resume only affect the transfer manager, and no reply is sent.
                service.getTransferManager().pause()
            }

            6 -> {
                Logger.info(service.tag, "收到6，车机继续传输")
                service.getTransferManager().resume()
            }

            7 -> {
                // DVR 正在连接时直接关闭服务并结束循环
                val connecting = withContext(Dispatchers.Main) {
                    // A null gate counts as not connecting.
                    service.dvrConnectionGate?.getState() == DvrConnectionGate.State.CONNECTING
                }
                if (connecting) {
                    service.closeService()
                    break
                }
                Logger.info(service.tag, "收到7，车机主动中断传输")
                EventTracker.track("click_18I7L4Y215")
                withContext(Dispatchers.Main) {
                    // After the disconnect, the loop goes on to the next read.
                    disconnectDvr(service)
                }

            }

        }
    }
}
