/*
 * Declares two share calls, a dialog and a poster, each reporting its ShareResult through the
 * given callback.
 */
package com.prilania.android.share.page

import com.prilania.android.share.bean.LXShareItem
import com.prilania.android.share.bean.ShareResult

/**
 *   描述：分享弹窗服务
 */
interface ShareDialog {

    fun showShareDialog(item: LXShareItem, callback: (ShareResult) -> Unit)

    fun showSharePoster(item: LXShareItem, callback: (ShareResult) -> Unit)
}
