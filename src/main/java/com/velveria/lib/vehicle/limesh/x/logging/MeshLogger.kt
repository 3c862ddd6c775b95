/*
 * Formats trace-context fields into one log line and writes it through TerminalCapable's log
 * capability under the tag given at construction. Each level fixes the sync flag it passes on,
 * except info, where the caller chooses. Native messages skip formatting and always use the
 * VehicleNative tag.
 */
package com.velveria.lib.vehicle.limesh.x.logging

import com.velveria.lib.vehicle.demand.TerminalCapable

/**
 * LiveNet/LiMesh 链路日志输出。
 *
 * 日志正文为单行文本：`[event] key=value ... msg=message`，空字段省略。
 */
internal class MeshLogger(
    private val terminalCapable: TerminalCapable,
    private val tag: String
) {

    fun info(event: MeshLogEvent, context: MeshTraceContext, message: String, sync: Boolean = true) {
        terminalCapable.logCapable.i(tag, buildMessage(event, context, message), sync)
    }

    fun debug(event: MeshLogEvent, context: MeshTraceContext, message: String) {
        terminalCapable.logCapable.d(tag, buildMessage(event, context, message), false)
    }

    fun warn(event: MeshLogEvent, context: MeshTraceContext, message: String) {
        terminalCapable.logCapable.w(tag, buildMessage(event, context, message), true)
    }

    fun error(event: MeshLogEvent, context: MeshTraceContext, message: String) {
        terminalCapable.logCapable.e(tag, buildMessage(event, context, message), true)
    }

    fun nativeInfo(message: String) {
        terminalCapable.logCapable.i("VehicleNative", message, true)
    }

    fun nativeError(message: String) {
        terminalCapable.logCapable.e("VehicleNative", message, true)
    }

    private fun buildMessage(event: MeshLogEvent, context: MeshTraceContext, message: String): String {
        // buildMap keeps insertion order, so fields always print as route, domain, vin, module,
        // req, job, sub; null or blank values are dropped.
        val params = buildMap<String, String?> {
            put("route", context.route)
            put("domain", event.domain)
            put("vin", context.vin)
            put("module", context.moduleCode)
            put("req", context.requestId)
            put("job", context.jobId)
            put("sub", context.subscribeId)
        }.filterValues { !it.isNullOrBlank() }
            .entries
            .joinToString(separator = " ") { (key, value) ->
                "$key=$value"
            }
        // E.g. event evt with route r1, domain d and vin V1 gives [evt] route=r1 domain=d vin=V1
        // msg=hi; with every field empty, two spaces precede msg.
        return "[${event.event}] $params msg=$message"
    }

    companion object {
        const val TAG_LIVENET = "livenet"
    }
}
