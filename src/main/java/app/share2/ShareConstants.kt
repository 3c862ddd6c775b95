/*
 * Gathers share-related constants: size limits at the top level, an event name in ShareEvents, and
 * configuration key strings in ShareKeys, each key prefixed with "share.".
 */
package app.share2

object ShareConstants {
    /**
     * MIN_SIZE is below MAX_SIZE, and THUMB_SIZE of 150 lies between them.
     */
    const val MIN_SIZE = 32
    const val MAX_SIZE = 512
    const val THUMB_SIZE = 150

    object ShareEvents {
        // 事件
        const val SHARE_RESULT_EVENT = "ShareResultEvent"
    }

    object ShareKeys {
        // 微信
        const val WEIXIN_APP_ID = "share.weixinAppId"
        const val WEIXIN_MINI_PROGRAM_TYPE = "share.weixinMiniprogramType"
        const val WEIXIN_MINI_PROGRAM_USER_NAME = "share.weixinMiniProgramUserName"
        const val WEIXIN_SCOPE = "share.weixinScope"

        // 微博
        const val WEIBO_APP_KEY = "share.weiBoAppKey"
        const val WEIBO_REDIRECT_URL = "share.weiBoRedirectUrl"
        const val WEIBO_SCOPE = "share.weiBoScope"
    }
}
