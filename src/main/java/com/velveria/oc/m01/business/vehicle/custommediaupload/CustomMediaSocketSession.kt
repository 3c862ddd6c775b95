/*
 * Runs one media-upload session over two TCP connections, a file channel and a control channel,
 * both bound to a given Android Network. The control channel carries one JSON object per line.
 * Outgoing messages go into an unbounded queue that a single writer coroutine drains, completing
 * each message's deferred once it has been flushed. A reader coroutine parses incoming lines and
 * hands accepted flags to the listener. Heartbeats come from an independent sender and a file-loop
 * fallback, and a shared pending slot merges them so only one is queued at a time. Guard jobs time
 * out when heartbeats or control traffic stop. connect must succeed before anything else, and
 * close is one-shot.
 */
package com.velveria.oc.m01.business.vehicle.custommediaupload

import android.net.Network
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import java.io.BufferedWriter
import java.io.IOException
import java.io.OutputStreamWriter
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Socket
import java.net.SocketException
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import logging.Logger
import util.MathUtils

/**
 * Each instance serves one sessionId and cannot be reused: closed is never reset, and close
 * cancels the coroutine scope.
 */
class CustomMediaSocketSession(
    private val sessionId: Long,
    private val host: String,
    private val localIp: String?,
    private val network: Network,
    private val filePort: Int,
    private val controlPort: Int,
    private val protocolVersion: CustomMediaProtocolVersion,
    private val listener: SessionListener
) {

    /**
     * onConnected runs in the context that called connect, after both sockets are up.
     * onFirstHeartbeat and onControlFlag run on the reader coroutine. onError can come from any of
     * the session's coroutines.
     */
    interface SessionListener {
        fun onConnected(sessionId: Long)
        fun onFirstHeartbeat(sessionId: Long)
        fun onControlFlag(sessionId: Long, flag: Int)
        /**
         * The Boolean return decides the log level: true logs the failure as an error, false logs
         * it as a warning about something that happened after the terminal state.
         */
        fun onError(sessionId: Long, error: CustomMediaUploadError): Boolean
    }

    /**
     * Both fields are nullable with defaults, so a missing JSON field becomes null. The reader
     * accepts a line only when param equals PARAM_DVR and transferFlag is non-null.
     */
    data class IncomingTransferFlag(
        @SerializedName("param") val param: String? = null,
        @SerializedName("transferFlag") val transferFlag: Int? = null
    )

    /**
     * body is already-serialized JSON and is written as one line. The writer completes flushed
     * after the flush, or completes it exceptionally if the write fails. scheduledAtNanos is set
     * only for heartbeats and is used to log the time from plan to completion.
     */
    data class ControlMessage(
        val flag: Int,
        val body: String,
        val enqueuedAtNanos: Long,
        val scheduledAtNanos: Long? = null,
        val flushed: CompletableDeferred<Unit> = CompletableDeferred()
    )

    /**
     * Set by connectFile. Like the other stream fields, it stays null if connect fails, and close
     * does not clear it.
     */
    private var fileSocket: Socket? = null

    private var controlSocket: Socket? = null

    /**
     * Returned by requireFileReader. It is null until connectFile has run.
     */
    private var fileReader: CustomMediaReader? = null

    private var fileOutput: FileOutput? = null

    private var controlReader: CustomMediaReader? = null

    /**
     * Used only by the writer coroutine. If it is null when a message is dequeued, the writer loop
     * stops.
     */
    private var controlWriter: BufferedWriter? = null

    private val gson: Gson = Gson()

    /**
     * Because of the SupervisorJob, a failing reader, writer or guard does not cancel its
     * siblings. close cancels the whole scope, which ends every coroutine launched here.
     */
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Set exactly once, by close. Senders return early when it is set, and loops stop on it.
     * Errors seen after it is set are only logged.
     */
    private val closed: AtomicBoolean = AtomicBoolean(false)

    /**
     * Cleared once by stopHeartbeat and never set back. Both the independent heartbeat sender and
     * the file-loop fallback check it.
     */
    private val heartbeatEnabled: AtomicBoolean = AtomicBoolean(true)

    // Lets only the first control error through to the listener
    private val errorGate: RetryGate = RetryGate()

    /**
     * The compare-and-set ensures onFirstHeartbeat fires only once. Until this is true, the
     * inactivity guard does not check anything.
     */
    private val firstHeartbeatReceived: AtomicBoolean = AtomicBoolean(false)

    /**
     * Completed only after the socket and both stream wrappers are assigned. connect awaits it
     * after the async call.
     */
    private val fileConnected: CompletableDeferred<Unit> = CompletableDeferred()

    private val controlConnected: CompletableDeferred<Unit> = CompletableDeferred()

    /**
     * Because the capacity is unlimited, trySend fails only once the channel is closed. The writer
     * is the only consumer, so messages are written in the order they were enqueued.
     */
    private val controlQueue: Channel<ControlMessage> = Channel(Channel.UNLIMITED)

    // Heartbeat currently waiting to be written and flushed
    private val pendingHeartbeat: AtomicReference<CompletableDeferred<Unit>?> = AtomicReference(null)

    /**
     * Values come from System.nanoTime. Zero means no heartbeat has been enqueued yet.
     */
    private val lastHeartbeatEnqueuedAt: AtomicLong = AtomicLong(0L)

    /**
     * Zero means no heartbeat has been flushed yet. sendHeartbeatIfDue then sends immediately.
     */
    private val lastHeartbeatFlushedAt: AtomicLong = AtomicLong(0L)

    private var heartbeatSenderJob: Job? = null

    /**
     * Cancelled by handleControlFlag when the first heartbeat arrives, so the 10 s timeout cannot
     * fire after that.
     */
    private var firstHeartbeatGuardJob: Job? = null

    private var inactivityGuardJob: Job? = null

    /**
     * It is written by the reader coroutine and read by the inactivity guard, which runs on
     * another thread. startHeartbeatGuards seeds it with the connect time.
     */
    @Volatile
    private var lastControlReceivedAt: Long = 0L

    /**
     * Runs inside an async block in connect on Dispatchers.IO. Any exception from openSocket
     * propagates to connect before controlConnected is completed.
     */
    private fun connectControl() {
        val socket = this.openSocket(this.controlPort)
        this.controlSocket = socket
        this.controlReader = CustomMediaReader(socket.getInputStream())
        this.controlWriter = BufferedWriter(OutputStreamWriter(socket.getOutputStream(), Charsets.UTF_8))
        this.controlConnected.complete(Unit)
        Logger.info("CustomMediaUpload", LogMessageFormatter.format(this.sessionId, "Socket", "控制通道连接成功；端口=${this.controlPort}"))
    }

    private fun connectFile() {
        val socket = this.openSocket(this.filePort)
        this.fileSocket = socket
        this.fileReader = CustomMediaReader(socket.getInputStream())
        this.fileOutput = FileOutput(socket.getOutputStream())
        this.fileConnected.complete(Unit)
        Logger.info("CustomMediaUpload", LogMessageFormatter.format(this.sessionId, "Socket", "文件通道连接成功；端口=${this.filePort}"))
    }

    /**
     * bindSocket routes this socket through the given Network regardless of the default network.
     * An optional local bind to port 0 uses an ephemeral port. Each connect attempt waits at most
     * 5000 ms and throws IOException on failure.
     */
    @Throws(IOException::class)
    private fun openSocket(port: Int): Socket {
        val socket = Socket()
        this.network.bindSocket(socket)
        if (!this.localIp.isNullOrBlank()) {
            socket.bind(InetSocketAddress(InetAddress.getByName(this.localIp), 0))
        }
        Logger.info("CustomMediaUpload", LogMessageFormatter.format(this.sessionId, "Socket", "Socket 已绑定目标 Wi-Fi Network；network=${this.network}，localIp=${this.localIp}，端口=${port}"))
        socket.connect(InetSocketAddress(this.host, port), SOCKET_CONNECT_TIMEOUT_MS)
        return socket
    }

    /**
     * A heartbeat matters only the first time: it cancels the first-heartbeat guard and notifies
     * the listener. Later heartbeats only refresh the caller's timestamp. Every other supported
     * flag is forwarded each time. The reader filters with SUPPORTED_FLAGS first, so the else
     * branch runs only if these cases and that set differ.
     */
    private fun handleControlFlag(flag: Int) {
        when (flag) {
            TRANSFER_FLAG_HEARTBEAT -> {
                if (this.firstHeartbeatReceived.compareAndSet(false, true)) {
                    this.firstHeartbeatGuardJob?.cancel()
                    Logger.info("CustomMediaUpload", LogMessageFormatter.format(this.sessionId, "心跳", "收到首个有效心跳"))
                    this.listener.onFirstHeartbeat(this.sessionId)
                }
            }
            TRANSFER_FLAG_0, TRANSFER_FLAG_3, TRANSFER_FLAG_4, TRANSFER_FLAG_5, TRANSFER_FLAG_6, TRANSFER_FLAG_7 -> {
                Logger.info("CustomMediaUpload", LogMessageFormatter.format(this.sessionId, "协议", "收到车机控制指令；flag=$flag"))
                this.listener.onControlFlag(this.sessionId, flag)
            }
            else -> {
                Logger.warn("CustomMediaUpload", LogMessageFormatter.format(this.sessionId, "协议", "忽略不支持的控制指令；flag=$flag"))
            }
        }
    }

    /**
     * The integer division truncates. For example, 2_500_000 divided by NANOS_PER_MILLI gives 2.
     */
    private fun nanosToMillis(nanos: Long): Long {
        return MathUtils.atLeast(nanos, 0L) / NANOS_PER_MILLI
    }

    /**
     * Unlike reportControlError, this method does not check closed or errorGate. Only the
     * listener's answer chooses between error and warning.
     */
    private fun reportConnectFailure(exc: Exception) {
        val reported = this.listener.onError(this.sessionId, CustomMediaUploadError.SOCKET_CONNECT_FAILED)
        val message = LogMessageFormatter.format(this.sessionId, "Socket", if (reported) "双通道连接失败；异常=${CustomMediaSuccessDialog.describe(exc)}" else "终态后的 Socket 关联异常；异常=${CustomMediaSuccessDialog.describe(exc)}")
        if (reported) {
            Logger.error("CustomMediaUpload", message)
        } else {
            Logger.warn("CustomMediaUpload", message)
        }
    }

    /**
     * The order of checks matters. After close, errors are logged and dropped. Then errorGate lets
     * only the first one reach onError. The default error is SOCKET_DISCONNECTED, and the guards
     * pass HEARTBEAT_TIMEOUT instead.
     */
    private fun reportControlError(str: String, th: Throwable, uploadError: CustomMediaUploadError = CustomMediaUploadError.SOCKET_DISCONNECTED) {
        val status = describeState()
        if (this.closed.get()) {
            Logger.warn("CustomMediaUpload", LogMessageFormatter.format(this.sessionId, "释放", "终态后的 Control 关联异常；$str，异常=${CustomMediaSuccessDialog.describe(th)}；$status"))
            return
        }
        if (!this.errorGate.tryEnter()) {
            Logger.warn("CustomMediaUpload", LogMessageFormatter.format(this.sessionId, "Socket", "忽略次生 Control 异常；$str，异常=${CustomMediaSuccessDialog.describe(th)}；$status"))
            return
        }
        val reported = this.listener.onError(this.sessionId, uploadError)
        val message = LogMessageFormatter.format(this.sessionId, "Socket", if (reported) "$str；异常=${CustomMediaSuccessDialog.describe(th)}；$status" else "终态后的 Control 关联异常；$str，异常=${CustomMediaSuccessDialog.describe(th)}；$status")
        if (reported) {
            Logger.error("CustomMediaUpload", message)
        } else {
            Logger.warn("CustomMediaUpload", message)
        }
    }

    /**
     * close calls this with force=true because closed is already set by then. The timeout covers
     * both enqueueing and the flush. A TimeoutCancellationException propagates to the caller, and
     * send throws if the channel has already been closed.
     */
    private suspend fun sendControlAndAwait(flag: Int, source: String, force: Boolean = false, timeoutMs: Long = CONTROL_SEND_TIMEOUT_MS) {
        if (this.closed.get() && !force) {
            return
        }
        val enqueuedAt = System.nanoTime()
        val body = this.gson.toJson(ControlPayload(transferFlag = flag))
        val message = ControlMessage(flag, body, enqueuedAt)
        withTimeout(timeoutMs) {
            this@CustomMediaSocketSession.controlQueue.send(message)
            if (flag != TRANSFER_FLAG_HEARTBEAT) {
                Logger.info("CustomMediaUpload", LogMessageFormatter.format(this@CustomMediaSocketSession.sessionId, "协议", "控制指令已入队；协议=${this@CustomMediaSocketSession.protocolVersion}，来源=$source，flag=$flag"))
            }
            message.flushed.await()
        }
    }

    /**
     * At most one heartbeat is queued at a time. If one is pending, the caller waits for its flush
     * instead of adding another. If two callers both see an empty slot, the compare-and-set lets
     * one enqueue, and the other waits on the winner's deferred.
     */
    private suspend fun sendHeartbeat(scheduledAt: Long, source: String) {
        if (this.closed.get() || !this.heartbeatEnabled.get()) {
            return
        }
        val pending = this.pendingHeartbeat.get()
        if (pending != null) {
            awaitWithTimeout(pending, CONTROL_SEND_TIMEOUT_MS) { error ->
                this.reportControlError("等待并发心跳实际写出失败；来源=$source", error)
            }
            return
        }
        val flushed = CompletableDeferred<Unit>()
        if (!this.pendingHeartbeat.compareAndSet(null, flushed)) {
            val current = this.pendingHeartbeat.get()
            if (current != null) {
                awaitWithTimeout(current, CONTROL_SEND_TIMEOUT_MS) { error ->
                    this.reportControlError("等待并发心跳实际写出失败；来源=$source", error)
                }
            }
            return
        }
        val enqueuedAt = System.nanoTime()
        val body = this.gson.toJson(ControlPayload(transferFlag = TRANSFER_FLAG_HEARTBEAT))
        val message = ControlMessage(TRANSFER_FLAG_HEARTBEAT, body, enqueuedAt, scheduledAt, flushed)
        // Because the queue is unbounded, trySend fails only on a closed channel. On failure the
        // slot is cleared so a later attempt can enqueue, the deferred is failed to wake any
        // waiters, and the error is rethrown.
        val result = this.controlQueue.trySend(message)
        if (result.isFailure) {
            this.pendingHeartbeat.compareAndSet(flushed, null)
            val error = result.exceptionOrNull() ?: IllegalStateException("control queue rejected heartbeat")
            flushed.completeExceptionally(error)
            this.reportControlError("心跳入队失败；来源=$source", error)
            throw error
        }
        this.lastHeartbeatEnqueuedAt.set(enqueuedAt)
        // For example, with scheduledAt = 10_000_000_000 and enqueuedAt = 10_003_000_000, the
        // logged delay is 3 ms.
        val scheduleDelay = this.nanosToMillis(enqueuedAt - scheduledAt)
        Logger.info("CustomMediaUpload", LogMessageFormatter.format(this.sessionId, "心跳", "心跳入队；协议=${this.protocolVersion}，来源=$source，计划时间=$scheduledAt，实际入队=$enqueuedAt，调度延迟=${scheduleDelay}ms"))
        // When the 1000 ms limit is exceeded, the slot is cleared so a stuck heartbeat cannot
        // block later ones. On success, the writer clears the slot itself.
        awaitWithTimeout(flushed, CONTROL_SEND_TIMEOUT_MS) { error ->
            this.pendingHeartbeat.compareAndSet(flushed, null)
            this.reportControlError("心跳未在时限内完成写入和 flush；来源=$source", error)
        }
    }

    private fun describeState(): String {
        return "Socket现场：file=${describeSocket(this.fileSocket)}，control=${describeSocket(this.controlSocket)}，closed=${this.closed.get()}，heartbeatEnabled=${this.heartbeatEnabled.get()}"
    }

    /**
     * Reading socket state is wrapped in runCatching, so a failure while describing a socket
     * inside an error report cannot hide the original error.
     */
    private fun describeSocket(socket: Socket?): String {
        if (socket == null) {
            return "null"
        }
        return runCatching {
            "{localSocketAddress=${socket.localSocketAddress}，remoteSocketAddress=${socket.remoteSocketAddress}，isConnected=${socket.isConnected}，isClosed=${socket.isClosed}，isInputShutdown=${socket.isInputShutdown}，isOutputShutdown=${socket.isOutputShutdown}}"
        }.getOrElse { throwable -> "{stateReadFailed=${CustomMediaSuccessDialog.describe(throwable)}}" }
    }

    /**
     * readLine returning null means EOF, and the loop throws so the catch reports it. Lines with
     * malformed JSON, a wrong param or no flag are logged and skipped. Only accepted lines refresh
     * lastControlReceivedAt, and that happens before handleControlFlag runs.
     */
    private fun startControlReader() {
        this.scope.launch {
            try {
                while (isActive && !this@CustomMediaSocketSession.closed.get()) {
                    val line = this@CustomMediaSocketSession.controlReader?.readLine()
                    if (line == null) {
                        Logger.warn("CustomMediaUpload", LogMessageFormatter.format(this@CustomMediaSocketSession.sessionId, "Socket", "控制通道收到 EOF；距上次 Control=${this@CustomMediaSocketSession.nanosToMillis(System.nanoTime() - this@CustomMediaSocketSession.lastControlReceivedAt)}ms，最近心跳入队=${this@CustomMediaSocketSession.lastHeartbeatEnqueuedAt.get()}，最近心跳完成=${this@CustomMediaSocketSession.lastHeartbeatFlushedAt.get()}，closed=${this@CustomMediaSocketSession.closed.get()}"))
                        throw IllegalStateException("control eof")
                    }
                    val incomingTransferFlag = runCatching { this@CustomMediaSocketSession.gson.fromJson(line, IncomingTransferFlag::class.java) }.getOrNull()
                    val transferFlag = incomingTransferFlag?.transferFlag
                    val param = incomingTransferFlag?.param
                    if (param == PARAM_DVR && transferFlag != null) {
                        if (!SUPPORTED_FLAGS.contains(transferFlag)) {
                            Logger.warn("CustomMediaUpload", LogMessageFormatter.format(this@CustomMediaSocketSession.sessionId, "协议", "忽略不支持的控制指令；flag=$transferFlag"))
                            continue
                        }
                        val nanoTime = System.nanoTime()
                        val previous = this@CustomMediaSocketSession.lastControlReceivedAt
                        this@CustomMediaSocketSession.lastControlReceivedAt = nanoTime
                        // For example, if the previous receipt was at 20_000_000_000 and the
                        // current one is at 25_100_000_000, the logged gap is 5100 ms.
                        val millis = this@CustomMediaSocketSession.nanosToMillis(nanoTime - previous)
                        Logger.info("CustomMediaUpload", LogMessageFormatter.format(this@CustomMediaSocketSession.sessionId, "心跳", "收到合法 Control；协议=${this@CustomMediaSocketSession.protocolVersion}，flag=$transferFlag，距上次接收=${millis}ms"))
                        this@CustomMediaSocketSession.handleControlFlag(transferFlag)
                        continue
                    }
                    Logger.warn("CustomMediaUpload", LogMessageFormatter.format(this@CustomMediaSocketSession.sessionId, "协议", "忽略无效的控制消息"))
                }
            } catch (throwable: CancellationException) {
                // Rethrowing lets scope.cancel in close end the reader without a report.
                throw throwable
            } catch (throwable: Exception) {
                // Read failures after close are expected, because close closes the sockets under a
                // blocked readLine.
                if (!this@CustomMediaSocketSession.closed.get()) {
                    this@CustomMediaSocketSession.reportControlError("控制通道读取失败", throwable)
                }
            }
        }
    }

    /**
     * Each message is flushed on its own, so completing flushed means its bytes were handed to the
     * socket stream. On a heartbeat, the pending slot is cleared before flushed completes, so a
     * resumed waiter sees a free slot. A write failure fails that message and ends the loop, which
     * leaves later messages unwritten until their waiters time out. The for loop also ends when
     * close closes the channel and the queue is drained.
     */
    private fun startControlWriter() {
        this.scope.launch {
            try {
                for (message in this@CustomMediaSocketSession.controlQueue) {
                    val writer = this@CustomMediaSocketSession.controlWriter ?: break
                    try {
                        val startedAt = System.nanoTime()
                        writer.write(message.body)
                        writer.newLine()
                        writer.flush()
                        val completedAt = System.nanoTime()
                        if (message.flag == TRANSFER_FLAG_HEARTBEAT) {
                            this@CustomMediaSocketSession.lastHeartbeatFlushedAt.set(completedAt)
                            this@CustomMediaSocketSession.pendingHeartbeat.compareAndSet(message.flushed, null)
                        }
                        message.flushed.complete(Unit)
                        val sessionId = this@CustomMediaSocketSession.sessionId
                        val protocolVersion = this@CustomMediaSocketSession.protocolVersion
                        val flag = message.flag
                        // For example, with enqueue at 0 ms, start at 4 ms and completion at 6 ms,
                        // the queue time is 4 ms and the write time is 2 ms.
                        val millis = this@CustomMediaSocketSession.nanosToMillis(startedAt - message.enqueuedAtNanos)
                        val millis2 = this@CustomMediaSocketSession.nanosToMillis(completedAt - startedAt)
                        val scheduledAt = message.scheduledAtNanos
                        val planned = if (scheduledAt != null) "计划到完成=${this@CustomMediaSocketSession.nanosToMillis(completedAt - scheduledAt)}ms，" else null
                        Logger.info("CustomMediaUpload", LogMessageFormatter.format(sessionId, "Control", "Control 已写入并 flush；协议=${protocolVersion}，flag=$flag，排队耗时=${millis}ms，写入耗时=${millis2}ms，${planned ?: ""}最近心跳入队=${this@CustomMediaSocketSession.lastHeartbeatEnqueuedAt.get()}，最近心跳完成=${this@CustomMediaSocketSession.lastHeartbeatFlushedAt.get()}"))
                    } catch (throwable: Exception) {
                        if (message.flag == TRANSFER_FLAG_HEARTBEAT) {
                            this@CustomMediaSocketSession.pendingHeartbeat.compareAndSet(message.flushed, null)
                        }
                        message.flushed.completeExceptionally(throwable)
                        throw throwable
                    }
                }
            } catch (throwable2: CancellationException) {
                throw throwable2
            } catch (throwable: Exception) {
                if (!this@CustomMediaSocketSession.closed.get()) {
                    this@CustomMediaSocketSession.reportControlError("控制通道写入或 flush 失败", throwable)
                }
            }
        }
    }

    /**
     * The timestamp is reset here so the inactivity guard measures from connect time. The first
     * guard fires once after 10 s unless a heartbeat cancels it. The inactivity guard checks once
     * per second, but only after the first heartbeat, and reports at most once. Any accepted
     * message refreshes the timestamp, and detection can take up to about 16 s.
     */
    private fun startHeartbeatGuards() {
        this.lastControlReceivedAt = System.nanoTime()
        this.firstHeartbeatGuardJob = this.scope.launch {
            delay(FIRST_HEARTBEAT_TIMEOUT_MS)
            if (!this@CustomMediaSocketSession.firstHeartbeatReceived.get() && !this@CustomMediaSocketSession.closed.get()) {
                this@CustomMediaSocketSession.reportControlError("等待首个有效心跳超时；超时时间=${FIRST_HEARTBEAT_TIMEOUT_MS}ms", IllegalStateException("first heartbeat timeout"), CustomMediaUploadError.HEARTBEAT_TIMEOUT)
            }
        }
        this.inactivityGuardJob = this.scope.launch {
            while (isActive && !this@CustomMediaSocketSession.closed.get()) {
                delay(GUARD_CHECK_INTERVAL_MS)
                if (this@CustomMediaSocketSession.firstHeartbeatReceived.get() && System.nanoTime() - this@CustomMediaSocketSession.lastControlReceivedAt > CONTROL_INACTIVE_TIMEOUT_NANOS) {
                    this@CustomMediaSocketSession.reportControlError("控制通道长时间无消息；超时时间=${CONTROL_INACTIVE_TIMEOUT_MS}ms", IllegalStateException("control channel inactive"), CustomMediaUploadError.HEARTBEAT_TIMEOUT)
                    return@launch
                }
            }
        }
    }

    /**
     * Any earlier sender job is cancelled first, so only one loop runs. runHeartbeatLoop receives
     * a sender that takes the planned time and an error handler. That handler reports an error
     * only while the session is still open.
     */
    private fun startHeartbeatSender() {
        this.heartbeatSenderJob?.cancel()
        this.heartbeatSenderJob = this.scope.launch {
            Logger.info("CustomMediaUpload", LogMessageFormatter.format(this@CustomMediaSocketSession.sessionId, "心跳", "已启动独立心跳发送；间隔=${HEARTBEAT_INTERVAL_MS}ms"))
            try {
                runHeartbeatLoop({ scheduledAt ->
                    this@CustomMediaSocketSession.sendHeartbeat(scheduledAt, "独立心跳")
                }) { throwable: Exception ->
                    if (!this@CustomMediaSocketSession.closed.get()) {
                        this@CustomMediaSocketSession.reportControlError("独立心跳任务失败", throwable)
                    }
                }
            } catch (throwable: CancellationException) {
                // Cancellation is logged and rethrown so it still ends the job. The finally block
                // logs on every exit, including normal return.
                Logger.info("CustomMediaUpload", LogMessageFormatter.format(this@CustomMediaSocketSession.sessionId, "心跳", "独立心跳任务被取消；closed=${this@CustomMediaSocketSession.closed.get()}，heartbeatEnabled=${this@CustomMediaSocketSession.heartbeatEnabled.get()}，最近入队=${this@CustomMediaSocketSession.lastHeartbeatEnqueuedAt.get()}，最近完成=${this@CustomMediaSocketSession.lastHeartbeatFlushedAt.get()}"))
                throw throwable
            } finally {
                Logger.info("CustomMediaUpload", LogMessageFormatter.format(this@CustomMediaSocketSession.sessionId, "心跳", "独立心跳任务结束；closed=${this@CustomMediaSocketSession.closed.get()}，heartbeatEnabled=${this@CustomMediaSocketSession.heartbeatEnabled.get()}，最近入队=${this@CustomMediaSocketSession.lastHeartbeatEnqueuedAt.get()}，最近完成=${this@CustomMediaSocketSession.lastHeartbeatFlushedAt.get()}"))
            }
        }
    }

    /**
     * Only the first call does anything. Heartbeats stop first so none is queued ahead of the
     * final flag. The final flag must be enqueued before the channel is closed, so the writer can
     * still send it within 500 ms, and a failure is only logged. Each close call is wrapped in
     * runCatching so one failure does not skip the rest. The scope is cancelled last, which stops
     * the reader and writer.
     */
    suspend fun close(finalFlag: Int? = null) {
        if (!this.closed.compareAndSet(false, true)) {
            return
        }
        this.stopHeartbeat()
        if (finalFlag != null) {
            Logger.info("CustomMediaUpload", LogMessageFormatter.format(this.sessionId, "协议", "关闭前发送最终控制指令；flag=$finalFlag"))
            val error = runCatching {
                this.sendControlAndAwait(finalFlag, "关闭会话", true, FINAL_FLAG_TIMEOUT_MS)
            }.exceptionOrNull()
            if (error != null) {
                Logger.warn("CustomMediaUpload", LogMessageFormatter.format(this.sessionId, "释放", "最终控制指令未完成写入；flag=$finalFlag，异常=${CustomMediaSuccessDialog.describe(error)}"))
            }
        }
        this.firstHeartbeatGuardJob?.cancel()
        this.inactivityGuardJob?.cancel()
        this.controlQueue.close()
        runCatching { this.fileSocket?.close() }
        runCatching { this.controlSocket?.close() }
        runCatching { this.fileReader?.close() }
        runCatching { this.fileOutput?.close() }
        runCatching { this.controlReader?.close() }
        runCatching { this.controlWriter?.close() }
        this.scope.cancel()
        Logger.info("CustomMediaUpload", LogMessageFormatter.format(this.sessionId, "Socket", "文件通道与控制通道已关闭"))
    }

    /**
     * Both sockets open in parallel on IO, with 5000 ms bounding all the awaits. A failure in
     * either async reaches connect through await. If close ran meanwhile, no worker is started.
     * The writer starts before the heartbeat sender, so queued heartbeats always have a consumer.
     */
    suspend fun connect() {
        try {
            withContext(Dispatchers.IO) {
                val fileConnect = async { this@CustomMediaSocketSession.connectFile() }
                val controlConnect = async { this@CustomMediaSocketSession.connectControl() }
                withTimeout(DUAL_CONNECT_TIMEOUT_MS) {
                    fileConnect.await()
                    controlConnect.await()
                    this@CustomMediaSocketSession.fileConnected.await()
                    this@CustomMediaSocketSession.controlConnected.await()
                }
            }
            if (this.closed.get()) {
                return
            }
            Logger.info("CustomMediaUpload", LogMessageFormatter.format(this.sessionId, "Socket", "文件通道与控制通道均已连接"))
            this.listener.onConnected(this.sessionId)
            this.startControlWriter()
            this.startControlReader()
            this.startHeartbeatGuards()
            this.startHeartbeatSender()
        } catch (exc: TimeoutCancellationException) {
            currentCoroutineContext().ensureActive()
            this.reportConnectFailure(exc)
        } catch (exc: CancellationException) {
            throw exc
        } catch (exc2: Exception) {
            this.reportConnectFailure(exc2)
        }
    }

    /**
     * Throws if connect has not assigned the output. After close it still returns the closed
     * stream, because close does not clear the field.
     */
    fun requireFileOutput(): FileOutput {
        return this.fileOutput ?: throw IllegalStateException("file output unavailable")
    }

    fun requireFileReader(): CustomMediaReader {
        return this.fileReader ?: throw IllegalStateException("file reader unavailable")
    }

    /**
     * This is a non-suspending fire-and-forget send. Enqueueing happens synchronously, which keeps
     * ordering with other senders. A watcher coroutine reports an error if the message is not
     * flushed within 1000 ms, and a flag queued behind a slow heartbeat counts against that limit.
     */
    fun sendFlag(flag: Int) {
        if (this.closed.get()) {
            return
        }
        val enqueuedAt = System.nanoTime()
        val body = this.gson.toJson(ControlPayload(transferFlag = flag))
        val controlMessage = ControlMessage(flag, body, enqueuedAt)
        val result = this.controlQueue.trySend(controlMessage)
        if (result.isFailure) {
            val error = result.exceptionOrNull() ?: IllegalStateException("control queue rejected flag=$flag")
            controlMessage.flushed.completeExceptionally(error)
            this.reportControlError("控制指令入队失败；flag=$flag", error)
            return
        }
        Logger.info("CustomMediaUpload", LogMessageFormatter.format(this.sessionId, "协议", "控制指令已入队；协议=${this.protocolVersion}，来源=业务指令，flag=$flag"))
        this.scope.launch {
            try {
                withTimeout(CONTROL_SEND_TIMEOUT_MS) {
                    controlMessage.flushed.await()
                }
            } catch (exc: TimeoutCancellationException) {
                // The launched coroutine's own context is checked here, so cancelling the scope
                // ends the watcher instead of reporting a timeout.
                coroutineContext.ensureActive()
                this@CustomMediaSocketSession.reportControlError("控制指令发送超时；flag=$flag", exc)
            } catch (exc: CancellationException) {
                throw exc
            } catch (exc2: Exception) {
                this@CustomMediaSocketSession.reportControlError("控制指令发送失败；flag=$flag", exc2)
            }
        }
    }

    // Fallback heartbeat driven by the file transfer loop
    suspend fun sendHeartbeatIfDue() {
        // Example: if lastFlushed is 0, a heartbeat is sent now with scheduledAt set to now. With
        // lastFlushed at 20 s and now at 23 s, the 3 s gap is under 5 s, so nothing is sent. At 26
        // s, a heartbeat is sent with scheduledAt at 25 s, and 1 s of delay is logged.
        if (this.closed.get() || !this.heartbeatEnabled.get()) {
            return
        }
        val nanoTime = System.nanoTime()
        val lastFlushed = this.lastHeartbeatFlushedAt.get()
        if (lastFlushed != 0L && nanoTime - lastFlushed < HEARTBEAT_INTERVAL_NANOS) {
            return
        }
        this.sendHeartbeat(if (lastFlushed != 0L) lastFlushed + HEARTBEAT_INTERVAL_NANOS else nanoTime, "文件循环兜底")
    }

    /**
     * This does nothing before connect sets fileSocket. The timeout limits blocking reads on the
     * file socket's input stream, and 0 means wait indefinitely.
     */
    @Throws(SocketException::class)
    fun setFileSoTimeout(timeoutMs: Int) {
        val socket = this.fileSocket ?: return
        socket.soTimeout = timeoutMs
    }

    /**
     * The call is idempotent. It cancels only the independent sender, while the fallback path is
     * stopped by the cleared flag. The heartbeat guards keep running.
     */
    fun stopHeartbeat() {
        if (this.heartbeatEnabled.compareAndSet(true, false)) {
            this.heartbeatSenderJob?.cancel()
            Logger.info("CustomMediaUpload", LogMessageFormatter.format(this.sessionId, "心跳", "独立心跳任务停止；协议=${this.protocolVersion}，最近入队=${this.lastHeartbeatEnqueuedAt.get()}，最近完成=${this.lastHeartbeatFlushedAt.get()}"))
        }
    }

    /**
     * Each nanosecond constant equals its millisecond value times NANOS_PER_MILLI. For example,
     * 5_000 ms equals 5_000_000_000 ns.
     */
    companion object {

        const val TRANSFER_FLAG_0: Int = 0

        const val TRANSFER_FLAG_HEARTBEAT: Int = 2

        const val TRANSFER_FLAG_3: Int = 3

        const val TRANSFER_FLAG_4: Int = 4

        const val TRANSFER_FLAG_5: Int = 5

        const val TRANSFER_FLAG_6: Int = 6

        const val TRANSFER_FLAG_7: Int = 7

        private const val PARAM_DVR: String = "dvr"

        private const val SOCKET_CONNECT_TIMEOUT_MS: Int = 5_000

        private const val DUAL_CONNECT_TIMEOUT_MS: Long = 5_000L

        private const val FIRST_HEARTBEAT_TIMEOUT_MS: Long = 10_000L

        private const val HEARTBEAT_INTERVAL_MS: Long = 5_000L

        private const val CONTROL_INACTIVE_TIMEOUT_MS: Long = 15_000L

        private const val CONTROL_SEND_TIMEOUT_MS: Long = 1_000L

        private const val GUARD_CHECK_INTERVAL_MS: Long = 1_000L

        private const val FINAL_FLAG_TIMEOUT_MS: Long = 500L

        private const val NANOS_PER_MILLI: Long = 1_000_000L

        private const val HEARTBEAT_INTERVAL_NANOS: Long = 5_000_000_000L

        private const val CONTROL_INACTIVE_TIMEOUT_NANOS: Long = 15_000_000_000L

        /**
         * This lists the same flags that handleControlFlag handles. A flag outside the set is
         * skipped by the reader without refreshing lastControlReceivedAt.
         */
        private val SUPPORTED_FLAGS: Set<Int> = setOf(TRANSFER_FLAG_0, TRANSFER_FLAG_HEARTBEAT, TRANSFER_FLAG_3, TRANSFER_FLAG_4, TRANSFER_FLAG_5, TRANSFER_FLAG_6, TRANSFER_FLAG_7)
    }
}
