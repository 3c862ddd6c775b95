/*
 * Contract for objects that can report the account or vehicle-unit id.
 */
package com.velveria.oc.m01.service.model.common

interface TerminalCapable {

    /**
     * 用户/车机 id
     */
    fun getAccountId(): String

}
