/*
 * Pushes named events from native code to React Native JavaScript, either to every host in
 * ModuleNativeHostFactory, to one host chosen by bid, or to one given ReactContext. Both public entry points
 * go through emitEvent, which makes a fresh bridge value from the data. When a field mask is
 * registered, emitEvent passes that value through maskEventPayload before emitting it on
 * RCTDeviceEventEmitter. The mask is process-wide companion state: only one can be registered at a
 * time, and closing the handle that registration returns removes it.
 */
package com.prilania.shell.react.module

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.WritableArray
import com.facebook.react.bridge.WritableMap
import com.facebook.react.modules.core.DeviceEventManagerModule
import com.prilania.android.reactnative.ModuleNativeHostFactory
import logging.Logger
import org.json.JSONArray
import org.json.JSONObject
import com.prilania.android.reactnative.util.ReadableJsonConverter

/**
 * 通用 Native → RN 事件推送
 *
 * 直接向 React Native 发送事件，支持向所有 Host 发送或向指定 Host 发送。
 * 委托给全局 ModuleNativeHostFactory 获取 ReactContext。
 * bid==null（默认）发给所有 Host；bid!=null 发给指定业务。
 */
class LXReactEventEmitter(reactContext: ReactApplicationContext) :
    ReactContextBaseJavaModule(reactContext) {

    override fun getName(): String = "LXReactEventEmitter"

    companion object {
        private const val TAG = "LXReactEventEmitter"

        /**
         * Hooks called for every map payload while a mask is registered: getMaskedFields picks the
         * fields to drop, recordMaskedEvent receives the JSON before and after removal on success,
         * and reportMaskFailure is told when masking fails.
         */
        interface DebugEventFieldMask {
            /**
             * @return object paths from the payload root whose final field is removed,
             * or `null` for no masking.
             *
             * Every path has one to eight field names, every name matches
             * `[A-Za-z][A-Za-z0-9_.:-]{0,159}`, and the final field names are unique.
             */
            fun getMaskedFields(
                context: ReactContext,
                eventName: String,
                originalPayloadJson: String,
            ): List<List<String>>?

            fun recordMaskedEvent(
                context: ReactContext,
                eventName: String,
                originalPayloadJson: String,
                encodedPayloadJson: String,
            )

            /**
             * Only ever called with the reason "event_field_mask_failed"; any exception it throws
             * is swallowed.
             */
            fun reportMaskFailure(
                context: ReactContext,
                eventName: String,
                reason: String,
            )
        }

        /**
         * Volatile so that emitting threads see the latest registration without locking; writes
         * happen only inside synchronized code.
         */
        @Volatile
        private var debugEventFieldMask: DebugEventFieldMask? = null

        @JvmStatic
        @Synchronized
        fun registerDebugEventFieldMask(mask: DebugEventFieldMask): AutoCloseable {
            // A second registration throws IllegalStateException until the first handle has been
            // closed.
            check(debugEventFieldMask == null) {
                "an event field-mask fixture is already active"
            }
            debugEventFieldMask = mask
            // Closing clears by identity: if A is registered, closed, then B is registered,
            // closing A's handle again leaves B in place.
            return AutoCloseable { clearDebugEventFieldMask(mask) }
        }

        private fun clearDebugEventFieldMask(mask: DebugEventFieldMask) {
            synchronized(this) {
                if (debugEventFieldMask === mask) {
                    debugEventFieldMask = null
                }
            }
        }

        /**
         * Returns the payload unchanged when no mask is registered, when the payload is not a
         * WritableMap, or when getMaskedFields returns null. Otherwise it round-trips the payload
         * through JSON and removes each path's final field. Any failure falls back to the original
         * payload, so the event is still emitted unmasked.
         */
        private fun maskEventPayload(
            context: ReactContext,
            eventName: String,
            payload: Any?,
        ): Any? {
            val mask = debugEventFieldMask ?: return payload
            return try {
                if (payload !is WritableMap) {
                    return payload
                }
                val originalPayloadJson = ReadableJsonConverter.toJSONObject(payload).toString()
                // The payload serialized as UTF-8 must be at most 1 shl 20 = 1,048,576 bytes; a
                // larger one takes the failure path.
                require(originalPayloadJson.toByteArray(Charsets.UTF_8).size <= (1 shl 20))
                val maskPaths =
                    mask.getMaskedFields(context, eventName, originalPayloadJson) ?: return payload
                // An empty list fails here instead of meaning no masking; only null means no
                // masking.
                require(maskPaths.size in 1..8)
                val outputFields = maskPaths.map { it.last() }
                // Final names must differ across paths: [["a","id"],["b","id"]] fails even though
                // the two ids sit in different objects.
                require(outputFields.toSet().size == maskPaths.size)
                // Parses a separate copy from the string, so removals never change the payload
                // itself.
                val encoded = JSONObject(originalPayloadJson)
                val fieldPattern = Regex("[A-Za-z][A-Za-z0-9_.:-]{0,159}")
                maskPaths.forEach { path ->
                    require(path.size in 1..8)
                    require(path.all(fieldPattern::matches))
                    var objectNode = encoded
                    // getJSONObject throws if an intermediate name is missing or is not an object,
                    // e.g. ["user","token"] needs "user" to be an object.
                    path.dropLast(1).forEach { field ->
                        objectNode = objectNode.getJSONObject(field)
                    }
                    val outputField = path.last()
                    // One absent field fails the whole event, and removals already made for
                    // earlier paths are discarded with the copy.
                    require(objectNode.has(outputField)) {
                        "masked field is absent from original Native event"
                    }
                    objectNode.remove(outputField)
                }
                val encodedPayloadJson = encoded.toString()
                val result =
                    ReadableJsonConverter.toWritableMap(encoded)
                // Runs only after the masked map is built; if it throws, the catch below emits the
                // original payload instead.
                mask.recordMaskedEvent(context, eventName, originalPayloadJson, encodedPayloadJson)
                result
            } catch (_: Throwable) {
                try {
                    mask.reportMaskFailure(context, eventName, "event_field_mask_failed")
                } catch (_: Throwable) {
                }
                payload
            }
        }

        private fun emitEvent(context: ReactContext, eventName: String, data: Any?) {
            // Each call builds a new bridge object, so the caller's value is never handed to the
            // bridge and each host in sendEvent's loop gets its own copy; other values such as
            // strings or numbers pass through as they are.
            val normalizedData = when (data) {
                is WritableMap -> data.copy()
                is WritableArray -> Arguments.makeNativeArray(data.toArrayList())
                is JSONObject -> ReadableJsonConverter.toWritableMap(data)
                is JSONArray -> ReadableJsonConverter.toWritableArray(data)
                else -> data
            }
            // Masking runs once per target context, so the mask hooks are called once for each
            // host that receives the event.
            val maskedData = maskEventPayload(context, eventName, normalizedData)
            context.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
                .emit(eventName, maskedData)
        }

        /**
         * 发送事件到指定或所有 Host
         * @param name 事件名称
         * @param data 事件数据
         * @param bid 目标 Host bid；null 表示发给所有活跃 Host
         */
        @JvmStatic
        @JvmOverloads
        fun sendEvent(name: String, data: Any? = null, bid: String? = null) {
            // An empty name is dropped silently, without any log.
            if (name.isEmpty()) return

            // A bid with no registered host gives an empty map, and the event is dropped; it never
            // falls back to all hosts.
            val targetHosts = if (bid != null) {
                ModuleNativeHostFactory.getHosts()[bid]?.let { mapOf(bid to it) } ?: emptyMap()
            } else {
                ModuleNativeHostFactory.getHosts()
            }

            Logger.debug(TAG, "[$TAG]sendEvent: name=$name, hosts=${targetHosts.size}")

            if (targetHosts.isEmpty()) {
                Logger.debug(TAG, "⚠️ [$TAG]sendEvent: 没有活跃的 Host，事件丢弃: $name")
                return
            }

            // Each host gets its own try, so one failing host does not stop delivery to the
            // others; only Exception is caught.
            for ((hostBid, wrapper) in targetHosts) {
                try {
                    val context = wrapper.host?.takeIf { it.hasInstance() }?.reactInstanceManager?.currentReactContext
                    if (context != null) {
                        emitEvent(context, name, data)
                        Logger.debug(TAG, "📡 [$TAG]sendEvent → $hostBid: $name")
                    } else {
                        Logger.debug(TAG, "⚠️ [$TAG]sendEvent: $hostBid ReactContext 为空，跳过")
                    }
                } catch (e: Exception) {
                    Logger.error(TAG, "❌ [$TAG]sendEvent 异常 → $hostBid: $name", e)
                }
            }
        }

        /**
         * 仅发送给指定的 context，不采用 Registry 扫描。
         */
        @JvmStatic
        fun sendEventToContext(name: String, data: Any?, context: ReactContext) {
            if (name.isEmpty()) return

            // A context with no active React instance drops the event silently.
            if (context.hasActiveReactInstance()) {
                try {
                    emitEvent(context, name, data)
                } catch (e: Exception) {
                    Logger.error(TAG, "sendEventToContext failed: $name", e)
                }
            }
        }
    }
}
