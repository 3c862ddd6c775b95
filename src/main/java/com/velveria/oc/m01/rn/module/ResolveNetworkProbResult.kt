/*
 * Resolves the promise, if there is one, with status true and the given result string, which may
 * be null.
 */
package com.velveria.oc.m01.rn.module

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise

suspend fun LXNativeRNModule.resolveNetworkProbResult(resultString: String?, promise: Promise?) {
    val map = Arguments.createMap()
    map.putBoolean(KEY_STATUS, true)
    map.putString(KEY_RESULT_DATA, resultString)
    promise?.resolve(map)
}
