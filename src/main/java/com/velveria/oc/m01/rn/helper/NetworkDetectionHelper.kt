/*
 * Runs network diagnostics and gathers device and network facts for a diagnosis request. Each
 * diagnose method takes one service URL, sends an HTTP request to it, then pings and traces that
 * URL's host, and returns the three results as events in that order. Every event comes from
 * buildEvent, which stamps the active network's generation label; the caller then fills in task
 * type, host, elapsed milliseconds and collected output. getDeviceInfo separately builds a device
 * bean from build, app, operator, VPN, proxy, DNS and address data, reading the connectivity and
 * Wi-Fi system services through the shared application context on each call. The object holds no
 * state between calls.
 */
package com.velveria.oc.m01.rn.helper

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.DhcpInfo
import android.net.Network
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import ping.CommandListener
import ping.PingTask
import trace.TraceTask
import com.velveria.oc.m01.common.api.bean.DiagnosisReqV2
import com.velveria.oc.m01.common.config.ApiConfig
import com.velveria.oc.m01.common.util.AppEnvUtils
import com.velveria.oc.m01.model.UserManager
import com.velveria.oc.network.detection.http.HttpStatisticsEventListener
import com.prilania.android.callalia.constant.CallaLiaConfig
import com.prilania.android.callalia.util.DeviceIdHelper
import com.prilania.android.util.android.AppContextHolder
import com.prilania.android.util.android.RootUtils
import com.jalsania.base.utils.DeviceUtils2
import com.prilania.android.util.android.NetworkUtils
import logging3.AppLogger
import java.io.InputStreamReader
import java.io.LineNumberReader
import java.net.Inet4Address
import java.net.InetAddress
import java.net.NetworkInterface
import java.util.Date
import java.util.LinkedList
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Request
import app.image4.ImageUrlParams
import okhttp3.Response

object NetworkDetectionHelper {

    /**
     * Runs PingTask with 5 as its second argument and joins each line reported through onExecuting
     * with newlines. The builder is read as soon as execute returns, so the event holds only
     * output delivered by then; the completion message is only logged, never stored.
     */
    fun ping(host: String): DiagnosisReqV2.Event {
        AppLogger.debugFormat("ping:$host")
        val startTime = System.currentTimeMillis()
        val sb = StringBuilder()
        PingTask(host, 5).execute(object : CommandListener {
            override fun onExecuting(result: String?) {
                if (sb.isNotEmpty()) sb.append("\n")
                sb.append(result)
                AppLogger.debugFormat("onExecuting:$result")
            }

            override fun onCompleted(errMsg: String?) {
                AppLogger.debugFormat("onCompleted:$errMsg")
            }
        })

        // executeTime is taken inside the apply block after buildEvent, so it also counts the time
        // spent looking up the network type.
        val pingEvent = buildEvent()
        pingEvent.apply {
            taskType = "ping"
            this.host = host
            executeTime = getElapsedTime(startTime).toString()
            commandResult = sb.toString()
        }
        return pingEvent
    }

    /**
     * Same flow as ping but with TraceTask and task type "trace"; each reported hop line becomes
     * one newline-separated line of commandResult.
     */
    private fun runTraceRoute(host: String): DiagnosisReqV2.Event {
        AppLogger.debugFormat("traceRoute:$host")

        val startTime = System.currentTimeMillis()

        val sb = StringBuilder()

        val traceRoute = TraceTask(host)
        traceRoute.execute(object : CommandListener {
            override fun onExecuting(result: String?) {
                if (sb.isNotEmpty()) {
                    sb.append("\n")
                }
                sb.append(result)
                AppLogger.debugFormat("onExecuting:$result")
            }

            override fun onCompleted(errMsg: String?) {
                AppLogger.debugFormat("onCompleted:$errMsg")
            }
        })

        val pingEvent = buildEvent()
        pingEvent.apply {
            taskType = "trace"
            this.host = host
            executeTime = getElapsedTime(startTime).toString()
            commandResult = sb.toString()
        }
        return pingEvent
    }

    /**
     * Builds a per-call client from the shared common client so that the statistics listener only
     * sees this request. The listener's text comes first in commandResult, followed by ",http
     * code:" and the status code. If execute throws, the exception is printed, no code is
     * appended, and the event is still returned with whatever the listener wrote.
     */
    private fun http(host: String): DiagnosisReqV2.Event {
        val startTime = System.currentTimeMillis()

        val commandResult = StringBuilder()

        val builder = UserManager.getInstance().apiGateway.commonClient.newBuilder()
        // The factory callback appends each piece of timing text to the same builder that later
        // receives the status code, so their order in the result follows the order of the
        // callbacks.
        builder.eventListenerFactory(HttpStatisticsEventListener.createFactory { commandResult.append(it) })

        val request: Request = Request.Builder().url(host).build()

        val call = builder.build().newCall(request)
        var response: Response? = null
        try {
            response = call.execute()
            val code = response.code
            commandResult.append(",http code:").append(code)
            response.close()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            response?.close()
        }

        val curlEvent = buildEvent()
        curlEvent.apply {
            taskType = "curl"
            this.host = host
            executeTime = getElapsedTime(startTime).toString()
            this.commandResult = commandResult.toString()
        }
        return curlEvent
    }

    /**
     * Creates an empty event and sets networkType only when an active network exists; with no
     * active network the field keeps the event's default.
     */
    private fun buildEvent(): DiagnosisReqV2.Event {
        val event = DiagnosisReqV2.Event()
        val activeNetworkInfo =
            (AppContextHolder.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo
        if (activeNetworkInfo != null) {
            event.networkType = getNetworkType(activeNetworkInfo).getLabel()
        }
        return event
    }

    /**
     * WifiManager reports the IPv4 address as an int with the first octet in the lowest byte, so
     * the octets are read from low to high. Example: 0x0101A8C0 gives 0xC0, 0xA8, 0x01, 0x01,
     * printed as 192.168.1.1. Missing manager or connection info yields a descriptive text instead
     * of an address.
     */
    @SuppressLint("DefaultLocale")
    fun getWifiIpAddress(): String {
        val wifiManager =
            AppContextHolder.context.getSystemService(Context.WIFI_SERVICE) as WifiManager?
                ?: return "wifiManager not found"

        val wifiInfo = wifiManager.connectionInfo ?: return "wifiInfo not found"

        val ipAddress = wifiInfo.ipAddress

        return String.format(
            "%d.%d.%d.%d",
            ipAddress and 0xff,
            ipAddress shr 8 and 0xff,
            ipAddress shr 16 and 0xff,
            ipAddress shr 24 and 0xff
        )
    }

    /**
     * Formats the DHCP gateway with the same low-byte-first octet order as getWifiIpAddress. It
     * returns null when there is no DHCP info, but returns a text message when the Wi-Fi manager
     * is missing.
     */
    @SuppressLint("DefaultLocale")
    fun getWifiGateway(): String? {
        val wifiManager =
            AppContextHolder.context.getSystemService(Context.WIFI_SERVICE) as WifiManager?
                ?: return "wifiManager not found"

        val dhcpInfo: DhcpInfo? = wifiManager.dhcpInfo
        return if (dhcpInfo != null) {
            val ipAddress: Int = dhcpInfo.gateway
            String.format(
                "%d.%d.%d.%d",
                ipAddress and 0xff,
                ipAddress shr 8 and 0xff,
                ipAddress shr 16 and 0xff,
                ipAddress shr 24 and 0xff
            )
        } else null
    }

    /**
     * Walks the interfaces in the order the system enumerates them and returns the first IPv4
     * address that is not loopback, so a device with several interfaces reports only one. It
     * returns null when none match or when enumeration throws.
     */
    fun getLocalIpAddress(): String? {
        try {
            val en = NetworkInterface.getNetworkInterfaces()
            while (en.hasMoreElements()) {
                val intf = en.nextElement()
                val enumIpAddr = intf.inetAddresses
                while (enumIpAddr.hasMoreElements()) {
                    val inetAddress = enumIpAddr.nextElement()
                    if (!inetAddress.isLoopbackAddress && inetAddress is Inet4Address) {
                        return inetAddress.hostAddress
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Returns -1 when no Wi-Fi manager is available, otherwise the RSSI of the current connection
     * as reported by the manager.
     */
    fun getWifiRssi(): Int {
        val wifiManager =
            AppContextHolder.context.getSystemService(Context.WIFI_SERVICE) as WifiManager? ?: return -1
        return wifiManager.connectionInfo.rssi
    }

    /**
     * On Wi-Fi it reports the Wi-Fi address, gateway and RSSI. On any other active network it
     * reports the first non-loopback IPv4 address, no gateway and an RSSI of -1.
     */
    private fun getIpInfo(): IpInfo {
        val activeNetworkInfo =
            (AppContextHolder.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo
        if (activeNetworkInfo != null) {
            return if (getNetworkType(activeNetworkInfo) == NetworkUtils.NetworkType.NETWORK_WIFI) {
                // toString on a null gateway produces the text "null" rather than a null field.
                IpInfo(getWifiIpAddress(), getWifiGateway().toString(), getWifiRssi())
            } else {
                // A null local address likewise becomes the text "null" here.
                IpInfo(getLocalIpAddress().toString(), null, -1)
            }
        }
        // With no active network every field is empty except the RSSI, which is -1.
        return IpInfo(null, null, -1)
    }

    private fun getElapsedTime(startTime: Long) = System.currentTimeMillis() - startTime

    data class IpInfo(val ip: String?, val gateWay: String?, val wifiRssi: Int?)

    /**
     * Maps a NetworkInfo to a coarse generation by type and subtype. Type 0 is split by subtype
     * into 2G, 3G, 4G or 5G groups, type 1 is always Wi-Fi, and any other type is unknown.
     */
    private fun getNetworkType(info: NetworkInfo): NetworkUtils.NetworkType {
        var netType: NetworkUtils.NetworkType
        val nType = info.type
        netType = when (nType) {
            0 -> {
                when (info.subtype) {
                    1, 2, 4, 7, 11, 16 -> NetworkUtils.NetworkType.NETWORK_2G
                    3, 5, 6, 8, 9, 10, 12, 14, 15, 17 -> NetworkUtils.NetworkType.NETWORK_3G
                    13, 18 -> NetworkUtils.NetworkType.NETWORK_4G
                    20 -> NetworkUtils.NetworkType.NETWORK_5G
                    else -> {
                        // Subtypes outside the listed groups fall back to matching the subtype
                        // name, ignoring case; only the three names checked here count as 3G, and
                        // anything else is unknown.
                        val subtypeName = info.subtypeName
                        if (subtypeName.equals("TD-SCDMA", ignoreCase = true)
                            || subtypeName.equals(
                                "WCDMA",
                                ignoreCase = true
                            )
                            || subtypeName.equals(
                                "CDMA2000",
                                ignoreCase = true
                            )
                        ) {
                            NetworkUtils.NetworkType.NETWORK_3G
                        } else {
                            NetworkUtils.NetworkType.NETWORK_UNKNOWN
                        }
                    }
                }
            }
            1 -> NetworkUtils.NetworkType.NETWORK_WIFI
            else -> NetworkUtils.NetworkType.NETWORK_UNKNOWN
        }
        return netType
    }

    /**
     * Lists every connected network, not just the active one, joined with "&". Each label ends
     * with "。" when the network is available and "." otherwise, so a connected Wi-Fi and mobile
     * pair gives two labels separated by "&".
     */
    private fun getConnectedNetworkTypes(): String {
        val sb = StringBuilder()
        try {
            val connectivityManager =
                AppContextHolder.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networks: Array<Network> = connectivityManager.allNetworks
            for (network in networks) {
                val activeNetworkInfo = connectivityManager.getNetworkInfo(network)
                if (activeNetworkInfo != null && activeNetworkInfo.isConnected) {
                    if (sb.isNotEmpty()) sb.append("&")
                    sb.append(getNetworkType(activeNetworkInfo).getLabel() + if (activeNetworkInfo.isAvailable) "。" else ".")
                }
            }
        } catch (e: Exception) {
            // A failure is logged and rethrown only in debug mode; otherwise the labels collected
            // before the failure are returned.
            AppLogger.errorFormat(e.message, e)
            e.printStackTrace()
            if (AppContextHolder.isDebugMode) {
                throw e
            }
        }

        return sb.toString()
    }

    /**
     * Gathers every field on the calling thread, including running getprop for DNS, so the call
     * can block briefly.
     */
    fun getDeviceInfo(): DiagnosisReqV2.DeviceBean {
        val deviceBean = DiagnosisReqV2.DeviceBean()
        val deviceOsVersion = DeviceUtils2.getOsVersion()
        val deviceBrand = DeviceUtils2.getBrand()
        val deviceModel = DeviceUtils2.getModel()
        val appVersion = RootUtils.getVersionName()
        val versionCode = RootUtils.getVersionCode()
        val deviceId = DeviceIdHelper.getDeviceId4()

        deviceBean.apply {
            this.timestamp = (Date().time)
            env = AppEnvUtils.getAppEnv()
            this.deviceId = (deviceId)
            this.appVersion = (appVersion)
            this.appVersionCode = (versionCode.toString())
            this.osVersion = (deviceOsVersion)
            this.deviceBrand = (deviceBrand)
            this.deviceModel = (deviceModel)
            this.operator = (NetworkUtils.operatorName)
            this.networkType = getConnectedNetworkTypes()
            // The VPN and proxy fields use the literal "是" or "无" markers; the proxy field holds
            // host:port when a system proxy is set.
            this.vpn = if (NetworkUtils.isVpnConnected) "是" else "无"
            val systemProxy =
                NetworkUtils.getSystemProxy()
            this.networkProxy =
                if (systemProxy != null) "${systemProxy.proxyHost}:${systemProxy.proxyPort}" else "无"
            this.dns = getDns()

            // ipInfo.wifiRssi is -1 whenever the active network is not Wi-Fi, and toString stores
            // it as the text "-1".
            val ipInfo = getIpInfo()
            this.ip = ipInfo.ip
            this.gateway = ipInfo.gateWay
            this.wifiRssi = ipInfo.wifiRssi.toString()
        }
        return deviceBean
    }


    /**
     * 通过getprop、ConnectivityManager两种方式获取rom dns
     * */
    fun getDns(): String {
        // Connectivity link properties are only consulted when getprop yields no DNS entries at
        // all. The result is joined with commas and is empty if both sources find nothing.
        var dnsServers = readDnsFromGetprop()
        if (dnsServers.isEmpty()) {
            dnsServers = readDnsFromConnectivity()
        }
        val sb = StringBuilder()
        for (dnsServer in dnsServers) {
            if (sb.isNotEmpty()) sb.append(",")
            sb.append(dnsServer)
        }
        return sb.toString()
    }

    // getprop prints lines of the form "[key]: [value]"
    private fun readDnsFromGetprop(): Array<String> {
        // Runs getprop and keeps values of properties whose names end in .dns or .dns1 to .dns4,
        // in output order. Example: the line "[a.dns]: [b]" has its separator at index 6, so the
        // property is characters 1 to 5, "a.dns", and the value is index 10 up to the final
        // bracket, "b".
        val dnsServers = LinkedList<String>()
        try {
            val process = Runtime.getRuntime().exec("getprop")
            val lnr = LineNumberReader(InputStreamReader(process.inputStream))
            var line: String? = null
            var dns: InetAddress?
            try {
            // Lines without the "]: [" separator are skipped, since they cannot be split into a
            // property and a value.
            while ((lnr.readLine().also { line = it }) != null) {
                val split = line!!.indexOf("]: [")
                if (split == -1) {
                    continue
                }
                val property = line!!.substring(1, split)
                val value = line!!.substring(split + 4, line!!.length - 1)
                if (property.endsWith(".dns") || property.endsWith(".dns1")
                    || property.endsWith(".dns2") || property.endsWith(".dns3")
                    || property.endsWith(".dns4")
                ) {
                    // getByName resolves the value to a normalised host address. If it throws, the
                    // exception ends the whole loop and the outer catch keeps the entries already
                    // collected.
                    dns = InetAddress.getByName(value)
                    if (dns == null) {
                        continue
                    }
                    val hostAddress: String? = dns.hostAddress
                    if (hostAddress.isNullOrEmpty()) {
                        continue
                    }
                    dnsServers.add(hostAddress)
                }
            }
            } finally {
                // Closing the reader and destroying the process run whether or not parsing failed.
                lnr.close()
                process.destroy()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return if (dnsServers.isEmpty()) arrayOf() else dnsServers.toTypedArray()
    }

    /**
     * Collects DNS servers from every network whose type equals the active network's type, so two
     * networks of the same type both contribute and duplicates are kept. Networks without link
     * properties are skipped.
     */
    private fun readDnsFromConnectivity(): Array<String> {
        val dnsServers = LinkedList<String>()
        val connServices =
            AppContextHolder.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo = connServices.activeNetworkInfo
        if (activeNetworkInfo != null) {
            val networks: Array<Network> = connServices.allNetworks

            for (network in networks) {
                val networkInfo = connServices.getNetworkInfo(network)
                if (networkInfo != null && networkInfo.type == activeNetworkInfo.type) {
                    val linkProperties = connServices.getLinkProperties(network) ?: continue
                    for (dNSAddress in linkProperties.dnsServers) {
                        // A server whose host address is null is added as an empty string instead
                        // of being dropped.
                        dnsServers.add(dNSAddress.hostAddress.orEmpty())
                    }
                }
            }
        }

        return if (dnsServers.isEmpty()) arrayOf() else dnsServers.toTypedArray()
    }

    /**
     * Appends the download test path to the API host, then sends an HTTP request to the full URL
     * and pings and traces only its host name.
     */
    fun diagnoseDownload(): List<DiagnosisReqV2.Event> {
        val url = ApiConfig.API_HOST+"/op-net-diagnosis-service/net-diagnosis/v1-0/test/download"
        // If the URL does not parse, the host becomes an empty string and ping and trace still run
        // with it.
        val downloadHost = url.toHttpUrlOrNull()?.host.orEmpty()
        var downloadCurlEvent = http(url)
        var downloadPingEvent = ping(downloadHost)
        var downloadTraceEvent = runTraceRoute(downloadHost)
        return arrayListOf(downloadCurlEvent,downloadPingEvent,downloadTraceEvent)
    }

    /**
     * Same three-step check as diagnoseDownload, against the discovery endpoint built from the
     * configured base URL.
     */
    fun diagnoseDiscovery(): List<DiagnosisReqV2.Event> {
        val url = CallaLiaConfig.BASE_URL+"api/discov"
        val discoveryLink = url.toHttpUrlOrNull()?.host.orEmpty()
        val discoveryCurlEvent = http(url)
        val discoveryPingEvent = ping(discoveryLink)
        val discoveryTraceEvent = runTraceRoute(discoveryLink)
        return arrayListOf(discoveryCurlEvent,discoveryPingEvent,discoveryTraceEvent)
    }

    /**
     * Uses the short-link host URL as given, without appending a path, for the HTTP step.
     */
    fun diagnoseShortLink(): List<DiagnosisReqV2.Event> {
        val url = ApiConfig.SHORT_LINK_HOST
        val shortLinkLiHost = url.toHttpUrlOrNull()?.host.orEmpty()
        val shortLinkLiCurlEvent = http(url)
        val shortLinkLiPingEvent = ping(shortLinkLiHost)
        val shortLinkLiTraceEvent = runTraceRoute(shortLinkLiHost)
        return arrayListOf(shortLinkLiCurlEvent,shortLinkLiPingEvent,shortLinkLiTraceEvent)
    }

    /**
     * Checks the image storage base URL the same way, building the result list inline in curl,
     * ping, trace order.
     */
    fun diagnoseBos(): List<DiagnosisReqV2.Event> {
        val url = ImageUrlParams.bosBaseUrl
        val bosHost = url.toHttpUrlOrNull()?.host.orEmpty()
        return arrayListOf(http(url), ping(bosHost), runTraceRoute(bosHost))
    }
}
