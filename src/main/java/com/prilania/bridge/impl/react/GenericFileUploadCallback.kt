/*
 * Turns a JSON string response from a file upload into a VideoUploadResult and hands it to
 * callback. A null or blank response becomes an IllegalStateException instead.
 */
package com.prilania.bridge.impl.react

import callbacks.ResultCallback
import model.UploadContext
import model.VideoUploadResult
import org.json.JSONException
import org.json.JSONObject

internal class GenericFileUploadCallback(
    private val callback: (VideoUploadResult?, Throwable?) -> Unit,
    private val context: UploadContext,
) : ResultCallback<String> {
    override fun apply(resp: String?) {
        if (resp.isNullOrBlank()) {
            callback(null, IllegalStateException("Upload failed"))
            return
        }

        val json = try {
            JSONObject(resp)
        } catch (e: JSONException) {
            callback(null, e)
            return
        }

        // optString gives an empty string for a missing key, so takeIf maps both missing and blank
        // values to null.
        val objectKey = json.optString("fileKey").takeIf { it.isNotBlank() }
        val bucketName = json.optString("bucketName").takeIf { it.isNotBlank() }
        // fileSize is null only when the key is absent; a present value that is not a number gives
        // optLong's default of 0.
        val fileSize = json.takeIf { it.has("fileSize") }?.optLong("fileSize")

        val providerCode = context.providerCode()

        val result = VideoUploadResult(
            objectKey = objectKey,
            bucketName = bucketName,
            fileSize = fileSize,
            providerCode = providerCode,
            rawResponse = json,
        )

        callback(result, null)
    }
}
