/*
 * Times each OkHttp call stage with System.nanoTime and builds one pipe-separated text record per
 * call as the events arrive. The companion's factory creates a fresh listener for every call and
 * gives each one the next id from a counter they all share. The event overrides store stage
 * timestamps in this listener's own fields and append chosen details, such as addresses, URLs,
 * headers and byte counts, to its StringBuilder. When the call ends or fails, report() appends
 * seven durations in seconds and the trace id. It then logs the record and passes the same text to
 * the optional callback.
 */
package com.velveria.oc.network.detection.http

import logging3.AppLogger
import okhttp3.Call
import okhttp3.Connection
import okhttp3.EventListener
import okhttp3.Handshake
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Proxy
import java.util.Locale
import java.util.concurrent.atomic.AtomicLong

internal class HttpStatisticsEventListener(
    val callId: Long,
    val callStartNanos: Long,
    val callback: ((String) -> Unit)?
) : EventListener() {
    companion object {
        fun createFactory(callback: ((String) -> Unit)?): EventListener.Factory {
            // The counter is created once per factory, so ids restart at 1 for each new factory
            // and rise by one for each call it handles.
            val nextCallId = AtomicLong(1L)
            return CallbackEventListenerFactory(
                nextCallId,
                callback
            )
        }
    }

    // Gives every created listener the next sequential call id.
    private class CallbackEventListenerFactory(
        private val counter: AtomicLong,
        private val callback: ((String) -> Unit)?
    ) : EventListener.Factory {
        override fun create(call: Call): EventListener {
            return HttpStatisticsEventListener(
                counter.getAndIncrement(),
                System.nanoTime(),
                callback
            )
        }
    }

    /**
     * Filled from the request's X-CHJ-TraceId header; it stays null when that header is absent.
     */
    private var traceId: String? = null
    /**
     * A value of -1 means the matching event has not fired, and the duration helpers test for it.
     */
    private var callStartTime: Long = -1
    private var callEndTime = -1L
    private var callFailedTime = -1L
    private var dnsStartTime = -1L
    private var dnsEndTime = -1L
    private var connectStartTime = -1L
    private var secureConnectStartTime = -1L
    private var secureConnectEndTime = -1L
    private var connectFailedTime = -1L
    private var connectEndTime = -1L
    private var connectionAcquiredTime = -1L
    private var requestHeadersStartTime = -1L
    private var requestBodyStartTime = -1L
    private var requestBodyEndTime = -1L
    private var responseHeadersStartTime = -1L
    private var requestHeadersEndTime = -1L
    private var responseHeadersEndTime = -1L
    private var responseBodyStartTime = -1L
    private var responseBodyEndTime = -1L
    private var connectionReleasedTime = -1L

    /**
     * Collects the whole record for one call and is never cleared, because each listener serves a
     * single call.
     */
    private var logBuilder = StringBuilder()

    /**
     * Each duration helper returns seconds and checks only its end mark; e.g. a start of
     * 1_000_000_000 and an end of 1_250_000_000 give 0.25, printed as 0.250, while an unset end
     * gives -1.0.
     */
    private fun secureConnectDuration(): Double =
        if (secureConnectEndTime != -1L) (secureConnectEndTime - secureConnectStartTime) / 1.0e9 else -1.0

    private fun connectDuration(): Double =
        if (connectEndTime != -1L) (connectEndTime - connectStartTime) / 1.0e9 else -1.0

    private fun dnsDuration(): Double =
        if (dnsEndTime != -1L) (dnsEndTime - dnsStartTime) / 1.0e9 else -1.0

    /**
     * Measured from the call start, not from the request being sent.
     */
    private fun timeToResponseHeaders(): Double =
        if (responseHeadersStartTime != -1L) (responseHeadersStartTime - callStartTime) / 1.0e9 else -1.0

    /**
     * Time the connection was held, from acquired to released.
     */
    private fun connectionDuration(): Double =
        if (connectionReleasedTime != -1L) (connectionReleasedTime - connectionAcquiredTime) / 1.0e9 else -1.0

    /**
     * Despite its name, this is the time from call start until the request headers began to be
     * written.
     */
    private fun requestHeadersDuration(): Double =
        if (requestHeadersStartTime != -1L) (requestHeadersStartTime - callStartTime) / 1.0e9 else -1.0

    // Uses the failure time when the call did not end normally.
    private fun callDuration(): Double {
        // A normal end takes priority, and the failure time is used only if no end was recorded.
        val duration = when {
            callEndTime != -1L -> callEndTime - callStartTime
            callFailedTime != -1L -> callFailedTime - callStartTime
            else -> return -1.0
        }
        return duration / 1.0e9
    }

    // Appends the timing summary and trace id, then logs and forwards the record.
    private fun report() {
        // Locale.ROOT keeps '.' as the decimal separator on any device locale, so the seven values
        // stay in a fixed, parseable comma-separated order.
        logBuilder.append("|time:")
            .append(
                String.format(
                    Locale.ROOT,
                    "%.3f,%.3f,%.3f,%.3f,%.3f,%.3f,%.3f",
                    dnsDuration(),
                    connectDuration(),
                    secureConnectDuration(),
                    connectionDuration(),
                    timeToResponseHeaders(),
                    requestHeadersDuration(),
                    callDuration()
                )
            )
            .append("|traceId:").append(traceId ?: "null")
        AppLogger.infoFormat("HttpStatistics:$logBuilder")
        // The callback is optional; when it is null, the record is only logged.
        callback?.invoke("HttpStatistics:$logBuilder")
    }

    override fun callStart(call: Call) {
        callStartTime = System.nanoTime()
        // This is the only fragment appended without a leading '|', so it begins the record.
        logBuilder.append("callStart:").append(callId)
    }

    override fun callEnd(call: Call) {
        callEndTime = System.nanoTime()
        // Reporting happens at the terminal event, after every earlier stage has added its
        // fragment.
        report()
    }

    override fun callFailed(call: Call, ioe: IOException) {
        callFailedTime = System.nanoTime()
        // Appends the URL and exception message before reporting, so failed calls still get their
        // timings.
        logBuilder.append("|callFailed:").append(call.request().url).append(",").append(ioe.message)
        report()
    }

    override fun dnsStart(call: Call, domainName: String) {
        dnsStartTime = System.nanoTime()
    }

    override fun dnsEnd(call: Call, domainName: String, inetAddressList: List<InetAddress>) {
        dnsEndTime = System.nanoTime()
        logBuilder.append("|dnsEnd:").append(domainName).append("=").append(inetAddressList)
    }

    override fun connectStart(call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy) {
        connectStartTime = System.nanoTime()
        logBuilder.append("|connectStart:").append(inetSocketAddress).append(",").append(proxy)
    }

    override fun secureConnectStart(call: Call) {
        secureConnectStartTime = System.nanoTime()
    }

    override fun secureConnectEnd(call: Call, handshake: Handshake?) {
        secureConnectEndTime = System.nanoTime()
    }

    override fun connectFailed(
        call: Call,
        inetSocketAddress: InetSocketAddress,
        proxy: Proxy,
        protocol: Protocol?,
        ioe: IOException
    ) {
        connectFailedTime = System.nanoTime()
        logBuilder.append("|connectFailed:").append(inetSocketAddress).append(",").append(proxy)
            .append(",").append(protocol).append(",").append(ioe.message)
    }

    override fun connectEnd(
        call: Call,
        inetSocketAddress: InetSocketAddress,
        proxy: Proxy,
        protocol: Protocol?
    ) {
        connectEndTime = System.nanoTime()
    }

    override fun connectionAcquired(call: Call, connection: Connection) {
        connectionAcquiredTime = System.nanoTime()
        logBuilder.append("|connectionAcquired:").append(connection.route().socketAddress)
    }

    override fun connectionReleased(call: Call, connection: Connection) {
        connectionReleasedTime = System.nanoTime()
    }

    override fun requestHeadersStart(call: Call) {
        requestHeadersStartTime = System.nanoTime()
    }

    override fun requestHeadersEnd(call: Call, request: Request) {
        requestHeadersEndTime = System.nanoTime()
        logBuilder.append("|requestHeadersEnd:").append(request.url)
        // Read here because this is the first event that exposes the final request headers.
        traceId = request.header("X-CHJ-TraceId")
    }

    override fun requestBodyStart(call: Call) {
        requestBodyStartTime = System.nanoTime()
    }

    override fun requestBodyEnd(call: Call, byteCount: Long) {
        requestBodyEndTime = System.nanoTime()
        logBuilder.append("|requestBodyEnd:").append(byteCount)
    }

    override fun responseHeadersStart(call: Call) {
        responseHeadersStartTime = System.nanoTime()
    }

    override fun responseHeadersEnd(call: Call, response: Response) {
        responseHeadersEndTime = System.nanoTime()
        // Appends every response header, so the record can grow large.
        logBuilder.append("|responseHeadersEnd:").append(response.headers)
    }

    override fun responseBodyStart(call: Call) {
        responseBodyStartTime = System.nanoTime()
    }

    override fun responseBodyEnd(call: Call, byteCount: Long) {
        responseBodyEndTime = System.nanoTime()
        // Like the other byte counts, this goes into the text record only; it is not part of the
        // timing summary.
        logBuilder.append("|responseBodyEnd:").append(byteCount)
    }
}
