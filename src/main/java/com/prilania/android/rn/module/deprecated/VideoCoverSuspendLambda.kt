/*
 * Builds a coroutine task that asks the media bridge module for one video frame and waits for its
 * answer. The success and error callbacks resume the same continuation, so the task gets either
 * the frame URI or null. A non-null URI is paired with the original request. A null one makes the
 * task return null.
 */
package com.prilania.android.rn.module.deprecated

import com.facebook.react.bridge.Arguments
import com.prilania.shell.react.module.ResultCallback
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

// Extracts a thumbnail frame for the request's video; yields null when no frame could be produced.
fun LXVehicleRNModule.videoCoverTask(
    request: Triple<String, String, String>,
    frameTime: Double
): suspend CoroutineScope.() -> Pair<Triple<String, String, String>, String>? = {
    suspendCoroutine<String?> { cont ->
        val module = BridgeHelper.getMediaBridgeModule(reactApplicationContext)
        // With no media module, the task resumes at once with null.
        if (module == null) {
            cont.resume(null)
        } else {
            val options = Arguments.createMap()
            options.putString("uri", request.first)
            // For example, a frameTime of 2500 gives 2.5.
            options.putDouble("timeMs", frameTime / 1000.0)
            options.putString("seekMode", "nextSync")
            val destination = Arguments.createMap()
            destination.putString("directory", "cache")
            destination.putString("path", "video-thumbnails/${request.third}")
            options.putMap("destination", destination)
            // The check ignores case, so "a.JPG" gives "jpeg", while any other ending gives "png".
            options.putString("format", if (request.third.endsWith(".jpg", true) || request.third.endsWith(".jpeg", true)) "jpeg" else "png")
            module.getVideoFrame(
                options,
                ResultCallback(VideoThumbnailCallback(cont), VideoThumbnailErrorCallback(cont))
            )
        }
    }?.let { result ->
        request to result
    }
}
