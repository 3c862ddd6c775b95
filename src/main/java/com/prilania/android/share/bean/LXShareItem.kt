/*
 * Holds one share request as mutable nullable fields, where channel names the share target or
 * action, drawn from the string constants in the companion object. ShareChannel limits channel to
 * those constants during lint checks only, so at runtime it may still be null or any string. extra
 * carries caller-agreed key/value data alongside the fixed fields.
 */
package com.prilania.android.share.bean

import androidx.annotation.StringDef

/**
 *
 * Description :分享数据模型
 *
 */
data class LXShareItem(
    /**
     * {@link androidx.annotation.StringDef} 用于判断分享渠道名称
     */
    @ShareChannel
    var channel: String? = null,

    var title: String? = null,

    var description: String? = null,

    var img: String? = null,

    /**
     * webpage url
     */
    var link: String? = null,

    var videoUrl: String? = null,

    var miniPath: String? = null,

    /**
     * 用于追加自定义数据，自行约定好
     */
    var extra: Map<String, Any>? = null
) {

    /**
     * Each constant's value matches its name except Poster, whose value is the lowercase "poster",
     * so code comparing channel strings must use the constants rather than their names.
     */
    companion object {
        /**
         * 朋友圈
         */
        const val WeixinTimeline = "WeixinTimeline"

        /**
         * 微信
         */
        const val WeixinSession = "WeixinSession"

        /**
         * 微博
         */
        const val Weibo = "Weibo"

        /**
         * 复制链接
         */
        const val CopyLink = "CopyLink"

        /**
         * 理想好友
         */
        const val LXFriend = "LXFriend"

        /**
         * 下载 （下载资源或下载App）
         */
        const val Download = "Download"

        /**
         * 海报
         */
        const val Poster = "poster"

        /**
         * 删除
         */
        const val Delete = "Delete"

        /**
         * 编辑
         */
        const val Edit = "Edit"

        /**
         * 保存照片
         */
        const val SavePhoto = "SavePhoto"

        /**
         * 保存视频
         */
        const val SAVE_VIDEO = "SaveVideo"

        /**
         * 举报
         */
        const val Report = "Report"

        /**
         * 取消关注
         */
        const val Unfollow = "Unfollow"

        /**
         * 收藏
         */
        const val Favorite = "Favorite"

    }


    @StringDef(
        WeixinTimeline,
        WeixinSession,
        Weibo,
        CopyLink,
        LXFriend,
        Download,
        Poster,
        Delete,
        Edit,
        SavePhoto,
        SAVE_VIDEO,
        Report,
        Unfollow,
        Favorite
    )
    /**
     * SOURCE retention discards the annotation after compilation, so nothing checks channel values
     * at runtime.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class ShareChannel
}
