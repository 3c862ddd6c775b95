/*
 * Takes one picked video through file preparation on the IO dispatcher and then one of three
 * outcomes: the trimmer opens, the selection is rejected, or the file's uri is passed to the
 * upload service. Once preparation is done, the result is dropped if the request is no longer the
 * active session. Every failure, other than cancellation, becomes a rejection with a code and a
 * user-facing text.
 */
package com.velveria.oc.m01.business.vehicle.custommediaupload

import android.net.Uri
import com.velveria.oc.m01.business.vehicle.custommediaupload.CustomMediaVideoPickerAdapter.InvalidMedia
import com.velveria.oc.m01.business.vehicle.custommediaupload.CustomMediaVideoPickerAdapter.PickerRequest
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import logging.SLog
import org.json.JSONObject

private class HandleMediaBlock(
    val request: PickerRequest,
    private val trim: Boolean,
    private val asset: JSONObject,
    private val attempt: Long,
    private val previousAttempt: Long
) {
    suspend fun invokeSuspend() {
        try {
            val prepared = withContext(Dispatchers.IO) {
                prepareMedia(attempt, previousAttempt, request, asset, trim)
            }
            // A newer picker request replaced this one while the file was being prepared.
            if (CustomMediaVideoPickerAdapter.getActiveSession() !== request) return
            if (trim) {
                CustomMediaVideoPickerAdapter.openTrimmerStatic(CustomMediaVideoPickerAdapter, request, prepared)
                return
            }
            val trimmedAsset = request.trimmedAsset
            // The uris must match, so a trim stored for a different file does not count, and a
            // null trimmedAsset makes this false.
            val alreadyTrimmed = trimmedAsset?.optString("uri") == asset.optString("uri")

            // A video whose durationMs is 5000 or more that has not been trimmed is rejected,
            // while one of 4999 passes; optLong gives 0 for a missing key, so that case passes
            // too.
            if (prepared.optLong("durationMs") >= 5_000L && !alreadyTrimmed) {
                CustomMediaVideoPickerAdapter.rejectSelectionStatic(CustomMediaVideoPickerAdapter, request, "TRIM_REQUIRED", "请先完成视频裁剪")
                return
            }

            // This suspends until the service's state flow emits a state for this session, so
            // selectUri runs only after that happens.
            request.service.uiStateFlow.first { it.sessionId == request.sessionId }
            request.accepting = true
            request.service.selectUri(request.sessionId, Uri.parse(prepared.getString("uri")), prepared.getString("displayName"))
        } catch (e: CancellationException) {
            throw e
        } catch (invalid: InvalidMedia) {
            val errorText = CustomMediaErrorMessages.resolve(MediaType.VIDEO, invalid.error, "无法使用该视频")
            CustomMediaVideoPickerAdapter.rejectSelectionStatic(CustomMediaVideoPickerAdapter, request, invalid.error.name, listOf(errorText.title, errorText.detail).joinToString("\n"))
        } catch (e: Exception) {
            SLog.e("CustomMediaUpload", LogMessageFormatter.format(request.sessionId, "选择器", "视频文件准备失败：" + e.javaClass.simpleName))
            CustomMediaVideoPickerAdapter.rejectSelectionStatic(CustomMediaVideoPickerAdapter, request, "MEDIA_OPEN_FAILED", "无法读取视频，请重新选择")
        }

    }
}
