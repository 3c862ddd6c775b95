/*
 * Process-wide registry and event sender. registerRequest stores a request's options, the on
 * methods each build one map per picker event and send it to JS through RNInitHelper, and
 * clearRequest ends the request. Order matters: emit checks the registry first, so an event that
 * arrives before registration or after clearing is logged and dropped.
 */
package com.velveria.oc.m01.rn.helper

import android.net.Uri
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableMap
import com.prilania.android.reactnative.RNInitHelper
import com.zhihu.matisse.internal.entity.Item
import logging3.AppLogger
import java.util.concurrent.ConcurrentHashMap

/**
 * Album requests opened from RN (AlbumRouterHandler.openAlbum): keeps each request's options under
 * its requestId and reports the picker's progress to the RN pages as "albumEvent"
 * ({requestId, type, ...}). Events of a request that is not (or no longer) registered are dropped.
 */
object AlbumManager {
    private const val TAG = "AlbumManager"
    const val EVENT_NAME = "albumEvent"

    /**
     * A ConcurrentHashMap lets registration, lookups and clearing run from any thread without
     * extra locking. Registering an existing requestId replaces its options.
     */
    private val requests = ConcurrentHashMap<String, Map<String, Any?>>()

    @JvmStatic
    fun registerRequest(requestId: String, params: Map<String, Any?>) {
        requests[requestId] = params
    }

    /**
     * An unknown or cleared id yields an empty map, never null.
     */
    @JvmStatic
    fun getParams(requestId: String): Map<String, Any?> = requests[requestId] ?: emptyMap()

    @JvmStatic
    fun clearRequest(requestId: String) {
        requests.remove(requestId)
    }

    @JvmStatic
    fun onSelect(requestId: String, uriList: List<Uri>, pathList: List<String>) {
        emit(requestId, "select") {
            putArray("uris", Arguments.fromList(uriList.map { it.toString() }))
            putArray("paths", Arguments.fromList(pathList))
        }
    }

    @JvmStatic
    fun onFiltered(requestId: String, item: Item, message: String) {
        emit(requestId, "filtered") {
            // If contentUri is null, the event carries a null uri.
            putString("uri", item.contentUri?.toString())
            putString("message", message)
        }
    }

    @JvmStatic
    fun onAppear(requestId: String) = emit(requestId, "appear") {}

    @JvmStatic
    fun onComplete(requestId: String, paths: List<String>) {
        emit(requestId, "complete") { putArray("paths", Arguments.fromList(paths)) }
    }

    @JvmStatic
    fun onClose(requestId: String) = emit(requestId, "close") {}

    private fun emit(requestId: String, type: String, fill: WritableMap.() -> Unit) {
        if (!requests.containsKey(requestId)) {
            AppLogger.warn(TAG, "$type for unknown requestId: $requestId")
            return
        }
        val data = Arguments.createMap()
        data.putString("requestId", requestId)
        data.putString("type", type)
        // fill runs after requestId and type are put, so a fill block that puts either key
        // overwrites it.
        data.fill()
        RNInitHelper.sendEventToRN(EVENT_NAME, data)
    }
}
