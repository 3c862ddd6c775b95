/*
 * Sends values to a cloud-backed VSS map through the native NdnVssMap. The three callback-style
 * setters start a Job through launchWithCallback, and that Job runs setByCloudSuspend.
 * setByCloudSuspend checks the path, converts the auth, value and optional meta with Converters,
 * and calls the native set. Any failure during conversion or the native call is turned into a set
 * exception.
 */
package com.prilania.livenet.mobile

import com.prilania.livenet.mobile.ffi.NdnVssMap
import com.prilania.livenet.mobile.ffi.VssSubscriptionCallback
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.Job

/**
 * The constructor is private, so other code cannot create an instance by calling it directly.
 */
class LiMeshVssMap private constructor(
    private val ndnVssMap: NdnVssMap,
    private val callbackQueue: LiMeshCallbackQueue,
) {

    private val subscriptions: ConcurrentHashMap<String, VssCallbackHandle> = ConcurrentHashMap()
    private val counter: AtomicLong = AtomicLong()

    /**
     * Cloud set; the outcome is delivered to [callback].
     */
    fun setByCloud(
        auth: LiMeshAuth,
        path: String,
        value: Any,
        callback: LiMeshCallback<Unit>,
    ): Job {
        return launchWithCallback(callback) {
            // Sends null meta and leaves timeoutMs at its default of 0L.
            setByCloudSuspend(auth, path, value, null)
        }
    }

    /**
     * Cloud set with metadata — same as [setByCloud] plus key-value `meta`.
     *
     * Pass `null` for `meta` to omit it (equivalent to [setByCloud]).
     */
    fun setByCloudWithMeta(
        auth: LiMeshAuth,
        path: String,
        value: Any,
        meta: Map<String, String>?,
        callback: LiMeshCallback<Unit>,
    ): Job {
        return launchWithCallback(callback) {
            // A null meta here makes this call behave exactly like setByCloud.
            setByCloudSuspend(auth, path, value, meta)
        }
    }

    /**
     * cloud set 带超时 [timeoutMs]。
     *
     * [meta] 可 null 省略。
     */
    fun setByCloudWithTimeout(
        auth: LiMeshAuth,
        path: String,
        value: Any,
        meta: Map<String, String>?,
        timeoutMs: Long = 0L,
        callback: LiMeshCallback<Unit>,
    ): Job {
        return launchWithCallback(callback) {
            setByCloudSuspend(auth, path, value, meta, timeoutMs)
        }
    }

    suspend fun setByCloudSuspend(
        auth: LiMeshAuth,
        path: String,
        value: Any,
        meta: Map<String, String>?,
        timeoutMs: Long = 0L,
    ) {
        // This check runs outside the try below, so a blank path throws IllegalArgumentException
        // as it is and is not wrapped by toSetException.
        require(path.isNotBlank()) { "path must not be blank" }

        try {
            // The encoding calls run inside the try, so a failure while encoding the value or meta
            // is wrapped just like a native failure.
            ndnVssMap.setByCloud(
                Converters.toNdnAuth(auth),
                path,
                Converters.encodeValue(value),
                if (meta != null) Converters.encodeMeta(meta) else null,
                timeoutMs,
            )
        } catch (e: Throwable) {
            // Every Throwable is rethrown as the exception Converters.toSetException builds,
            // tagged with LiMeshVssSetException.Op.SET.
            throw Converters.toSetException(e, LiMeshVssSetException.Op.SET, "http://cloud-store.example/v2/vss/set")
        }
    }

    /** A subscription callback together with its tag. */
    data class VssCallbackHandle(
        val callback: VssSubscriptionCallback,
        val tag: String,
    )
}
