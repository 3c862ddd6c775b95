package com.velveria.oc.m01.rn.module

import app.net.ResultCallback2
import com.facebook.react.bridge.Callback

/**
 * Hands the upload record JSON (null when the upload failed) back to JS.
 */
internal class UploadAudioListener(private val callback: Callback?) : ResultCallback2<String> {
    override fun apply(result: String?) {
        callback?.invoke(result)
    }
}
