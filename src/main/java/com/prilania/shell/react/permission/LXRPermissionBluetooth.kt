/*
 * Works out which runtime permissions a Bluetooth feature needs from the request options and the
 * SDK level, then checks each one with the isGranted predicate. requestStages turns the result
 * into at most one stage to request, and permissionStatus reduces it to "granted" or "denied". The
 * companion functions do not touch the context, so the same list-building and filtering can run
 * without a device.
 */
package com.prilania.shell.react.permission

import android.content.Context
import android.os.Build
import com.facebook.react.bridge.ReadableMap
import com.hjq.permissions.XXPermissions

class LXRPermissionBluetooth(private val context: Context) {

    fun requestStages(params: ReadableMap?): List<Array<String>> {
        val all: List<String> = requestedPermissions(params)
        // As soon as one permission is missing, findUngranted returns the whole requested list, so
        // the stage asks again for permissions that are already granted.
        val requestPermissions = findUngranted(all, ::isGranted)
        // The result is either empty, meaning nothing to request, or exactly one stage that holds
        // every requested permission.
        return when {
            requestPermissions.isEmpty() -> emptyList()
            else -> listOf(requestPermissions.toTypedArray())
        }
    }

    fun permissionStatus(params: ReadableMap?): String {
        // One ungranted permission is enough to give "denied". An empty list gives "granted", for
        // example below SDK 31 when includeLocation is not set.
        return requestedPermissions(params).firstOrNull { !isGranted(it) }
            ?.let { "denied" }
            ?: "granted"
    }

    private fun requestedPermissions(params: ReadableMap?): List<String> {
        // Null params and a missing key both count as false, because the comparison with true
        // turns a null into false.
        val includeLocation = params?.takeIf { it.hasKey("includeLocation") }?.getBoolean("includeLocation") == true
        val advertise = params?.takeIf { it.hasKey("advertise") }?.getBoolean("advertise") == true
        return buildPermissionList(Build.VERSION.SDK_INT, includeLocation, advertise)
    }

    private fun isGranted(permission: String): Boolean = XXPermissions.isGranted(context, permission)

    companion object {
        fun findUngranted(requested: List<String>, isGranted: (String) -> Boolean): List<String> {
            // all() is true for an empty list, so empty input gives empty output. For example,
            // with [SCAN, CONNECT] where only SCAN is granted, both are returned.
            return if (requested.all(isGranted)) emptyList() else requested
        }

        // Location comes first and the Bluetooth permissions after it. For example, sdk 31 with
        // advertise set gives SCAN, CONNECT, ADVERTISE, while sdk 30 with advertise set gives an
        // empty list.
        fun buildPermissionList(sdkInt: Int, includeLocation: Boolean, advertise: Boolean): List<String> {
            val requested = mutableListOf<String>()
            if (includeLocation) {
                requested.add("android.permission.ACCESS_FINE_LOCATION")
                requested.add("android.permission.ACCESS_COARSE_LOCATION")
            }
            // Android 12 (API 31) introduced the runtime Bluetooth permissions
            if (sdkInt >= 31) {
                requested.add("android.permission.BLUETOOTH_SCAN")
                requested.add("android.permission.BLUETOOTH_CONNECT")
                if (advertise) {
                    requested.add("android.permission.BLUETOOTH_ADVERTISE")
                }
            }
            return requested.toList()
        }
    }
}
