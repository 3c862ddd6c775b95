/*
 * Takes the URL of a long image and opens the share-poster dialog with only the image set on the
 * share item, with no channel string, unlike the activity-image path. The outcome goes to
 * ShareLongImageResultCallback.
 */
package com.velveria.oc.m01.web.delegate

import com.github.lzyzsd.jsbridge.CallBackFunction
import com.prilania.android.share.bean.LXShareItem
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import logging3.AppLogger
import com.prilania.android.share.page.ShareDialogImpl

class ShareLongImageCallback(
    private val function: CallBackFunction?,
    private val delegate: WebHandlerDelegate,
) : Function1<String?, Unit> {
    override fun invoke(url: String?) {
        if (PatchProxy.proxy(
                arrayOf(url),
                this,
                changeQuickRedirect,
                false,
                5003238,
                arrayOf(String::class.java),
                Void.TYPE
            ).isSupported
        ) return
        AppLogger.info(
            "WebHandlerDelegate",
            "shareLongImage url:$url"
        )
        // A null or empty URL returns right after the log line, so no dialog appears and no result
        // callback is created.
        if (url.isNullOrEmpty()) {
            return
        }
        ShareDialogImpl().showSharePoster(LXShareItem(img = url), ShareLongImageResultCallback(function, delegate))
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
