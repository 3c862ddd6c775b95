/*
 * Declares the operations of a LiMesh connection backend: init, disconnect, clear and release,
 * connection and sync state checks, reading, writing and subscribing VSS paths, reconnecting to a
 * domain and port, and vehicle, meta and meta MCP jobs that return a String? result within a
 * timeout.
 */
package com.velveria.lib.vehicle.limesh.x.sdk

import com.velveria.lib.vehicle.limesh.x.sdk.model.LXVssValue

interface IBasicsMeshDelegate {

    fun init()

    fun clearLiMeshAll()

    fun disconnectLiMeshProxy()

    fun isInitialed(): Boolean
    fun isConnectLiMesh(): Boolean

    /**
     * vss订阅完成
     */
    fun isSyncVssDone(): Boolean
    /**
     * LXMeshNativeDelegate implements this as obtainVssList followed by subscribeVssList with the
     * same arguments.
     */
    fun obtainAndSubscribeVssList(tag: String?, subscribeId: String, vssPaths: ArrayList<String>)

    fun obtainVssList(tag: String?, subscribeId: String, vssPaths: ArrayList<String>)
    fun obtainVssValue(path: String?): LXVssValue?
    fun setVssValue(path: String?, valueObj: Any?, timestamp: Double)
    fun subscribeVssList(tag: String?, subscribeId: String, vssPaths: ArrayList<String>)
    fun unSubscribeVssCallback(tag: String?)

    fun resetConnectLiMesh(isCheckResume: Boolean, domain: String?, port: Int)

    fun vehJobService(
        params: HashMap<String, Any?>,
        jobTimeOut: Long
    ): String?

    fun metaJobService(
        params: HashMap<String, Any?>,
        destParams: String?,
        jobTimeOut: Long
    ): String?


    fun metaMCPJobService(
        params: HashMap<String, Any?>,
        destParams: String?,
        jobTimeOut: Long
    ): String?


    fun releaseMesh()
}
