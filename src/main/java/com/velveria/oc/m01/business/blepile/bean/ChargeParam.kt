/*
 * Holds the identity authentication mode and silent mode for charging. Both fields start at -1
 * until they are assigned.
 */
package com.velveria.oc.m01.business.blepile.bean

class ChargeParam {
    /**
     * 身份鉴权模式
     */
    var authenMode: Int = -1

    /**
     * 静默模式
     */
    var silentMode: Int = -1
    override fun toString(): String {
        return "ChargeParam(authenMode=${authenMode}, silentMode=${silentMode})"
    }
}
