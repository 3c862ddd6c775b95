/*
 * Builds the WeChat SDK handle from the app context and the configured app id, and hands it out on
 * request.
 */
package com.prilania.android.share.wechat

import com.prilania.android.util.android.AppContextHolder
import com.prilania.android.util.android.LXEnvConfigManager
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

object WechatApiHolder {
    private var api: IWXAPI? = null

    private fun initApi() {
        api = WXAPIFactory.createWXAPI(
            AppContextHolder.getContext(),
            LXEnvConfigManager.getInstance().getConfig("share.weixinAppId"),
            false
        )
    }

    /**
     * With isInit true, which is the default, a new IWXAPI replaces the stored one on every call.
     */
    fun getApi(isInit: Boolean = true): IWXAPI {
        if (isInit) {
            initApi()
        }
        // If isInit is false and no earlier call has built the handle, api is still null and the
        // !! throws NullPointerException.
        return api!!
    }
}
