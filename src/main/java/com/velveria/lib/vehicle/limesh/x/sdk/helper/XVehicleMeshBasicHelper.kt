/*
 * Singleton helper that builds database file paths under the app's files directory and supplies
 * the VSS spec JSON text. Both lookups reach the context through XLiMeshDataManager's terminal
 * capability; after any exception they log it and return an empty string. Call init early so later
 * spec reads can use the cached text.
 */
package com.velveria.lib.vehicle.limesh.x.sdk.helper

import com.velveria.lib.vehicle.limesh.x.XLiMeshDataManager
import com.velveria.lib.vehicle.limesh.x.sdk.utils.LiMeshLog
import com.prilania.android.util.android.GetJsonUtils

import kotlin.LazyThreadSafetyMode

/**
 * @Description 车辆属性类获取帮助类
 */
class XVehicleMeshBasicHelper {
    /**
     * Holds the spec JSON text itself, not a path, once init's callback runs; it stays null until
     * then.
     */
    private var speckVssPath: String? = null
    private var fileName = "spec_X01-VSS-Path_155.json"

    companion object {
        /**
         * The SYNCHRONIZED lazy makes concurrent first calls to getInstance share one instance.
         */
        private val instanceLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            XVehicleMeshBasicHelper()
        }

        fun getInstance() = instanceLazy.value
    }

    fun getMeshDb(dbName: String): String {
        return try {
            "${
                XLiMeshDataManager.instance.terminalCapable
                    .basicCapable.context.filesDir
            }/$dbName"
        } catch (e: Exception) {
            LiMeshLog.error("MeshBasic getMeshDb Exception :$e")
            ""
        }
    }

    fun getVssSpecContent(): String {
        // Cached text wins; until init's callback stores it, each call reads the file again.
        if (speckVssPath != null) return speckVssPath.toString()
        try {
            return GetJsonUtils.getJson(
                XLiMeshDataManager.instance.terminalCapable
                    .basicCapable.context, fileName
            )
        } catch (e: Exception) {
            LiMeshLog.error("MeshBasic getVssSpecContent Exception :$e")
        }
        return ""
    }

    fun init() {
        GetJsonUtils.getJsonCallback(
            XLiMeshDataManager.instance.terminalCapable
                .basicCapable.context,
            fileName,
        ) { speckVssPath = it }
    }

    /**
     * Exact, case-sensitive comparison against one VSS path; any other string yields false.
     */
    fun isPutVehicleOnline(path: String) = "Vehicle.ConnectManager.ConnectStatus.5G" == path


}
