/*
 * Wraps a native VSS map handle so Kotlin callers can unsubscribe and write batches of values,
 * each in a suspending form and a callback form that returns a Job. Every public method first asks
 * PatchProxy about the call; when the answer is supported, it returns the proxy's result or
 * returns early without running the body. Subscription entries sit in a concurrent map keyed by
 * id, and their queued callbacks are grouped under a tag, so unsubscribing clears both together.
 * Batch writes check their input, convert items to native types and turn any failure into a set
 * exception.
 */
package com.prilania.livenet.mobile

import com.prilania.livenet.mobile.ffi.NdnVssMap
import com.prilania.livenet.mobile.ffi.NdnVssSetItem
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.Job

/**
 * The subscription map and callback queue are passed in rather than created here, so the state
 * held in them can be shared beyond a single instance.
 */
class LiMeshVssMap internal constructor(
    private val ffiMap: NdnVssMap,
    private val subscriptions: ConcurrentHashMap<String, LiMeshVssMap.CacheEntry>,
    private val idCounter: AtomicLong,
    private val callbackQueue: LiMeshCallbackQueue,
) {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    suspend fun unsubscribe(subscriptionId: String) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(subscriptionId),
                this,
                changeQuickRedirect,
                false,
                307017886,
                arrayOf<Class<*>>(String::class.java),
                Any::class.java
            ).isSupported
        ) return
        try {
            ffiMap.unsubscribe(subscriptionId)
        } finally {
            // The local entry and its queued callbacks are dropped even when the native call fails.
            subscriptions.remove(subscriptionId)?.let { callbackQueue.cancelTag(it.tagValue()) }
        }
    }

    /**
     * The suspending unsubscribe runs as the block given to h together with the caller's callback.
     */
    fun unsubscribeAsync(subscriptionId: String, callback: Callback2<Unit>): Job {
        val proxy = PatchProxy.proxy(
            arrayOf<Any?>(subscriptionId, callback),
            this,
            changeQuickRedirect,
            false,
            307017887,
            arrayOf<Class<*>>(String::class.java, Callback2::class.java),
            Job::class.java
        )
        if (proxy.isSupported) {
            return proxy.result as Job
        }

        return h(callback) { unsubscribe(subscriptionId) }
    }

    fun setBatchByCloudAsync(auth: LiMeshAuth, items: List<VssSetItem>, callback: Callback2<Unit>): Job {
        val proxy = PatchProxy.proxy(
            arrayOf<Any?>(auth, items, callback),
            this,
            changeQuickRedirect,
            false,
            307017864,
            arrayOf<Class<*>>(LiMeshAuth::class.java, List::class.java, Callback2::class.java),
            Job::class.java
        )
        if (proxy.isSupported) {
            return proxy.result as Job
        }

        return h(callback) { setBatchByCloud(auth, items) }
    }

    /**
     * The default timeout of 0 goes to the native call unchanged. The proxy receives the value as
     * a primitive long because its signature lists Long's primitive class.
     */
    suspend fun setBatchByCloud(auth: LiMeshAuth, items: List<VssSetItem>, timeoutMs: ULong = 0uL) {


        val proxy = PatchProxy.proxy(
            arrayOf<Any?>(auth, items, timeoutMs.toLong()),
            this,
            changeQuickRedirect,
            false,
            307017862,
            arrayOf<Class<*>>(LiMeshAuth::class.java, List::class.java, Long::class.javaPrimitiveType!!),
            Any::class.java
        )
        if (!proxy.isSupported) {
            // This check sits outside the try, so an empty list surfaces as a plain
            // IllegalArgumentException and not as a converted set exception.
            require(items.isNotEmpty()) { "items must not be empty" }
            try {
                ffiMap.setBatchByCloud(
                    auth = Converters.toFfiAuth(auth),
                    items = items.map {
                        // The check runs while the argument list is being built inside the try.
                        // Because map finishes before the native call starts, one blank path means
                        // no item is sent, and the catch below converts the error.
                        require(it.getPath().isNotBlank()) { "item.path must not be blank" }
                        NdnVssSetItem(
                            path = it.getPath(),
                            jsonValue = Converters.toJsonValue(it.getValue()),
                            meta = it.meta?.let(Converters::toFfiMeta),
                        )
                    },
                    timeoutMs = timeoutMs,
                )
            } catch (thrown: Throwable) {
                // Every failure, including the blank-path check, is rethrown as the converted
                // exception tagged SET_BATCH with a fixed endpoint string.
                throw Converters.toSetException(thrown, LiMeshVssSetException.Op.SET_BATCH, "http://service.example/v2/vss/set-batch")
            }
        }
    }

    /**
     * This overload takes an explicit signed timeout and converts it with toULong before the
     * suspending call. The shorter overload relies on the default of 0 instead.
     */
    fun setBatchByCloudAsync(
        auth: LiMeshAuth,
        items: List<VssSetItem>,
        timeoutMs: Long,
        callback: Callback2<Unit>,
    ): Job {
        val proxy = PatchProxy.proxy(
            arrayOf<Any?>(auth, items, timeoutMs, callback),
            this,
            changeQuickRedirect,
            false,
            307017863,
            arrayOf<Class<*>>(
                LiMeshAuth::class.java,
                List::class.java,
                Long::class.javaPrimitiveType!!,
                Callback2::class.java
            ),
            Job::class.java
        )
        if (proxy.isSupported) {
            return proxy.result as Job
        }

        return h(callback) { setBatchByCloud(auth, items, timeoutMs.toULong()) }
    }
}
