/*
 * Acts as a callback that takes an uploaded log string and writes it to the log. When id parses as
 * an integer, it passes that number and MaintainPlanPresenter's current status to
 * router.refreshServerBack.
 */
package com.velveria.oc.business.user.router

import com.velveria.oc.m01.component.MaintainPlanPresenter
import logging.Logger2

class MyPageRouterLogUploadCallback(private val id: String?, private val router: MyPageRouter) : (String) -> Unit {
    public override fun invoke(log: String) {
        Logger2.writeLog("上报BOS log " + log)

        id?.let { id ->
            val number = id.toIntOrNull() ?: return
            val status = MaintainPlanPresenter.currentStatus()
            router.refreshServerBack(number, status)
        }
    }

}
