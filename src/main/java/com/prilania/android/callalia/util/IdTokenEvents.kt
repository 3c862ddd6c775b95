/*
 * Holds string constants that name tracking events for the ID token lifecycle. They cover checking
 * whether a token exists and is valid, starting a refresh and its success or failure, and the
 * authorization fallback after a refresh 400 with each outcome of its response.
 */
package com.prilania.android.callalia.util

/** 令牌相关事件埋点定义 */
object IdTokenEvents {

    /**
     * Nested so call sites read IdTokenEvents.TokenEvent.X; the values are the emitted event
     * names, so editing a value changes the name that gets recorded, not just the constant.
     */
    object TokenEvent {
        /** id token是否存在 */
        const val TOKEN_EXIST = "IDtokenExist"

        /** 令牌合法 */
        const val TOKEN_LEGAL = "IDtokenIsLegal"

        /** 令牌不存在 */
        const val TOKEN_NOT_EXIST = "IDtokenNotExist"

        /** 开始刷新令牌 */
        const val TOKEN_START_REFRESH = "IDtokenStartRefresh"

        /** 刷新令牌成功 */
        const val TOKEN_REFRESH_SUCCESS = "IDtokenRefreshSuccess"

        /** 刷新令牌失败 */
        const val TOKEN_REFRESH_FAIL = "IDtokenRefreshFail"

        /** 刷新令牌出现400，需要调用授权接口 */
        const val TOKEN_REFRESH_400_NEED_AUTH = "IDtokenRefresh400NeedAuth"

        /** 授权成功 */
        const val TOKEN_AUTH_SUCCESS = "IDtokenAuthSuccess"

        /** 授权返回Response Object为空 */
        const val TOKEN_AUTH_RESPONSE_NULL = "IDtokenAuthResponseObjectIsNull"

        /** 授权返回Response Object异常 */
        const val TOKEN_AUTH_RESPONSE_ILLEGAL = "IDtokenAuthResponseObjectIllegal"

        /** 授权返回Response Object中query为空 */
        const val TOKEN_AUTH_RESPONSE_QUERY_EMPTY = "IDtokenAuthResponseObjectQueryEmpty"

        /** 授权失败 */
        const val TOKEN_AUTH_FAIL = "IDtokenAuthFail"
    }
}
