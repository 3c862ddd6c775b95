package com.velveria.oc.m01.common.service

import com.alibaba.android.arouter.facade.template.IProvider

/**
 * The home module's service ("/main/service").
 */
interface IMainService : IProvider {

    /** Before the home screen opens: an expired or missing key is refreshed on the next check. */
    fun navigateToMain()
}
