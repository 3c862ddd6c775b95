/*
 * Keeps the connection details from a scan as a string map in preferences, and returns them only
 * while they belong to this process run and the latest scan, and fall inside the window that
 * DvrConnectionGate checks. startScan must stamp a map before save will accept it. readMap checks
 * the map on every read and wipes stale data. All state changes are synchronized on the object.
 */
package com.prilania.vehicle.helper

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import com.jalsania.base.utils.ToastUtils
import com.velveria.oc.m01.vehicle.helper.PreferenceHelper
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.prilania.vehicle.service.DvrConnectionGate
import java.util.UUID

object DvrPreparationCache {
    private const val STORAGE_KEY = "dvr_map"
    private const val ID_KEY = "scanId"
    private const val SCANNED_AT_KEY = "scannedAtElapsed"
    private const val PROCESS_KEY = "scanProcess"

    // Identifies this process run; maps written by another process or an earlier run are rejected
    private val processId = UUID.randomUUID().toString()
    /**
     * Lets postExpiryToast be called from any thread, while the toast always shows on the main
     * thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Null after clearStore, so no stored map can pass isValid until the next startScan.
     */
    @Volatile
    private var currentScanId: String? = null

    @Synchronized
    fun startScan(map: HashMap<String, String>) {
        clearStore()
        val scanId = UUID.randomUUID().toString()
        currentScanId = scanId
        map[ID_KEY] = scanId
        map[SCANNED_AT_KEY] = SystemClock.elapsedRealtime().toString()
        map[PROCESS_KEY] = processId
    }

    @Synchronized
    fun save(map: HashMap<String, String>): Boolean {
        if (!isValid(map)) return false
        PreferenceHelper.putString(STORAGE_KEY, Gson().toJson(map))
        return true
    }

    @Synchronized
    fun readMap(showMessage: Boolean = false): HashMap<String, String>? {
        val map = runCatching {
            Gson().fromJson<HashMap<String, String>>(
                PreferenceHelper.getString(STORAGE_KEY),
                object : TypeToken<HashMap<String, String>>() {}.type
            )
        }.getOrNull()
        if (map?.let(::isValid) == true) return map

        // A stale map from the current scan also drops the scan id. One from another scan only
        // blanks storage and leaves a newer scan's id in place.
        if (map != null && map[ID_KEY] == currentScanId) clearStore() else PreferenceHelper.putString(STORAGE_KEY, "")
        if (showMessage) postExpiryToast()
        return null
    }

    @Synchronized
    fun clearIfScanMatches(map: Map<String, String>?) {
        if (map != null && map[ID_KEY] == currentScanId) clearStore()
    }

    @Synchronized
    fun clearStore() {
        currentScanId = null
        PreferenceHelper.putString(STORAGE_KEY, "")
    }

    fun postExpiryToast() {
        mainHandler.post { showExpiredToast() }
    }

    private fun isValid(map: Map<String, String>): Boolean {
        // A missing or non-numeric timestamp fails the map before any other check runs.
        val scannedAt = map[SCANNED_AT_KEY]?.toLongOrNull() ?: return false
        return map[PROCESS_KEY] == processId &&
            map[ID_KEY] == currentScanId &&
            DvrConnectionGate.isWithinValidWindow(scannedAt, SystemClock.elapsedRealtime())
    }

    private fun showExpiredToast() {
        ToastUtils.show("连接信息已过期，请重新扫码")
    }
}
