/*
 * Uploads one media item to the head unit over an already opened socket session. send first offers
 * the file as a JSON proposal and checks the single response line. If the offer is accepted, it
 * reopens the media stream and writes the body, either as JSON-headed Base64 chunks (V1) or as
 * sequenced binary frames (V2), followed by an end marker. One FlowGate is shared by the chunk
 * loops and by pause, resume and cancel, so those calls act between chunks. Every failure becomes
 * a CustomMediaUploadError reported through UploadListener.onError rather than being thrown to the
 * caller.
 */
package com.velveria.oc.m01.business.vehicle.custommediaupload

import android.content.ContentResolver
import android.util.Base64
import com.google.gson.Gson
import java.io.InputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger

/**
 * Sends one file over an opened custom-media session.
 */
class CustomMediaFileSender(
    private val transferId: Long,
    private val contentResolver: ContentResolver,
    private val socketSession: CustomMediaSocketSession,
    private val protocolVersion: CustomMediaProtocolVersion,
    private val listener: UploadListener,
) {

    /**
     * Callbacks in order of use: onPrepare once the offer is accepted, onProgress after each chunk
     * with the running byte total, onEndSent and onComplete around the final flush, and onFinish
     * once the body is done; onError's result only selects the log wording and level in send.
     */
    interface UploadListener {
        fun onPrepare(transferId: Long)
        fun onProgress(transferId: Long, sentLength: Long)
        // 文件结束标记已发送。
        fun onEndSent(transferId: Long)
        fun onComplete(transferId: Long)
        fun onTransferDone(transferId: Long)
        fun onFinish(transferId: Long)
        fun onError(transferId: Long, error: CustomMediaUploadError): Boolean
    }

    private val gson = Gson()

    /**
     * Shared by the body loops, which pass through it around every chunk, and by pause, resume and
     * cancel.
     */
    private val flowGate = FlowGate()

    private suspend fun runInGate() = flowGate.runGated { listener.onTransferDone(transferId) }

    /**
     * Runs on the IO dispatcher because it does blocking stream and socket I/O; the steps are
     * strictly proposal, onPrepare, body, onFinish, and the first exception skips the rest.
     */
    suspend fun send(media: MediaItem): Unit = withContext(Dispatchers.IO) {
        try {
            sendProposal(media)
            listener.onPrepare(transferId)
            sendFile(media)
            listener.onFinish(transferId)
        } catch (error: UploadException) {
            // The UploadException's own error code is reported, and the outcome is logged at warn
            // level whichever way onError answers.
            val connectionCleared = listener.onError(transferId, error.error)
            val message = LogMessageFormatter.format(
                transferId, "传输",
                if (connectionCleared) {
                    "发送流程失败；错误=${error.error}"
                } else {
                    "终态后的 File 关联异常；错误=${error.error}"
                }
            )
            if (connectionCleared) {
                Logger.warn("CustomMediaUpload", message)
            } else {
                Logger.warn("CustomMediaUpload", message)
            }
        } catch (error: Exception) {
            // Any other exception is reported as SOCKET_DISCONNECTED; it is logged at error level
            // when onError returns true and at warn otherwise.
            val connectionCleared = listener.onError(transferId, CustomMediaUploadError.SOCKET_DISCONNECTED)
            val message = LogMessageFormatter.format(
                transferId, "传输",
                if (connectionCleared) {
                    "发送流程异常；异常=${CustomMediaSuccessDialog.describe(error)}"
                } else {
                    "终态后的 File 关联异常；异常=${CustomMediaSuccessDialog.describe(error)}"
                }
            )
            if (connectionCleared) {
                Logger.error("CustomMediaUpload", message)
            } else {
                Logger.warn("CustomMediaUpload", message)
            }
        }
    }

    /**
     * These delegate to the gate, so their effect shows up only when a body loop next reaches
     * runInGate.
     */
    fun pause() = flowGate.pause()

    fun isPaused(): Boolean = flowGate.isPaused

    fun resume() = flowGate.resume()

    fun cancel() = flowGate.cancel()

    private fun sendProposal(media: MediaItem) {
        // The stream is opened and closed straight away only to prove the media is readable before
        // anything is offered; a null stream means MEDIA_OPEN_FAILED.
        contentResolver.openInputStream(media.uri)?.use {
        } ?: throw UploadException(CustomMediaUploadError.MEDIA_OPEN_FAILED)

        val writer = socketSession.writer()
        // Message type 0 carries a one-element file list with the name and size from the
        // MediaItem.
        writer.writeJson(gson.toJson(ProtocolMessage(0, files = listOf(buildProposal(media)))))
        writer.flush()
        Logger.info("CustomMediaUpload", LogMessageFormatter.format(
            transferId, "提议",
            "文件提议已发送，等待车机响应；协议=$protocolVersion，文件名=${media.name}，大小=${SizeFormatter.format(media.size)} MB",
        ))

        // The wait for the reply is bounded by RESPONSE_TIMEOUT_MS; a closed stream (null line)
        // counts as a disconnect, and JSON that fails to parse counts as a rejection.
        socketSession.setTimeout(RESPONSE_TIMEOUT_MS)
        val response = socketSession.responses().readLine()
            ?: throw UploadException(CustomMediaUploadError.SOCKET_DISCONNECTED)
        val offer = runCatching { gson.fromJson(response, ProtocolMessage::class.java) }
            .getOrNull()
            ?: throw UploadException(CustomMediaUploadError.HU_REJECTED)
        Logger.info("CustomMediaUpload", LogMessageFormatter.format(
            transferId, "提议",
            "收到车机提议响应；waitFlag=${offer.waitFlag}，isAccept=${offer.status}",
        ))
        if (offer.waitFlag != 0) throw UploadException(CustomMediaUploadError.HU_REJECTED)
        // Only status 1 continues: -3 and -2 map to specific errors, and any other value is a
        // plain rejection.
        when (offer.status) {
            -3 -> throw UploadException(CustomMediaUploadError.HU_FILE_NOT_SUPPORT)
            -2 -> throw UploadException(CustomMediaUploadError.HU_FILE_TOO_LARGE)
            1 -> Unit
            else -> throw UploadException(CustomMediaUploadError.HU_REJECTED)
        }

        val accepted = offer.files.firstOrNull()
        // The head unit must echo back the same name and size, so a reply about a different file
        // is refused.
        if (accepted == null || accepted.name != media.name || accepted.size != media.size) {
            throw UploadException(CustomMediaUploadError.HU_REJECTED)
        }
        // The timeout is reset only on the accepted path; every rejection throws before this line.
        socketSession.setTimeout(0)
    }

    private suspend fun sendFile(media: MediaItem) {
        val writer = socketSession.writer()
        // The bare FileInfo is written before the body, and the stream is then reopened so the
        // body starts from byte 0.
        writer.writeJson(gson.toJson(buildProposal(media)))
        writer.flush()

        val chunkSize = when (protocolVersion) {
            CustomMediaProtocolVersion.V1_BASE64 -> V1_CHUNK_SIZE
            CustomMediaProtocolVersion.V2_BINARY -> V2_CHUNK_SIZE
        }
        Logger.info("CustomMediaUpload", LogMessageFormatter.format(
            transferId, "传输",
            "开始发送文件数据；协议=$protocolVersion，分片大小=${SizeFormatter.format(chunkSize.toLong())} MB，总大小=${SizeFormatter.format(media.size)} MB",
        ))
        contentResolver.openInputStream(media.uri)?.use { input ->
            when (protocolVersion) {
                CustomMediaProtocolVersion.V1_BASE64 -> sendV1Body(input, writer, media.size)
                CustomMediaProtocolVersion.V2_BINARY -> sendV2Body(input, writer, media.size)
            }
        } ?: throw UploadException(CustomMediaUploadError.MEDIA_OPEN_FAILED)
    }

    private fun buildProposal(media: MediaItem): FileInfo {
        return FileInfo(name = media.name, timestamp = "", size = media.size, id = "")
    }

    /**
     * A 150,000-byte file is sent as reads of 65,536, 65,536 and 18,928 bytes when each read fills
     * the buffer, giving progress values of 65,536, 131,072 and 150,000.
     */
    private suspend fun sendV1Body(input: InputStream, writer: SocketWriter, expectedSize: Long) {
        val buffer = ByteArray(V1_CHUNK_SIZE)
        var sent = 0L
        runInGate()
        // 暂停发生在读数据之前；等待期间不额外缓存输入流。
        socketSession.awaitIdle()
        while (true) {
            val read = input.read(buffer)
            if (read < 0) break
            // A zero-length read sends nothing, does not move sent, and only waits at the gate
            // before reading again.
            if (read == 0) {
                runInGate()
                socketSession.awaitIdle()
                continue
            }
            checkChunkBound(sent, read, expectedSize)
            // The type 2 header gives the raw byte count, and the NO_WRAP Base64 that follows
            // encodes exactly those bytes with no line breaks.
            writer.writeJson(gson.toJson(ProtocolMessage(2, fileStatus = read)))
            writer.writeBase64(Base64.encodeToString(buffer, 0, read, Base64.NO_WRAP))
            writer.flush()
            sent += read
            // 进度使用已写入 socket 的字节数。
            listener.onProgress(transferId, sent)
            runInGate()
            runInGate()
            socketSession.awaitIdle()
        }
        checkLength(sent, expectedSize)
        socketSession.awaitIdle()
        // V1 以长度为 -1 的消息作为结束标记。
        writer.writeJson(gson.toJson(ProtocolMessage(2, fileStatus = -1)))
        // onEndSent fires once the marker is written but before the flush, and onComplete fires
        // only after the flush.
        listener.onEndSent(transferId)
        writer.flush()
        listener.onComplete(transferId)
        logEndMarker(CustomMediaProtocolVersion.V1_BASE64, null, sent)
    }

    private suspend fun sendV2Body(input: InputStream, writer: SocketWriter, expectedSize: Long) {
        val buffer = ByteArray(V2_CHUNK_SIZE)
        var sequence = 0
        var sent = 0L
        runInGate()
        socketSession.awaitIdle()
        while (true) {
            val read = input.read(buffer)
            if (read < 0) break
            if (read == 0) {
                runInGate()
                socketSession.awaitIdle()
                continue
            }
            checkChunkBound(sent, read, expectedSize)
            // Frames are not flushed one by one here; the only flush in this method comes after
            // writeEnd.
            writer.writeBinary(sequence, buffer, read)
            sent += read
            // 进度使用已写入 socket 的字节数。
            listener.onProgress(transferId, sent)
            if (shouldLogProgress(sequence, sent, expectedSize)) {
                Logger.info("CustomMediaUpload", LogMessageFormatter.format(
                    transferId, "传输",
                    "V2 帧已发送；sequence=$sequence，payloadLength=$read，累计=${SizeFormatter.format(sent)} MB，总大小=${SizeFormatter.format(expectedSize)} MB",
                ))
            }
            sequence++
            runInGate()
            runInGate()
            socketSession.awaitIdle()
        }
        checkLength(sent, expectedSize)
        socketSession.awaitIdle()
        // sequence now equals the number of frames sent: 600,000 bytes in 256 KiB frames gives
        // frames 0, 1 and 2 (262,144, 262,144 and 75,712 bytes), then writeEnd(3).
        writer.writeEnd(sequence)
        listener.onEndSent(transferId)
        writer.flush()
        listener.onComplete(transferId)
        logEndMarker(CustomMediaProtocolVersion.V2_BINARY, sequence, sent)
    }

    /**
     * Logs the first frame, every 64th frame (about 16 MiB apart at 256 KiB), and the frame that
     * reaches the expected size.
     */
    private fun shouldLogProgress(sequence: Int, sent: Long, expectedSize: Long): Boolean {
        return sequence == 0 ||
            sequence % PROGRESS_LOG_FRAME_INTERVAL == 0 ||
            sent == expectedSize
    }

    /**
     * V1 has no frame sequence, so null is printed as "-".
     */
    private fun logEndMarker(protocolVersion: CustomMediaProtocolVersion, sequence: Int?, sent: Long) {
        Logger.info("CustomMediaUpload", LogMessageFormatter.format(
            transferId, "传输",
            "文件结束标记已发送并 flush；协议=$protocolVersion，sequence=${sequence ?: "-"}，累计=${SizeFormatter.format(sent)} MB",
        ))
    }

    /**
     * Catches a stream that grows past the selected size before the extra bytes are sent. For
     * example, sent 131,072 plus read 65,536 is greater than 150,000, so checkLength throws. A
     * stream that is too short is caught only by the checkLength call after the loop.
     */
    private fun checkChunkBound(sent: Long, read: Int, expectedSize: Long) {
        if (sent + read > expectedSize) {
            checkLength(sent + read, expectedSize)
        }
    }

    private fun checkLength(actualLength: Long, expectedSize: Long) {
        if (actualLength != expectedSize) {
            Logger.error("CustomMediaUpload", LogMessageFormatter.format(
                transferId, "传输",
                "媒体流长度与选择时不一致；协议=$protocolVersion，实际=${SizeFormatter.format(actualLength)} MB，预期=${SizeFormatter.format(expectedSize)} MB",
            ))
            // A size mismatch is reported as MEDIA_OPEN_FAILED, the same code as a stream that
            // cannot be opened.
            throw UploadException(CustomMediaUploadError.MEDIA_OPEN_FAILED)
        }
    }

    /**
     * Carries a specific error code up to send, which catches it and passes the code to onError.
     */
    class UploadException(val error: CustomMediaUploadError) : Exception()

    companion object {
        private const val V1_CHUNK_SIZE = 64 * 1024
        private const val V2_CHUNK_SIZE = 256 * 1024
        private const val PROGRESS_LOG_FRAME_INTERVAL = 64
        /**
         * This value is in milliseconds and is passed to setTimeout before the proposal reply is
         * read.
         */
        private const val RESPONSE_TIMEOUT_MS = 10_000
    }
}
