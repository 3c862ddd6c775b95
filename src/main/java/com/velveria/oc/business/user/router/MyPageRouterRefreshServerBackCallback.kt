/*
 * Acts as a callback that only prints the server's reply to an upload, whatever its type,
 * including null.
 */
package com.velveria.oc.business.user.router

import logging.Logger2

object MyPageRouterRefreshServerBackCallback : (Any?) -> Unit {
    public override fun invoke(it: Any?) {
        Logger2.printLog("upload server back:" + it)
    }

}
