/*
 * Reports whether the user's token store lacks a key: true as soon as keyId, aesKEY or hacKEY is
 * null or empty.
 */
package com.velveria.oc.m01.business.user.util

import android.text.TextUtils
import com.velveria.oc.m01.model.UserManager

object UserKeyCheck {

    @JvmStatic
    fun isKeyMissing() : Boolean{
        return (TextUtils.isEmpty(UserManager.getInstance().tokenStore.keyId)
                || TextUtils.isEmpty(UserManager.getInstance().tokenStore.aesKEY)
                || TextUtils.isEmpty(UserManager.getInstance().tokenStore.hacKEY));
    }
}
