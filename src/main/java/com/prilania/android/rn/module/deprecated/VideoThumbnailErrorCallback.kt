/*
 * Resumes a suspended thumbnail request with null, ignoring the error code and message.
 */
package com.prilania.android.rn.module.deprecated

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class VideoThumbnailErrorCallback(
    private val continuation: Continuation<String?>,
) : (String?, String?) -> Unit {

    override fun invoke(code: String?, message: String?) {
        continuation.resume(null)
    }
}
