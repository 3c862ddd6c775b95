/*
 * Runs one collection of all logs for the current user and reports the result through
 * RouterDispatch. A result is wrapped under "log", with JSONObject.NULL standing in for null. Any
 * thrown exception is passed on as a failure. invoke is suspend, so it must run inside a
 * coroutine.
 */
package com.prilania.router

import com.velveria.oc.m01.common.log.CommonLogCollector
import com.velveria.oc.m01.common.manager.CommonManager
import com.prilania.android.util.android.AppContextHolder
import org.json.JSONObject

/**
 * Collects all logs and hands the result, or the failure, to the router callback.
 */
internal class LogUploadTask(
    private val callback: Function2<JSONObject, Throwable?, Unit>,
) {
    suspend operator fun invoke() {
        runCatching {
            CommonLogCollector.collect(AppContextHolder.context(), CommonManager.getInstance().getUserId(), true, null, "all")
        }.onSuccess { log ->
            RouterDispatch.success(callback, JSONObject().put("log", log ?: JSONObject.NULL))
        }.onFailure { throwable -> RouterDispatch.failure(callback, throwable) }
    }
}
