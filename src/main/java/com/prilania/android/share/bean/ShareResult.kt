/*
 * Reports how a share attempt ended: status is one of three constants, channel names where it
 * went, and message optionally adds detail.
 */
package com.prilania.android.share.bean

import androidx.annotation.StringDef

/**
 *
 * Description : 分享结果回调
 *
 */
data class ShareResult(
    @Status val status: String,//分享状态
    val message: String? = null,//附加描述（若失败的话。。。）
    val channel: String  //分享的渠道
) {

    companion object {
        const val STATUS_SUCCESS = "success" //分享成功
        const val STATUS_CANCELLED = "cancelled"//取消分享
        const val STATUS_FAILURE = "failure"//分享失败
    }

    /**
     *  是否分享成功
     */
    fun isSuccess(): Boolean {
            // Plain string equality, so both cancelled and failure yield false.
            return (status == STATUS_SUCCESS)
    }

    @StringDef(
        STATUS_SUCCESS,
        STATUS_CANCELLED,
        STATUS_FAILURE
    )
    @Retention(AnnotationRetention.SOURCE)
    annotation class Status

}
