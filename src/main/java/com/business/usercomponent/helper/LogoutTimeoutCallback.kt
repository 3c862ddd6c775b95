package com.business.usercomponent.helper

import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import callback.WebCallback

/**
 * Load callback for the logout page. onComplete only defers to WebCallback; logout
 * completion comes from H5LogoutHelper.
 */
class LogoutTimeoutCallback :WebCallback() {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null;
    }
    override fun onComplete() {
        if (PatchProxy.proxy(
                arrayOf<Any?>(),
                this,
                changeQuickRedirect,
                false,
                5015259,
                arrayOf<Class<*>?>(),
                Void.TYPE
            ).isSupported) {
            return
        }

        super.onComplete()
    }
}
