/*
 * Adds resetStack to LXActivityStackManage. Unless PatchProxy reports the call as supported, it
 * asks the shared manager to finish every activity except the home activity named by
 * ActivityNames.
 */
package com.velveria.oc.m01.app

import com.velveria.oc.m01.common.util.ActivityNames
import com.prilania.android.util.android.LXActivityStackManage
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy

@JvmField
var changeQuickRedirect: ChangeQuickRedirect? = null

fun LXActivityStackManage.resetStack() {
    if (PatchProxy.proxy(arrayOf<Any?>(this), null, changeQuickRedirect, true, 5018120, arrayOf<Class<*>>(LXActivityStackManage::class.java), Void.TYPE).isSupported) {
        return
    }
    // Acts on getInstance(), not on the receiver.
    LXActivityStackManage.getInstance().finishActivitiesExcept(ActivityNames.getHomeActivityName())
}
