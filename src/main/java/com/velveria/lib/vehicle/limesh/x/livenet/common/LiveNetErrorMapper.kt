/*
 * Turns LiveNet vehicle-control and VSS exceptions into InvokeError values, each carrying
 * XInvokeError.nonOtherERROR(). Where the exception holds a status code, that code is passed
 * through. Otherwise a fixed code from 10000 to 10003 marks the kind of failure.
 */
package com.velveria.lib.vehicle.limesh.x.livenet.common

import com.velveria.lib.vehicle.limesh.x.constant.XInvokeError
import com.velveria.lib.vehicle.model.InvokeError
import com.prilania.livenet.mobile.LiMeshVehControlHttpException
import com.prilania.livenet.mobile.LiMeshVehControlSendTimeoutException
import com.prilania.livenet.mobile.LiMeshVehControlTimeoutException
import com.prilania.livenet.mobile.LiMeshVssSetException

object LiveNetErrorMapper {
    private const val CODE_UNKNOWN = 10000
    private const val CODE_CONTROL_SEND_TIMEOUT = 10001
    private const val CODE_CONTROL_QUERY_TIMEOUT = 10002
    private const val CODE_VSS_SET_FAILED = 10003

    fun toInvokeError(error: Throwable): InvokeError {
        // An HTTP exception's statusCode is used as is. A VSS exception with a null statusCode
        // falls back to 10003. Any Throwable not listed here, including a CancellationException,
        // maps to 10000.
        return when (error) {
            is LiMeshVehControlHttpException -> InvokeError(error.statusCode, XInvokeError.nonOtherERROR())
            is LiMeshVehControlSendTimeoutException -> InvokeError(CODE_CONTROL_SEND_TIMEOUT, XInvokeError.nonOtherERROR())
            is LiMeshVehControlTimeoutException -> InvokeError(CODE_CONTROL_QUERY_TIMEOUT, XInvokeError.nonOtherERROR())
            is LiMeshVssSetException -> InvokeError(error.statusCode ?: CODE_VSS_SET_FAILED, XInvokeError.nonOtherERROR())
            else -> InvokeError(CODE_UNKNOWN, XInvokeError.nonOtherERROR())
        }
    }
}
