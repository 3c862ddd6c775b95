package share

import com.prilania.android.share.bean.ShareBean

/**
 * A share channel of the shell share page (WeChat, Weibo): shares one ShareBean.
 */
interface ShareHandler {
    fun share(shareData: ShareBean)
}
