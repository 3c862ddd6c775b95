/*
 * Takes the URL of a generated activity image and opens the share-poster dialog for it with a
 * fixed channel list. The dialog's outcome goes to a ShareActivityImageResultCallback built from
 * the same bridge function and delegate.
 */
package com.velveria.oc.m01.web.delegate

import com.github.lzyzsd.jsbridge.CallBackFunction
import com.prilania.android.share.bean.LXShareItem
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import logging3.AppLogger
import com.prilania.android.share.page.ShareDialogImpl

class ShareActivityImageCallback(
    private val function: CallBackFunction?,
    private val delegate: WebHandlerDelegate,
) : Function1<String?, Unit> {
    override fun invoke(url: String?) {
        if (PatchProxy.proxy(
                arrayOf(url),
                this,
                changeQuickRedirect,
                false,
                5003235,
                arrayOf(String::class.java),
                Void.TYPE
            ).isSupported
        ) return
        AppLogger.info(
            "WebHandlerDelegate",
            "getImageDataToUrl url:$url"
        )
        // A null or empty URL is logged and then ignored: no dialog opens and the bridge function
        // is never called.
        if (url.isNullOrEmpty()) {
            return
        }
        // Four channels joined by commas, then a bar before the last option, giving
        // LXFriend,WeixinSession,WeixinTimeline,Weibo|SavePhoto.
        val shareUM =
            String.format("%s,%s,%s,%s|%s", "LXFriend", "WeixinSession", "WeixinTimeline", "Weibo", "SavePhoto")
        ShareDialogImpl().showSharePoster(LXShareItem(shareUM, img = url), ShareActivityImageResultCallback(function, delegate))
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
