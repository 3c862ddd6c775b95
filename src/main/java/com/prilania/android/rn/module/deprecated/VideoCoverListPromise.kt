/*
 * Resolves the promise with a JSON array of {url, filename, eventId} entries, reusing cached cover
 * files where possible. A per-VIN cache snapshot maps event IDs to filenames. A hit is kept only
 * if the file bridge finds that file in the cache directory, and every other request is saved
 * concurrently through saveOneVideoCover. New filenames are merged into the map and written back
 * with updateCache. Any thrown error rejects with VIDEO_COVER_ERROR.
 */
package com.prilania.android.rn.module.deprecated

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import org.json.JSONArray

internal suspend fun LXVehicleRNModule.resolveVideoCovers(
    requests: List<Triple<String, String, String>>,
    frameTime: Double,
    promise: Promise?
) {
    runCatching {
        // The VIN sits between the first '_' and the following '.' of the third request value
        val vin = requests.map { it.third.substringAfter('_', "").substringBefore('.', "") }
            .firstOrNull { it.isNotBlank() }
        val cacheModule = BridgeHelper.getClipMapsCacheModule(reactApplicationContext)
        val cachedMap = if (vin != null && cacheModule != null) {
            val args = Arguments.createMap().apply {
                putString("vin", vin)
                putString("cacheNamespace", "sentry-video-covers")
            }
            // Null cache values become empty strings, which the blank check below treats as a
            // miss.
            cacheModule.getCacheSnapshot(args)?.getMap("values")?.toHashMap()
                ?.mapValues { it.value?.toString() ?: "" }
                ?.toMutableMap()
        } else {
            null
        }

        val outputs = mutableListOf<Map<String, String?>>()
        val missing = mutableListOf<Triple<String, String, String>>()
        requests.forEach { (url, eventId, third) ->
            val cachedFile = cachedMap?.get(eventId)
            // A stale entry whose file no longer exists falls through to missing and is
            // regenerated.
            if (cachedFile != null && cachedFile.isNotBlank()) {
                val fileModule = BridgeHelper.getFileBridgeModule(reactApplicationContext)
                if (fileModule != null && fileModule.exists(Arguments.createMap().apply {
                        putString("directory", "cache")
                        putString("path", cachedFile)
                    })
                ) {
                    outputs.add(mapOf("url" to url, "filename" to cachedFile, "eventId" to eventId))
                    return@forEach
                }
            }
            missing.add(Triple(url, eventId, third))
        }

        // Requests whose save returns null are dropped from the output instead of failing the
        // call, so outputs list cache hits first, then saved covers.
        val saved = missing.map { target ->
            videoCoverScope.async { saveOneVideoCover(target, frameTime)?.let { target to it } }
        }.awaitAll().filterNotNull()
        saved.forEach { (target, filename) ->
            val (url, eventId, _) = target
            outputs.add(mapOf("url" to url, "filename" to filename, "eventId" to eventId))
            cachedMap?.put(eventId, filename)
        }
        // The whole merged map, including earlier entries, is sent back, and only when something
        // new was saved.
        if (vin != null && cachedMap != null && saved.isNotEmpty() && cacheModule != null) {
            cacheModule.updateCache(Arguments.createMap().apply {
                putString("vin", vin)
                putString("cacheNamespace", "sentry-video-covers")
                putMap("values", Arguments.makeNativeMap(cachedMap))
            })
        }
        JSONArray(outputs).toString()
    }.onSuccess { promise?.resolve(it) }
        .onFailure { promise?.reject("VIDEO_COVER_ERROR", it.message, it) }
}
