/*
 * Resumes a suspended thumbnail request with the "uri" of its result map.
 */
package com.prilania.android.rn.module.deprecated

import com.facebook.react.bridge.ReadableMap
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class VideoThumbnailCallback(
    private val continuation: Continuation<String?>,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        // A non-map value resumes the continuation with null.
        val uri = (value as? ReadableMap)?.getString("uri")
        continuation.resume(uri)
    }
}
