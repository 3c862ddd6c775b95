/*
 * Maps a share channel name to the drawable and string resource ids used to display that channel.
 * The companion's create picks one fixed set of resources per known channel by an exact string
 * match. Each known channel fills either an image drawable or an icon-font string and sets the
 * other to -1. Its row value splits the channels into two groups. Each model can also hold an
 * optional share item.
 */
package share

import annotation.ResId2
import annotation.ToastUtils
import com.velveria.oc.m01.share.R
import com.prilania.android.share.bean.LXShareItem
import logging3.AppLogger

/**
 * Image and iconFont are alternatives: for every known channel exactly one is a real resource id
 * and the other is -1. Row is 0 for LXFriend, WeixinSession, WeixinTimeline and Weibo, and 1 for
 * the action channels such as CopyLink, Delete or poster.
 */
data class ShareItemModel(
    val channelName: String,
    @ToastUtils
    val background: Int,
    @ToastUtils
    val image: Int,
    @ResId2
    val iconFont: Int,
    @ResId2
    val text: Int,
    val row: Int
) {

    companion object {
        /** Builds the display model for a share channel; unknown channels get an empty model. */
        fun create(channel: String): ShareItemModel {
            // Matching is exact and case-sensitive, so "poster" matches but "Poster" falls through
            // to the else branch, and the matched name is stored in channelName unchanged.
            return when (channel) {
                "LXFriend" -> ShareItemModel(
                    channelName = "LXFriend",
                    background = R.drawable.share_pop_li_bg,
                    image = R.drawable.ic_icon_white_li,
                    iconFont = -1,
                    text = R.string.lixiang_friend,
                    row = 0
                )
                "WeixinSession" -> ShareItemModel(
                    channelName = "WeixinSession",
                    background = R.drawable.pop_weixin_bg,
                    image = R.drawable.ic_wechat,
                    iconFont = -1,
                    text = R.string.channel_we_chat,
                    row = 0
                )
                "WeixinTimeline" -> ShareItemModel(
                    channelName = "WeixinTimeline",
                    background = R.drawable.pop_weixin_bg,
                    image = R.drawable.ic_moments,
                    iconFont = -1,
                    text = R.string.channel_friend_circle,
                    row = 0
                )
                "Weibo" -> ShareItemModel(
                    channelName = "Weibo",
                    background = R.drawable.pop_weibo_bg,
                    image = R.drawable.ic_wb,
                    iconFont = -1,
                    text = R.string.channel_wei_bo,
                    row = 0
                )

                "CopyLink" -> ShareItemModel(
                    channelName = "CopyLink",
                    background = R.drawable.pop_bg,
                    image = -1,
                    iconFont = R.string.icon_36_lianjie,
                    text = R.string.conection,
                    row = 1
                )
                "Download" -> ShareItemModel(
                    channelName = "Download",
                    background = R.drawable.pop_bg,
                    image = -1,
                    iconFont = R.string.icon_36_xiazaishipin,
                    text = R.string.save_to_album,
                    row = 1
                )
                "Delete" -> ShareItemModel(
                    channelName = "Delete",
                    background = R.drawable.pop_bg,
                    image = -1,
                    iconFont = R.string.icon_36_shanchu,
                    text = R.string.delete_pop,
                    row = 1
                )
                "Favorite" -> ShareItemModel(
                    channelName = "Favorite",
                    background = R.drawable.pop_bg,
                    image = R.drawable.icon_collect,
                    iconFont = -1,
                    text = R.string.collect,
                    row = 1
                )
                "Edit" -> ShareItemModel(
                    channelName = "Edit",
                    background = R.drawable.pop_bg,
                    image = -1,
                    iconFont = R.string.icon_36_bianji,
                    text = R.string.edit,
                    row = 1
                )
                "Unfollow" -> ShareItemModel(
                    channelName = "Unfollow",
                    background = R.drawable.pop_bg,
                    image = -1,
                    iconFont = R.string.icon_36_guanzhu,
                    text = R.string.un_follow,
                    row = 1
                )
                "Report" -> ShareItemModel(
                    channelName = "Report",
                    background = R.drawable.pop_bg,
                    image = -1,
                    iconFont = R.string.icon_36_jubao,
                    text = R.string.report,
                    row = 1
                )
                "poster" -> ShareItemModel(
                    channelName = "poster",
                    background = R.drawable.pop_bg,
                    image = -1,
                    iconFont = R.string.icon_36_fenxiangtu,
                    text = R.string.share_poster,
                    row = 1
                )
                else -> {
                    // An unknown channel is only logged with the name it was given, not thrown, so
                    // create always returns a model and callers must check the result themselves.
                    AppLogger.errorFormat(
                        "ShareItemModel createShareItemModel type not spueer:%s",
                        channel
                    )
                    // Every resource id and the row are -1 here, which no known channel uses for
                    // its row; checking row == -1 is a reliable way to tell this fallback from a
                    // real channel.
                    ShareItemModel(
                        channelName = "",
                        background = -1,
                        image = -1,
                        iconFont = -1,
                        text = -1,
                        row = -1
                    )
                }
            }
        }
    }


    /**
     * Declared in the class body rather than the constructor, so the data-class equals, hashCode,
     * toString and copy ignore it, and a copied model starts with null here.
     */
    private var shareItem: LXShareItem? = null


    /**
     * Read-only access to the optional share item; the return type is nullable, so callers must
     * handle null.
     */
    fun getShareItem(): LXShareItem? {
        return shareItem
    }

}
