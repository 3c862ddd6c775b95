/*
 * Writes one newline-terminated control message after a delay on the IO dispatcher. For heartbeats
 * it restarts the watchdog on the main thread so the reply timeout is checked. Any write failure
 * closes the service.
 */
package com.prilania.vehicle.service

import android.os.SystemClock
import java.io.IOException
import java.net.SocketException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import logging.Logger

suspend fun VehicleDVRService2.handleMessageDelayed(delayMillis: Long, message: String, heartbeat: Boolean) {
    withContext(Dispatchers.IO) {
        delay(delayMillis)
        try {
            coroutineContext.ensureActive()
            if (isClosing) return@withContext

            // A null writer is handled like any write failure and closes the service through the
            // generic catch.
            val localWriter = writer ?: throw IOException("控制Socket输出流不可用")

            // The mark is captured before the write and passed to isWaitingSince afterwards, and
            // the result is used only in the log line.
            val heartbeatMark = this@handleMessageDelayed.heartbeat.currentMark()
            localWriter.write("$message\n")
            localWriter.flush()

            if (heartbeat) {
                val sentAt = SystemClock.elapsedRealtime()
                val waiting = this@handleMessageDelayed.heartbeat.isWaitingSince(heartbeatMark, sentAt)
                Logger.info(
                    logTag(),
                    "控制心跳写出完成，now=$sentAt，waiting=$waiting，sentAt=${this@handleMessageDelayed.heartbeat.getSentAt()}，回包超时10秒"
                )
                // The watchdog is rerun on Main, where its handler callbacks live. Pending
                // callbacks are removed first so two poll loops never run at once.
                withContext(Dispatchers.Main) {
                    if (!isClosing) {
                        handler.removeCallbacks(watchdog)
                        watchdog.run()
                    }
                }
            }
        } catch (e: SocketException) {
            Logger.error(logTag(), "control 发送消息时异常 SocketException ${e.stackTraceToString()} \n 关闭服务")
            closeSuspending()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Logger.error(logTag(), "control 发送消息时异常 Exception ${e.stackTraceToString()} \n 关闭服务")
            closeSuspending()
        }
    }
}
