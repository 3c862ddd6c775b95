/*
 * Writes entries into an FFI-backed VSS map by template path, either through the cloud or locally.
 * Each Async variant returns a Job from launchWithCallback that runs the suspending
 * setTemplateByCloud and reports to a Callback2. setTemplateByCloud checks its input, converts
 * auth, value and metadata through Converters, then calls ndnVssMap. The local setter checks and
 * encodes input the same way but takes no auth or timeout.
 */
package com.prilania.livenet.mobile

import com.prilania.livenet.mobile.ffi.NdnVssMap
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.Job

class LiMeshVssMap {

    private val ndnVssMap: NdnVssMap
    private val counter = AtomicLong(0L)
    private val callbackQueue: LiMeshCallbackQueue
    // ---------- Template setters ----------

    fun setTemplateByCloudAsync(
        auth: LiMeshAuth,
        templatePath: String,
        keyVars: Map<String, String>,
        value: Any,
        callback: Callback2<Unit>,
    ): Job = launchWithCallback(callback) {
        // Passes null meta, so no metadata is encoded, and leaves timeoutMs at its default of 0uL.
        setTemplateByCloud(auth, templatePath, keyVars, value, null)
    }

    fun setTemplateByCloudWithMetaAsync(
        auth: LiMeshAuth,
        templatePath: String,
        keyVars: Map<String, String>,
        value: Any,
        meta: Map<String, String>?,
        callback: Callback2<Unit>,
    ): Job = launchWithCallback(callback) {
        setTemplateByCloud(auth, templatePath, keyVars, value, meta)
    }

    /**
     * Set a VSS entry by template **path** in the cloud.
     */
    suspend fun setTemplateByCloud(
        auth: LiMeshAuth,
        templatePath: String,
        keyVars: Map<String, String>,
        value: Any,
        meta: Map<String, String>?,
        timeoutMs: ULong = 0uL,
    ) {
        // Both checks sit outside the try, so a blank path or empty keyVars throws
        // IllegalArgumentException directly rather than being wrapped by toSetException.
        if (templatePath.isBlank()) throw IllegalArgumentException("templatePath must not be blank")
        if (keyVars.isEmpty()) throw IllegalArgumentException("keyVars must not be empty")
        try {
            val ndnAuth = Converters.toNdnAuth(auth)
            val v = Converters.encodeValue(value)
            // A null meta stays null instead of being encoded as an empty map.
            val m = meta?.let { Converters.encodeMeta(it) }
            ndnVssMap.setByTemplatePathByCloud(
                ndnAuth,
                templatePath,
                keyVars,
                v,
                m,
                timeoutMs,
            )
        } catch (t: Throwable) {
            // Any Throwable from conversion or the native call is rethrown as a set exception
            // tagged SET_BY_TEMPLATE.
            throw Converters.toSetException(
                t,
                LiMeshVssSetException.Op.SET_BY_TEMPLATE,
                "http://backend.example/v2/vss/set-by-template-path",
            )
        }
    }

    fun setTemplateByCloudWithTimeoutAsync(
        auth: LiMeshAuth,
        templatePath: String,
        keyVars: Map<String, String>,
        value: Any,
        meta: Map<String, String>?,
        timeoutMs: ULong,
        callback: Callback2<Unit>,
    ): Job = launchWithCallback(callback) {
        // The only async wrapper that forwards a caller-chosen timeoutMs instead of the 0uL
        // default.
        setTemplateByCloud(auth, templatePath, keyVars, value, meta, timeoutMs)
    }



    /** Set a template VSS value locally. */
    suspend fun setTemplateByLocal(
        templatePath: String,
        keyVars: Map<String, String>,
        value: Any,
        meta: Map<String, String>?,
    ) {
        if (templatePath.isBlank()) throw IllegalArgumentException("templatePath must not be blank")
        if (keyVars.isEmpty()) throw IllegalArgumentException("keyVars must not be empty")
        // No try here, so errors from encoding or the native call reach the caller as thrown.
        ndnVssMap.setTemplateByLocal(
            templatePath,
            keyVars,
            Converters.encodeValue(value),
            meta?.let { Converters.encodeMeta(it) },
        )
    }

    companion object {
    }
}
