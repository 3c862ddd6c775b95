/*
 * Wraps an optional jsbridge CallBackFunction so callers can send data back without null checks.
 */
package com.prilania.android.view.webview

import com.github.lzyzsd.jsbridge.CallBackFunction

class CallbackHolder(private val function: CallBackFunction?) {

    fun invokeCallback(data: String?) {
        function?.onCallBack(data)
    }
}
