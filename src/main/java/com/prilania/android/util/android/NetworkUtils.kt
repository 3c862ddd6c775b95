/*
 * Answers questions about the device's network, using system services from the Application held by
 * AppContextHolder, so init must run first. isNetworkConnected and networkType both read the
 * private activeNetworkInfo getter and so describe the same active network. The dns property first
 * parses the output of the getprop command and queries link properties only when that finds
 * nothing. The proxy, VPN and operator lookups stand alone and read system properties or the
 * connectivity and telephony services directly.
 */
package com.prilania.android.util.android

import android.Manifest
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.telephony.TelephonyManager
import androidx.annotation.RequiresPermission
import java.io.IOException
import java.io.InputStreamReader
import java.io.LineNumberReader
import java.net.InetAddress

@Suppress("MemberVisibilityCanBePrivate", "MemberVisibilityCanBePrivate")
object NetworkUtils {
    @RequiresPermission(Manifest.permission.ACCESS_NETWORK_STATE)
    fun isNetworkConnected(): Boolean {
        // Reads the getter once, so the null check and the isConnected test use the same snapshot.
        val activeNetworkInfo = activeNetworkInfo
        return activeNetworkInfo != null && activeNetworkInfo.isConnected
    }

    /**
     * Fetched again on every access; null when the connectivity service reports no active network.
     */
    private val activeNetworkInfo: NetworkInfo?
        @RequiresPermission(Manifest.permission.ACCESS_NETWORK_STATE)
        get() {
            val cm = AppContextHolder.getContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            return cm.activeNetworkInfo
        }

    @RequiresPermission(Manifest.permission.ACCESS_NETWORK_STATE)
    private fun isMobileConnected(): Boolean {
        val cm = AppContextHolder.getContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val type = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) ?: return false
        val state = type.state ?: return false
        // CONNECTING also counts, so a mobile link that is still being set up already reports
        // true.
        return state == NetworkInfo.State.CONNECTED || state == NetworkInfo.State.CONNECTING
    }

    val isVpnConnected: Boolean
        get() {
            val cm = AppContextHolder.getContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_VPN)
            return networkInfo?.isConnected ?: false
        }

    // DNS servers from system properties, falling back to the active network's link properties
    val dns: List<String>?
        get() {
            val list = readDnsFromProp()
            // An empty result from getprop falls back to link properties, whether no property
            // matched or a failure was swallowed. Both helpers return a list, so the result is
            // never null despite the nullable type.
            if (list.isEmpty()) {
                return getDnsServersForContext(AppContextHolder.getContext())
            }
            return list
        }

    data class NetworkProxy(
        var proxyHost: String,
        var proxyPort: Int
    )
    fun getSystemProxy(): NetworkProxy? {
        val proxyHost = System.getProperty("http.proxyHost")
        val proxyPort = System.getProperty("http.proxyPort")
        /**
         * A missing port property becomes -1 and fails the port > 0 test, so a host without a port
         * gives null; a host with port "8080" gives NetworkProxy(host, 8080).
         */
        val port = Integer.parseInt(proxyPort ?: "-1")
        return if (proxyHost?.isNotEmpty() == true && port > 0) {
            NetworkProxy(proxyHost, port)
        } else {
            null
        }
    }

    /**
     * Type of the active network.
     *
     * @return the network type, [NetworkType.NETWORK_NO] if no network is available
     */
    @get:RequiresPermission(Manifest.permission.ACCESS_NETWORK_STATE)
    val networkType: NetworkType
        get() {
            val info = activeNetworkInfo
            var netType: NetworkType
            // A missing or unavailable active network returns NETWORK_NO before its type is
            // inspected.
            if (info == null || !info.isAvailable) {
                netType = NetworkType.NETWORK_NO
                return netType
            }
            val nType = info.type
            if (nType == ConnectivityManager.TYPE_WIFI) {
                netType = NetworkType.NETWORK_WIFI
            } else if (nType == ConnectivityManager.TYPE_MOBILE) {
                netType = when (info.subtype) {
                    // Mobile subtypes are grouped by generation; IWLAN counts as 4G here.
                    TelephonyManager.NETWORK_TYPE_GSM, TelephonyManager.NETWORK_TYPE_GPRS, TelephonyManager.NETWORK_TYPE_CDMA, TelephonyManager.NETWORK_TYPE_EDGE, TelephonyManager.NETWORK_TYPE_1xRTT, TelephonyManager.NETWORK_TYPE_IDEN -> NetworkType.NETWORK_2G
                    TelephonyManager.NETWORK_TYPE_TD_SCDMA, TelephonyManager.NETWORK_TYPE_EVDO_A, TelephonyManager.NETWORK_TYPE_UMTS, TelephonyManager.NETWORK_TYPE_EVDO_0, TelephonyManager.NETWORK_TYPE_EVDO_B, TelephonyManager.NETWORK_TYPE_HSDPA, TelephonyManager.NETWORK_TYPE_HSUPA, TelephonyManager.NETWORK_TYPE_HSPA, TelephonyManager.NETWORK_TYPE_EHRPD, TelephonyManager.NETWORK_TYPE_HSPAP -> NetworkType.NETWORK_3G
                    TelephonyManager.NETWORK_TYPE_IWLAN, TelephonyManager.NETWORK_TYPE_LTE -> NetworkType.NETWORK_4G
                    TelephonyManager.NETWORK_TYPE_NR -> NetworkType.NETWORK_5G
                    else -> {
                        // Subtypes outside the listed constants are matched by name, ignoring
                        // case. A name such as "wcdma" still maps to 3G, and any other name maps
                        // to NETWORK_UNKNOWN.
                        val subtypeName = info.subtypeName
                        if (subtypeName.equals("TD-SCDMA", ignoreCase = true) || subtypeName.equals(
                                "WCDMA",
                                ignoreCase = true
                            ) || subtypeName.equals(
                                "CDMA2000",
                                ignoreCase = true
                            )
                        ) {
                            NetworkType.NETWORK_3G
                        } else {
                            NetworkType.NETWORK_UNKNOWN
                        }
                    }
                }
            } else {
                // Any type other than Wi-Fi or mobile ends here as NETWORK_UNKNOWN.
                netType = NetworkType.NETWORK_UNKNOWN
            }
            return netType
        }

    /**
     * Name of the SIM operator.
     *
     * @return the carrier prefix followed by the SIM operator name, or "UNKNOWN"
     */
    val operatorName: String
        get() {
            var operatorName = "UNKNOWN"
            val teleManager =
                AppContextHolder.getContext().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
            if (teleManager != null) {
                try {
                    val providersName = teleManager.simOperator
                    val simOperatorByMnc = teleManager.simOperatorName
                    // The SIM operator code is matched by prefix. Each of the first three prefix
                    // groups maps to a fixed label, joined to the SIM operator name by an
                    // underscore. Any other code gives UNKNOWN_ followed by the code and the name
                    // with nothing between them.
                    if (providersName.startsWith("46000") || providersName.startsWith("46002")) {
                        operatorName = "中国移动_$simOperatorByMnc"
                    } else if (providersName.startsWith("46001")) {
                        operatorName = "中国联通_$simOperatorByMnc"
                    } else if (providersName.startsWith("46003")) {
                        operatorName = "中国电信_$simOperatorByMnc"
                    } else {
                        operatorName = "${operatorName}_$providersName$simOperatorByMnc"
                    }
                } catch (e: Exception) {
                    // An exception from the telephony calls is logged and leaves the result as
                    // UNKNOWN.
                    e.printStackTrace()
                }
            }
            return operatorName
        }

    // Reads the DNS servers from the output of `getprop`
    private fun readDnsFromProp(): List<String> {
        val dnsList: MutableList<String> = ArrayList()
        try {
            val p = Runtime.getRuntime()
                .exec("getprop")
            val `is` = p.inputStream
            val lnr = LineNumberReader(InputStreamReader(`is`))
            var line: String?
            try {
            while (lnr.readLine().also { line = it } != null) {
                // getprop prints lines shaped like [name]: [value]; lines without that separator
                // are skipped.
                val split = line!!.indexOf("]: [")
                if (split == -1) {
                    continue
                }
                // The name runs from index 1 up to the separator. The value runs from four
                // characters past the separator up to the final bracket, so "[x.dns1]: [v]" gives
                // "x.dns1" and "v".
                val property = line!!.substring(1, split)
                val value = line!!.substring(split + 4, line!!.length - 1)
                if (property.endsWith(".dns") ||
                    property.endsWith(".dns1") ||
                    property.endsWith(".dns2") ||
                    property.endsWith(".dns3") ||
                    property.endsWith(".dns4")
                ) {
                    // normalize the address
                    val ip = InetAddress.getByName(value) ?: continue
                    // If getByName fails, the exception is caught outside the loop. That stops
                    // parsing of all remaining lines, and the addresses collected so far are
                    // returned.
                    val hostAddress = ip.hostAddress
                    if (hostAddress.isEmpty()) continue
                    dnsList.add(hostAddress)
                }
            }
            } finally {
                // The reader is closed and the getprop process destroyed even when parsing throws.
                lnr.close()
                p.destroy()
            }
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return dnsList
    }

    // Collects the DNS servers of all networks that have the active network's type
    private fun getDnsServersForContext(context: Context?): List<String> {
        val dnsList: MutableList<String> =
            ArrayList<String>()
        // A null context or no active network gives an empty list.
        if (context != null) {
            val manager = context
                .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val active = manager.activeNetworkInfo
            if (active != null) {
                val networks = manager.allNetworks
                for (net in networks) {
                    val info = manager.getNetworkInfo(net)
                    // Every network whose legacy type equals the active one's contributes, so two
                    // Wi-Fi networks add both sets of DNS servers; a network without link
                    // properties is skipped.
                    if (info != null && info.type == active.type) {
                        val properties =
                            manager.getLinkProperties(net) ?: continue
                        for (address in properties.dnsServers) {
                            dnsList.add(address.hostAddress)
                        }
                    }
                }
            }
        }
        return dnsList
    }

    /**
     * Each constant carries a display label, read through getLabel; init copies the constructor
     * parameter into the private field.
     */
    enum class NetworkType(label: String) {
        NETWORK_ETHERNET("ETHERNET"),

        NETWORK_WIFI("WIFI"),

        NETWORK_5G("5G"),

        NETWORK_4G("4G"),

        NETWORK_3G("3G"),

        NETWORK_2G("2G"),

        NETWORK_UNKNOWN("UNKNOWN"),

        NETWORK_NO("NO");

        private val label: String

        fun getLabel(): String = label

        init {
            this.label = label
        }
    }


}
