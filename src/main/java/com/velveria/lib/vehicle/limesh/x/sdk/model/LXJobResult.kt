/*
 * Serializable result of a job subscription, starting at code -1 and success false until a caller
 * fills it in.
 */
package com.velveria.lib.vehicle.limesh.x.sdk.model

import java.io.Serializable

/**
 * @Description 订阅job后的结果返回
 */
class LXJobResult : Serializable {
    var code = -1
    var failReason = ""
        set(value) {
            field = value
        }
    var msg: String = ""
        set(value) {
            field = value
        }
    var extraMsg: String? = null
    var success = false
    /**
     * An Int count or flag, not a boolean; toString prints it under the label isReporting.
     */
    var reportAgain = 0        //是否补报

    override fun toString(): String {
        return "LXJobResult(code=$code, failReason='$failReason', msg='$msg', extraMsg=$extraMsg, success=$success, isReporting=$reportAgain)"
    }
}
