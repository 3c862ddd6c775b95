/*
 * Implements IBasicsMeshDelegate by spreading the work over three delegates: a node delegate for
 * the connection, a VSS delegate for paths and a job delegate for job calls. init() fetches the
 * init model from the host bridge and creates all three, and releaseMesh() drops them again. After
 * that, every forwarding call does nothing and returns null or false through the safe calls.
 * resetConnectLiMesh reconnects all three and falls back to a default domain and port from the
 * stored model when none is given.
 */
package com.velveria.lib.vehicle.limesh.x.sdk

import com.velveria.lib.vehicle.limesh.x.XLiMeshDataManager
import com.velveria.lib.vehicle.limesh.x.sdk.delegate.LXJobDelegate
import com.velveria.lib.vehicle.limesh.x.sdk.delegate.LXNodeDelegate
import com.velveria.lib.vehicle.limesh.x.sdk.delegate.LXVssDelegate
import com.velveria.lib.vehicle.limesh.x.sdk.model.LXInitMeshModel
import com.velveria.lib.vehicle.limesh.x.sdk.model.LXVssValue
import com.velveria.lib.vehicle.limesh.x.sdk.utils.LXUriUtils
import com.velveria.lib.vehicle.limesh.x.sdk.utils.LiMeshLog
import com.velveria.lib.vehicle.limesh.x.utils.StringUtils

/**
 * limeshNode 链接
 */
internal class LXMeshNativeDelegate : IBasicsMeshDelegate {

    /**
     * May be null when no bridge is set or the bridge returns null, and it is passed to
     * LXNodeDelegate as is; it survives releaseMesh and is read again by resetConnectLiMesh.
     */
    private var model: LXInitMeshModel? = null
    private var mLXJobDelegate: LXJobDelegate? = null
    private var mLXVssDelegate: LXVssDelegate? = null
    private var mLXNodeDelegate: LXNodeDelegate? = null

    /**
     * 清理 LiMesh
     */
    override fun clearLiMeshAll() {
        // Job and VSS state is cleared first, then the delegates are disconnected while they still
        // exist, and they are released last; releasing before disconnecting would null the
        // delegates and turn the disconnect into a no-op.
        mLXJobDelegate?.clearLiMeshAll()
        mLXVssDelegate?.clearLiMeshAll()
        disconnectLiMeshProxy()
        releaseMesh()
    }

    /**
     * 断开所有连接
     */
    override fun disconnectLiMeshProxy() {
        // The node connection is closed before the job and VSS delegates disconnect.
        mLXNodeDelegate?.disconnect()
        mLXJobDelegate?.disconnect()
        mLXVssDelegate?.disconnect()
    }

    override fun init() {
        model = XLiMeshDataManager.instance.meshProxyBridgeImpl?.initLiMesh()
        mLXNodeDelegate = LXNodeDelegate(model)
        mLXVssDelegate = LXVssDelegate()
        mLXJobDelegate = LXJobDelegate()
    }

    /**
     * Only the node delegate is checked; init sets it and releaseMesh clears it together with the
     * other two.
     */
    override fun isInitialed(): Boolean {
        return mLXNodeDelegate != null
    }

    /**
     * 是否连接了Mesh
     */
    override fun isConnectLiMesh(): Boolean {
        // Comparing with true maps a null delegate to false.
        return mLXNodeDelegate?.isConnectNode() == true
    }

    /**
     * vss订阅完成
     */
    override fun isSyncVssDone(): Boolean {
        return mLXVssDelegate?.isSyncVssDone == true
    }

    override fun metaJobService(
        params: HashMap<String, Any?>,
        destParams: String?,
        jobTimeOut: Long
    ): String? {
        return mLXJobDelegate?.metaJobService(params, destParams, jobTimeOut)
    }

    override fun metaMCPJobService(
        params: HashMap<String, Any?>,
        destParams: String?,
        jobTimeOut: Long
    ): String? {
        return mLXJobDelegate?.metaMCPJobService(params, destParams, jobTimeOut)
    }

    override fun obtainAndSubscribeVssList(
        tag: String?,
        subscribeId: String,
        vssPaths: ArrayList<String>
    ) {
        // Current values are fetched before the subscription for the same paths is made.
        obtainVssList(tag, subscribeId, vssPaths)
        subscribeVssList(tag, subscribeId, vssPaths)
    }

    override fun obtainVssList(tag: String?, subscribeId: String, vssPaths: ArrayList<String>) {
        LiMeshLog.debug("obtainVssList tag:$tag subscribeId:$subscribeId vssPaths:$vssPaths:$mLXVssDelegate")
        mLXVssDelegate?.obtainVssList(tag, subscribeId, vssPaths)
    }

    override fun obtainVssValue(path: String?): LXVssValue? {
        return mLXVssDelegate?.obtainVssValue(path)
    }

    /**
     * Only the job and VSS delegates get release(); the node delegate is just dropped, so it must
     * be disconnected first, as clearLiMeshAll does.
     */
    override fun releaseMesh() {
        mLXJobDelegate?.release()
        mLXVssDelegate?.release()
        mLXVssDelegate = null
        mLXJobDelegate = null
        mLXNodeDelegate = null
    }

    /**
     * 重置连接
     */
    override fun resetConnectLiMesh(isCheckResume: Boolean, domain: String?, port: Int) {
        var newDomain = domain
        var newPort = port
        // A null or empty domain replaces both domain and port with LXUriUtils defaults, with the
        // domain taken from model?.getDev(); a given domain keeps the given port, even 0.
        if (StringUtils.isEmpty(domain)) {
            newDomain = LXUriUtils.getDomain(model?.getDev())
            newPort = LXUriUtils.getDomainPort()
        }
        // The node reconnects before the VSS and job delegates.
        mLXNodeDelegate?.reconnect(isCheckResume, newDomain, newPort)
        mLXVssDelegate?.reconnect()
        mLXJobDelegate?.reconnect()
    }

    override fun setVssValue(path: String?, valueObj: Any?, timestamp: Double) {
        mLXVssDelegate?.setVssValue(path, valueObj, timestamp)
    }

    override fun subscribeVssList(tag: String?, subscribeId: String, vssPaths: ArrayList<String>) {
        mLXVssDelegate?.subscribeVssList(tag, subscribeId, vssPaths)
    }

    override fun unSubscribeVssCallback(tag: String?) {
        mLXVssDelegate?.unsubscribe(tag)
    }

    override fun vehJobService(
        params: HashMap<String, Any?>,
        jobTimeOut: Long
    ): String? {
        return mLXJobDelegate?.vehJobService(params, jobTimeOut)
    }
}
