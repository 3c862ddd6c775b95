package com.velveria.oc.m01.rn.module

import callback.Callback
import com.facebook.react.bridge.Promise

/**
 * Resolves the iDaaS login call with the login result, or with the error text the helper reports.
 */
internal class CallaLiaLoginListener(private val promise: Promise?) : Callback<String> {
    override fun apply(t: String?) {
        promise?.resolve(t)
    }
}
