/*
 * ARouter provider contract for login, logout with or without a callback, and clearing the
 * session.
 */
package com.velveria.oc.m01.common.router.service

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

interface UserService : IProvider {
    override fun init(context: Context) {}

    fun login()

    fun logout(callback: (() -> Unit)?)

    fun logout()

    fun clearSession()
}
