/*
 * Continues a job once a token is delivered. An empty token is reported to the MCP callback as a
 * missing-control-token error. Otherwise the token is written into the caller's jobParams map
 * under "token", and the job is passed to executeJob with the same callback.
 */
package com.velveria.lib.vehicle.limesh.x

import com.velveria.lib.vehicle.constant.XInvokeLocalError
import com.velveria.lib.vehicle.model.CallbackFunParams1
import com.velveria.lib.vehicle.model.interfaces.MCPCallback

class ExecuteWithTokenCallback(val mcpCallback: MCPCallback,
                               private val manager: XLiMeshDataManager,
                               private val jobParams: HashMap<String, Any>,
                               private val destinationUri: String): CallbackFunParams1<String>() {
    override fun callback(token: String) {
        // 如果token为空，则回调错误
        if (token.isNullOrEmpty()) {
            mcpCallback.onResult(false, manager.createError(XInvokeLocalError.nonControlToken()))
            // Returning here keeps executeJob from running without a token.
            return
        }
        // 将token设置到jobParams中
        jobParams["token"] = token

        // 执行任务
        manager.executeJob(jobParams, destinationUri, mcpCallback)
    }
}
