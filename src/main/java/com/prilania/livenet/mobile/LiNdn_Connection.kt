/*
 * Wraps the native ndn cloud-connection bindings: connect and disconnect, querying or awaiting the
 * status, FH setup, and status-change callbacks. Callback registration keeps two tags under
 * `lock`. A call first stores a pending (secondary) tag. After native registration succeeds on
 * `LivenetSDK.scope`, that tag is promoted to primary and the replaced primary tag is cancelled.
 * Native events are queued on `callbackQueue` under their registration's tag. FH setup checks the
 * runtime defaults before any native FH call.
 */
package com.prilania.livenet.mobile

import android.util.Log
import com.prilania.livenet.mobile.ffi.NdnCloudConnectionStatus
import com.prilania.livenet.mobile.ffi.NdnCloudConnectionStatusCallback
import com.prilania.livenet.mobile.ffi.NdnCloudConnectionStatusEvent
import com.prilania.livenet.mobile.ffi.ndnClearCloudConnectionStatusCallback
import com.prilania.livenet.mobile.ffi.ndnConnect
import com.prilania.livenet.mobile.ffi.ndnDisconnect
import com.prilania.livenet.mobile.ffi.ndnEnsureCloudConnectionTracking
import com.prilania.livenet.mobile.ffi.ndnGetCloudConnectionStatus
import com.prilania.livenet.mobile.ffi.ndnGetRuntimeDefaults
import com.prilania.livenet.mobile.ffi.ndnInitFhFromRuntimeDefaults
import com.prilania.livenet.mobile.ffi.ndnSetCloudConnectionExtra
import com.prilania.livenet.mobile.ffi.ndnSetCloudConnectionStatusCallback
import com.prilania.livenet.mobile.ffi.ndnSetFh
import com.prilania.livenet.mobile.ffi.ndnSetFhFromCurrentVin
import com.prilania.livenet.mobile.ffi.ndnWaitCloudConnected
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

// Tag of the callback currently registered with the native layer.
private var primaryCallbackTag: String? = null
// Tag of a callback whose registration is still in progress.
private var secondaryCallbackTag: String? = null
/**
 * Each native event is enqueued under the tag of the registration that received it, and tags that
 * have been superseded are passed to `cancelTag`.
 */
private val callbackQueue = LiMeshCallbackQueue("LiNdnCloudConnection-cb")
/**
 * Guards both tag fields so that every check-then-update of them is atomic.
 */
private val lock = Any()
// Lets one registration at a time check its tag and register with the native layer.
private val registrationMutex = Mutex()
/**
 * Gives each registration a distinct tag, such as "cloud-connection-callback-1" and then "-2".
 */
private val callbackIdCounter = AtomicLong(0L)

/**
 * Converts the native status through `toCloudConnectionStatus` and carries the native reason as
 * `cause`.
 */
private fun mapCloudConnectionStatusEvent(
    event: NdnCloudConnectionStatusEvent,
): CloudConnectionModel = CloudConnectionModel(
    status = event.status.toCloudConnectionStatus(),
    cause = event.reason,
)

internal suspend fun awaitCloudConnected() {
    ndnWaitCloudConnected()
}

/**
 * Takes a snapshot of both tags and nulls them under the lock, then cancels them outside it. A
 * registration still in flight then fails its tag check and is not promoted. A native failure is
 * logged, not thrown.
 */
internal fun clearCloudConnectionStatusChanged() {
    synchronized(lock) {
        listOfNotNull(primaryCallbackTag, secondaryCallbackTag).also {
            primaryCallbackTag = null
            secondaryCallbackTag = null
        }
    }.forEach(callbackQueue::cancelTag)
    runCatching { ndnClearCloudConnectionStatusCallback() }
        .onFailure { error -> Log.e("LiNdn", "clearCloudConnectionStatusChanged failed", error) }
}

/**
 * A native failure is logged under "LiNdn" and not rethrown, so callers get no error.
 */
fun connect() {
    runCatching { ndnConnect() }
        .onFailure { error -> Log.e("LiNdn", "connect failed", error) }
}

fun disconnect() {
    runCatching { ndnDisconnect() }
        .onFailure { error -> Log.e("LiNdn", "disconnect failed", error) }
}

/**
 * Throws `IllegalStateException` when `deviceType` or `deviceId` is null or blank. For example, "
 * " trims to empty and is rejected. Native FH initialization runs only after both checks pass.
 */
private suspend fun validateAndInitFh() {
    val defaults = ndnGetRuntimeDefaults()
    val deviceType = defaults.deviceType?.trim()
        ?: throw IllegalStateException("deviceType not set for FH. Call LivenetSDK.init() first.")
    val deviceId = defaults.deviceId?.trim()
        ?: throw IllegalStateException("deviceId not set for FH. Call LivenetSDK.init() first.")
    if (deviceType.isEmpty()) {
        throw IllegalStateException("deviceType not set for FH. Call LivenetSDK.init() first.")
    }
    if (deviceId.isEmpty()) {
        throw IllegalStateException("deviceId not set for FH. Call LivenetSDK.init() first.")
    }
    ndnInitFhFromRuntimeDefaults()
}

internal suspend fun ensureCloudConnectionTracking() {
    ndnEnsureCloudConnectionTracking()
}

fun getCloudConnectionStatus(): LiNdnCloudConnectionStatus =
    ndnGetCloudConnectionStatus().toCloudConnectionStatus()

private fun isPrimaryCallbackTag(tag: String): Boolean =
    synchronized(lock) { primaryCallbackTag == tag }

private fun isSecondaryCallbackTag(tag: String): Boolean =
    synchronized(lock) { secondaryCallbackTag == tag }

/**
 * The tag is reserved synchronously, and any older pending tag is cancelled. With two rapid calls,
 * only the later one passes the check inside the coroutine.
 */
internal fun onCloudConnectionStatusChangedInternal(callback: CloudConnectionStatusCallback) {
    val tag = "cloud-connection-callback-${callbackIdCounter.incrementAndGet()}"
    synchronized(lock) {
        secondaryCallbackTag?.let(callbackQueue::cancelTag)
        secondaryCallbackTag = tag
    }
    LivenetSDK.getScope().launch {
        runCatching {
            // The mutex keeps the check and the native registration of one call together.
            registrationMutex.withLock {
                // Stops if a newer call or a clear replaced this pending tag before the coroutine ran.
                if (!isSecondaryCallbackTag(tag)) return@launch
                ndnSetCloudConnectionStatusCallback(object : NdnCloudConnectionStatusCallback {
                    override fun onStatusChanged(event: NdnCloudConnectionStatusEvent) {
                        val mapped = mapCloudConnectionStatusEvent(event)
                        callbackQueue.enqueue(tag) { callback.onStatusChanged(mapped) }
                    }
                })
                // A clear that ran during the registration is passed on to the native layer again.
                if (synchronized(lock) { secondaryCallbackTag == null }) ndnClearCloudConnectionStatusCallback()
            }
            // Promote this tag to primary if it is still the pending one; returns the replaced tag.
            val previous = synchronized(lock) {
                // If the pending slot changed during native registration, no promotion happens and
                // `previous` is null.
                if (secondaryCallbackTag != tag) {
                    null
                } else {
                    secondaryCallbackTag = null
                    primaryCallbackTag.also { primaryCallbackTag = tag }
                }
            }
            // A null `previous` means either the tag was not promoted or it replaced an empty
            // primary. The primary check tells these apart, so only a tag that was not promoted is
            // cancelled.
            if (previous == null && !isPrimaryCallbackTag(tag)) {
                callbackQueue.cancelTag(tag)
            }
            // Retires the tag of the callback that this registration replaced.
            previous?.let(callbackQueue::cancelTag)
        }.onFailure { error ->
            synchronized(lock) {
                // Clears the pending slot only if it still holds this tag, so a newer pending
                // registration is kept.
                if (secondaryCallbackTag == tag) secondaryCallbackTag = null
            }
            Log.e("LiNdn", "onCloudConnectionStatusChanged failed", error)
        }
    }
}

fun setCloudConnectionExtra(extra: String?) {
    ndnSetCloudConnectionExtra(extra)
}

/**
 * Order matters: a vin must be present, then `deviceType` and `deviceId` are checked, and only
 * then is FH set from the vin.
 */
suspend fun setFhFromCurrentVin(
    gfmApiHost: String,
    targetType: String = "veh",
) {
    val defaults = ndnGetRuntimeDefaults()
    if (defaults.vin == null) {
        throw IllegalStateException("vin not set. Call LiNdn.setCloudConnectionExtra(...) first.")
    }
    validateAndInitFh()
    ndnSetFhFromCurrentVin(gfmApiHost, targetType)
}

/**
 * `targetId` has no default, so callers must name it when they rely on the `targetType` default.
 */
internal suspend fun setFhInternal(
    gfmApiHost: String,
    targetType: String = "veh",
    targetId: String,
) {
    validateAndInitFh()
    ndnSetFh(gfmApiHost, targetType, targetId)
}

/**
 * Covers all four native states one-to-one.
 */
private fun NdnCloudConnectionStatus.toCloudConnectionStatus(): LiNdnCloudConnectionStatus = when (this) {
    NdnCloudConnectionStatus.CONNECTED -> LiNdnCloudConnectionStatus.Connected
    NdnCloudConnectionStatus.CONNECTING -> LiNdnCloudConnectionStatus.Connecting
    NdnCloudConnectionStatus.STOPPED -> LiNdnCloudConnectionStatus.Stopped
    NdnCloudConnectionStatus.INVALID -> LiNdnCloudConnectionStatus.Invalid
}
