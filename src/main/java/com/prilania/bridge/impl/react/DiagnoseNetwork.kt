/*
 * Runs a network diagnosis. It gathers device info, starts four probes at the same time in the
 * caller's scope, then awaits them in a fixed order, adding each batch of formatted events to a
 * text report and raising progress from 1 to 100. It then logs the report and sends the device
 * info and all events to the reporter. Finally it passes either a DiagnosisResult or the error
 * thrown to callback, once.
 */
package com.prilania.bridge.impl.react

import com.prilania.bridge.deprecated.utils.DiagnosisEvents
import com.prilania.bridge.deprecated.utils.NetworkDiagnosisReporter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import logging.Logger
import model.DiagnosisResult
import org.json.JSONObject

internal suspend fun CoroutineScope.diagnoseNetwork(
    impl: LXReactNetworkImpl,
    progCallback: ((Int) -> Unit)?,
    callback: (DiagnosisResult?, Throwable?) -> Unit,
) {
    val r = try {
        // This is a wall-clock start time. The report text truncates the duration to whole
        // seconds, so 2750 ms prints "2 s", while DiagnosisResult gets the full 2750.
        val diagnosisStartMs = System.currentTimeMillis()
        val device = DiagnosisEvents.deviceInfo()
        val builder = StringBuilder()
        progCallback?.invoke(1)
        builder.appendLine(NetworkDiagnosisReporter.formatDevice(device))
        progCallback?.invoke(10)
        // The probes run concurrently; their results are collected in a fixed order.
        val serviceApiDeferred = async { serviceApi() }
        val serviceCallaLiaDeferred = async { serviceCallaLia() }
        val shortLinkDeferred = async { shortLink() }
        val bosDeferred = async { bos() }
        val events = ArrayList<Any>()
        // Because awaiting follows this order, progress 50 is reported only after serviceApi
        // finishes, even if later probes finished earlier.
        val serviceApiEvents = serviceApiDeferred.await()
        events.addAll(serviceApiEvents)
        builder.appendLine(NetworkDiagnosisReporter.formatEvents(serviceApiEvents))
        progCallback?.invoke(50)
        val serviceCallaLiaEvents = serviceCallaLiaDeferred.await()
        events.addAll(serviceCallaLiaEvents)
        builder.appendLine(NetworkDiagnosisReporter.formatEvents(serviceCallaLiaEvents))
        progCallback?.invoke(75)
        val shortLinkEvents = shortLinkDeferred.await()
        events.addAll(shortLinkEvents)
        builder.appendLine(NetworkDiagnosisReporter.formatEvents(shortLinkEvents))
        progCallback?.invoke(85)
        val bosEvents = bosDeferred.await()
        events.addAll(bosEvents)
        builder.appendLine(NetworkDiagnosisReporter.formatEvents(bosEvents))
        progCallback?.invoke(90)
        val diagnosisEndMs = System.currentTimeMillis()

        val result = builder
            .append("网络诊断结束:${(diagnosisEndMs - diagnosisStartMs) / 1000} s")
            .toString()

        Logger.log(result)

        // beginReport runs before report is given the device and events.
        NetworkDiagnosisReporter.beginReport()

        NetworkDiagnosisReporter.report(device, events)
        delay(500)

        progCallback?.invoke(100)

        // The success flag comes from impl.isDiagnosisSuccessful(), not from the events collected
        // here.
        DiagnosisResult(
            impl.isDiagnosisSuccessful(),
            (diagnosisEndMs - diagnosisStartMs),
            JSONObject().apply {
                put("resultData", result)
            },
        )
    } catch (ex: Throwable) {
        callback(null, ex)
        return
    }
    callback(r, null)
}
