/*
 * An OkHttp event listener that stamps each phase of a single HTTP call with System.nanoTime() and
 * builds a pipe-separated trail of selected events, such as addresses, DNS results, byte counts,
 * response headers and failures. When the call ends or fails, it writes one log line through
 * AppLogger. The shared factory creates a fresh listener with a sequential id for every call, so
 * the mutable fields below belong to one call only. Each timestamp starts at -1, meaning "not
 * seen". The duration helpers turn pairs of timestamps into seconds, or into -1.0 when the closing
 * event never fired.
 */
package com.velveria.oc.common.http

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

/**
 * 网络日志埋点
 */
class HttpStatisticsListener(
    val callId: Long,
    val callStartNanos: Long
) : EventListener() {

    companion object {
        private val FACTORY: Factory = object : Factory {
            // getAndIncrement is atomic, so calls created at the same time on different threads
            // still get distinct ids 1, 2, 3 and so on.
            val callIdCounter = AtomicLong(1)
            override fun create(call: Call): EventListener {
                return HttpStatisticsListener(callIdCounter.getAndIncrement(), System.nanoTime())
            }
        }

        val factory: Factory
            get() {
                return FACTORY
            }
    }

    /**
     * Each field keeps -1 until its event fires. The duration helpers test only the later field of
     * each pair.
     */
    private var callStart: Long = -1
    private var callEnd: Long = -1
    private var callFailed: Long = -1
    private var dnsStart: Long = -1
    private var dnsEnd: Long = -1
    private var connectStart: Long = -1
    private var secureConnectStart: Long = -1
    private var secureConnectEnd: Long = -1
    private var connectFailed: Long = -1
    private var connectEnd: Long = -1
    private var connectionAcquired: Long = -1
    private var requestHeadersStart: Long = -1
    private var requestBodyStart: Long = -1
    private var requestBodyEnd: Long = -1
    private var responseHeadersStart: Long = -1
    private var requestHeadersEnd: Long = -1
    private var responseHeadersEnd: Long = -1
    private var responseBodyStart: Long = -1
    private var responseBodyEnd: Long = -1
    private var connectionReleased: Long = -1

    private var traceId : String? = null

    /**
     * Text builds up across events. callStart writes the first segment with no leading pipe, and
     * every later segment starts with "|".
     */
    private var stringBuilder = StringBuilder()

    private fun logMetrics() {
        stringBuilder.append("|time:")
        // The seven values are, in order: DNS, TCP connect, TLS handshake, connection held, time
        // to response headers, time to request headers and total time. Locale.ROOT keeps the
        // decimal separator a period. For example, 12,345,678 ns of DNS prints as 0.012, and a
        // phase that never happened prints as -1.000.
        val str = String.format(
            Locale.ROOT, "%.3f,%.3f,%.3f,%.3f,%.3f,%.3f,%.3f", dnsDuration(), connectDuration(),
            secureConnectDuration(), connectElapsed(), timeToResponseHeaders(),
            timeToRequestHeaders(), totalDuration()
        )
        stringBuilder.append(str)
        stringBuilder.append("|traceId:")
        stringBuilder.append(traceId?:"null")
        AppLogger.infoFormat("HttpStatistics:$stringBuilder")
    }

    private fun secureConnectDuration(): Double {
        // Dividing the nanosecond difference by 1e9 gives seconds: 250,000,000 ns becomes 0.25.
        return if (secureConnectEnd != -1L) (secureConnectEnd - secureConnectStart) / 1000000000.0 else -1.0
    }

    private fun connectDuration(): Double {
        return if (connectEnd != -1L) (connectEnd - connectStart) / 1000000000.0 else -1.0
    }

    private fun dnsDuration(): Double {
        return if (dnsEnd != -1L) (dnsEnd - dnsStart) / 1000000000.0 else -1.0
    }

    private fun timeToResponseHeaders(): Double {
        // This is measured from callStart rather than from the previous phase, so it includes DNS,
        // connect and request writing.
        return if (responseHeadersStart != -1L) (responseHeadersStart - callStart) / 1000000000.0 else -1.0
    }

    private fun connectElapsed(): Double {
        // This spans from acquiring the connection to releasing it, so it covers the whole
        // exchange on that connection.
        return if (connectionReleased != -1L) (connectionReleased - connectionAcquired) / 1000000000.0 else -1.0
    }

    private fun timeToRequestHeaders(): Double {
        return if (requestHeadersStart != -1L) (requestHeadersStart - callStart) / 1000000000.0 else -1.0
    }

    private fun totalDuration(): Double {
        // callEnd is preferred, and a failed call falls back to its failure time. For example,
        // callStart at 1,000,000,000 and callFailed at 3,500,000,000 gives 2.500.
        return if (callEnd != -1L) (callEnd - callStart) / 1000000000.0 else if (callFailed != -1L) (callFailed - callStart) / 1000000000.0 else -1.0
    }


    override fun secureConnectEnd(call: Call, handshake: Handshake?) {
        secureConnectEnd = System.nanoTime()
    }

    override fun secureConnectStart(call: Call) {
        secureConnectStart = System.nanoTime()
    }


    /**
     * OkHttp ends a call with either this event or callFailed, so normally one log line is
     * produced per call.
     */
    override fun callEnd(call: Call) {
        callEnd = System.nanoTime()
        logMetrics()
    }

    override fun callFailed(call: Call, ioe: IOException) {
        callFailed = System.nanoTime()
        // The URL and exception message go into the trail before logMetrics appends the timing
        // section, so both appear on the same line.
        stringBuilder.append("|callFailed:")
        stringBuilder.append(call.request().url)
        stringBuilder.append(",")
        stringBuilder.append(ioe.message)
        logMetrics()
    }

    override fun callStart(call: Call) {
        callStart = System.nanoTime()
        stringBuilder.append("callStart:").append(callId)
    }

    override fun connectEnd(
        call: Call,
        inetSocketAddress: InetSocketAddress,
        proxy: Proxy,
        protocol: Protocol?
    ) {
        connectEnd = System.nanoTime()
    }

    override fun connectFailed(
        call: Call,
        inetSocketAddress: InetSocketAddress,
        proxy: Proxy,
        protocol: Protocol?,
        ioe: IOException
    ) {
        // OkHttp can try several routes, so this may fire more than once. Each attempt appends its
        // own segment, while the field keeps only the last time.
        connectFailed = System.nanoTime()
        stringBuilder.append("|connectFailed:")
        stringBuilder.append(inetSocketAddress)
        stringBuilder.append(",")
        stringBuilder.append(proxy)
        stringBuilder.append(",")
        stringBuilder.append(protocol)
        stringBuilder.append(",")
        stringBuilder.append(ioe.message)
    }

    override fun connectStart(call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy) {
        connectStart = System.nanoTime()
        stringBuilder.append("|connectStart:")
        stringBuilder.append(inetSocketAddress)
        stringBuilder.append(",")
        stringBuilder.append(proxy)
    }

    override fun connectionAcquired(call: Call, connection: Connection) {
        connectionAcquired = System.nanoTime()
        stringBuilder.append("|connectionAcquired:")
        // This event fires for pooled connections too, where no connectStart happens. The route
        // address shows which endpoint was actually used.
        stringBuilder.append(connection.route().socketAddress)
    }

    override fun connectionReleased(call: Call, connection: Connection) {
        connectionReleased = System.nanoTime()
    }

    override fun dnsEnd(call: Call, domainName: String, inetAddressList: List<InetAddress>) {
        dnsEnd = System.nanoTime()
        stringBuilder.append("|dnsEnd:")
        stringBuilder.append(domainName)
        stringBuilder.append("=")
        // The list is printed through its toString, giving every resolved address in brackets.
        stringBuilder.append(inetAddressList)
    }

    override fun dnsStart(call: Call, domainName: String) {
        dnsStart = System.nanoTime()
    }

    override fun requestBodyEnd(call: Call, byteCount: Long) {
        requestBodyEnd = System.nanoTime()
        stringBuilder.append("|requestBodyEnd:")
        // byteCount is the number of request body bytes actually written.
        stringBuilder.append(byteCount)
    }

    override fun requestBodyStart(call: Call) {
        requestBodyStart = System.nanoTime()
    }

    override fun requestHeadersEnd(call: Call, request: Request) {
        requestHeadersEnd = System.nanoTime()
        stringBuilder.append("|requestHeadersEnd:")
        stringBuilder.append(request.url)
        // The header is read from the request as sent. When it is absent, the value stays null and
        // is logged as the text "null".
        traceId = request.header("X-CHJ-TraceId")
    }

    override fun requestHeadersStart(call: Call) {
        requestHeadersStart = System.nanoTime()
    }

    override fun responseBodyEnd(call: Call, byteCount: Long) {
        responseBodyEnd = System.nanoTime()
        stringBuilder.append("|responseBodyEnd:")
        // byteCount is the number of response body bytes read by the caller.
        stringBuilder.append(byteCount)
    }

    override fun responseBodyStart(call: Call) {
        responseBodyStart = System.nanoTime()
    }

    override fun responseHeadersEnd(call: Call, response: Response) {
        responseHeadersEnd = System.nanoTime()
        stringBuilder.append("|responseHeadersEnd:")
        // The full response header block is appended as text, so every response header ends up in
        // the log line.
        stringBuilder.append(response.headers)
    }

    override fun responseHeadersStart(call: Call) {
        responseHeadersStart = System.nanoTime()
    }

}
