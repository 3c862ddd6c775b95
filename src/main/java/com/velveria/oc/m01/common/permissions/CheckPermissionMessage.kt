/*
 * Returns the same fixed message for any denial, or an empty string when the message is null.
 */
package com.velveria.oc.m01.common.permissions

class CheckPermissionMessage(private val message: String?) :
    ((MutableList<String>, Boolean) -> String) {
    override fun invoke(permissions: MutableList<String>, doNotAskAnyMore: Boolean): String {
        return message.orEmpty()
    }
}
