/*
 * Continues a control request once a token arrives. An empty token fails immediately on the UI
 * thread. Otherwise the token is stored in jobParams, a timeout is computed, and the job is
 * submitted through the manager's delegate. A non-empty destParams sends it to metaJobService, and
 * an empty or null one sends it to vehJobService. The returned job ID keys resultCallback in the
 * manager's jobHashMap.
 */
package com.velveria.lib.vehicle.limesh.x

import com.velveria.lib.vehicle.limesh.x.constant.XInvokeError
import com.velveria.lib.vehicle.model.CallbackFunParams1
import com.velveria.lib.vehicle.model.CallbackFunParams2
import com.velveria.lib.vehicle.model.InvokeError

class SendControlWithKeyCallback(val controlImpl: XLiMeshDataManager.LxX01ControlImpl,
                                 val jobParams: LinkedHashMap<String, Any>,
                                 private val manager: XLiMeshDataManager,
                                 val requestParams: LinkedHashMap<String, Any>,
                                 val destParams: String?,
                                 private val resultCallback: CallbackFunParams2<Boolean, InvokeError>): CallbackFunParams1<String>() {

    override fun callback(token: String) {
        if (token.isNullOrEmpty()) {
            // Code -8 marks a missing token, as distinct from the -2 reported when no job is
            // created.
            controlImpl.terminalCapable.basicCapable.runOnUIThread {  resultCallback.callback(false, InvokeError(-8, XInvokeError.nonIDAASERROR())) }
        } else {
            jobParams["token"] = token
            // The timeout is computed after the token is stored, so requestTimeOut sees the
            // completed jobParams.
            val timeOut: Long = manager.requestTimeOut(requestParams, jobParams)
            controlImpl.terminalCapable.logCapable.d(manager.TAG, "limesh timeOut===>${manager.TAG}:" + timeOut, false)
            if (!destParams.isNullOrEmpty()) { //目标地址不为空时走全局
                val jobID = manager.mLXMeshDelegate?.metaJobService(jobParams, destParams, timeOut)
                // The result callback is registered only when a job ID comes back; with no
                // delegate or no job, failure code -2 is reported on the UI thread.
                jobID?.let {
                    // The map is written under jobLock, so it stays consistent with other code
                    // that holds the same lock.
                    synchronized(manager.jobLock) { manager.jobHashMap[it] = resultCallback }
                } ?: failNoJob()
            } else { //目标地址为空时走车端
                val jobID = manager.mLXMeshDelegate?.vehJobService(jobParams, timeOut)
                jobID?.let {
                    synchronized(manager.jobLock) { manager.jobHashMap[it] = resultCallback }
                } ?: failNoJob()
            }
        }
    }

    private fun failNoJob() {
        controlImpl.terminalCapable.basicCapable.runOnUIThread { resultCallback.callback(false, InvokeError(-2, XInvokeError.nonIDAASERROR())) }
    }
}
