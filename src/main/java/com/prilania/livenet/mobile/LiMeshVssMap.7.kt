/*
 * Wraps an FFI map object so callers can subscribe to path templates and write values. It offers a
 * suspending write plus callback variants that each return the Job started by launchWithCallback.
 * Every callback setter funnels into setValueAwait, which checks the path and converts auth, value
 * and optional meta to their FFI forms before calling set.
 */
package com.prilania.livenet.mobile

import com.prilania.livenet.mobile.ffi.NdnVssMap
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.Job

class LiMeshVssMap {
    private val counter = AtomicLong(0)
    private val ndnVssMap: NdnVssMap

    fun subscribeTemplate(
        paths: List<String>,
        keyVars: Map<String, String>,
        withLatestValue: Boolean,
        onDataChanged: (VssDataPoint, String) -> Unit,
        onError: (Throwable, String) -> Unit,
        callback: Callback2<String>
    ): Job = launchWithCallback(callback) {
        subscribeTemplateCore(
            paths,
            keyVars,
            withLatestValue,
            onDataChanged,
            onError
        )
    }

    fun setValue(
        auth: LiMeshAuth,
        path: String,
        value: Any,
        callback: Callback2<Unit>
    ): Job = launchWithCallback(callback) {
        // Passes null meta and leaves the timeout at its default of 0.
        setValueAwait(auth, path, value, null)
    }

    fun setValueWithMeta(
        auth: LiMeshAuth,
        path: String,
        value: Any,
        meta: Map<String, String>?,
        callback: Callback2<Unit>
    ): Job = launchWithCallback(callback) {
        setValueAwait(auth, path, value, meta)
    }

    suspend fun setValueAwait(
        auth: LiMeshAuth,
        path: String,
        value: Any,
        meta: Map<String, String>? = null,
        timeoutMs: Long = 0
    ) {
        // A blank path such as "  " throws IllegalArgumentException before any FFI call is made.
        require(path.isNotBlank()) { "path must not be blank" }
        // A null meta stays null through the safe call instead of being converted.
        ndnVssMap.set(
            auth.toFfi(),
            path,
            value.toFfiValue(),
            meta?.toFfiMap(),
            timeoutMs
        )
    }

    fun setValueWithTimeout(
        auth: LiMeshAuth,
        path: String,
        value: Any,
        meta: Map<String, String>?,
        timeoutMs: Long,
        callback: Callback2<Unit>
    ): Job = launchWithCallback(callback) {
        // Unlike setValueWithMeta, this forwards the caller's timeout instead of the default 0.
        setValueAwait(auth, path, value, meta, timeoutMs)
    }

}
