/*
 * Carries share parameters in a plain mutable class, with every field defaulting to null, false or
 * 0, and toString renders them as text for logging.
 */
package com.prilania.android.share.bean

/**
 * Unlike LXShareItem this is not a data class, so equals and hashCode compare by identity rather
 * than by field values.
 */
class ShareBean {
    var channel: String? = null

    var shareTitle: String? = null

    var shareDes: String? = null

    var shareImgUrl: String? = null

    var shareUrl: String? = null

    var videoUrl: String? = null

    var shareMinProUrl: String? = null
    /**
     * 是否使用小程序分享
     */
    var isMiniProgram: Boolean = false

    /**
     * 要分享的内容资源ID
     */
    var resourceId: String? = null

    /**
     * 要分享的内容的作者ID
     */
    var authorId: String? = null

    /**
     * RN侧无法获取源， 此属性用于区分分享来源
     */
    var sourceType: Int = 0

    /**
     * 当RN侧和原生侧都需要使用到一些中间数据时, 约定好key存储
     */
    var extra: Map<String, Any>? = null

    /**
     * 说明：部分渠道分享类型
     */
    var shareType: String? = null

    /**
     * Builds the text by concatenation under the label RnShareBean; null fields print as 'null'
     * inside quotes, and extra and shareType are left out of the output.
     */
    override fun toString(): String {
        return "RnShareBean{" +
                "channel='" + channel + '\''.toString() +
                ", shareTitle='" + shareTitle + '\''.toString() +
                ", shareDes='" + shareDes + '\''.toString() +
                ", shareImgUrl='" + shareImgUrl + '\''.toString() +
                ", shareUrl='" + shareUrl + '\''.toString() +
                ", videoUrl='" + videoUrl + '\''.toString() +
                ", shareMinProUrl='" + shareMinProUrl + '\''.toString() +
                ", isMiniProgram=" + isMiniProgram +
                ", resourceId='" + resourceId + '\''.toString() +
                ", authorId='" + authorId + '\''.toString() +
                ", sourceType=" + sourceType +
                '}'.toString()
    }

}
