/*
 * Holds shared mini program settings: a mutable API host and a whole-package switch, read and
 * written through accessors, plus route paths, parameter keys, event names, bundle file and
 * directory names and a logging tag.
 */
package com.prilania.android.reactnative.miniprogram.constant

import androidx.annotation.Keep

object MiniprogramConstant {

    /**
     * The host is kept by the shrinker and mutable so it can be replaced at runtime, but
     * MiniProgramApi reads it only once, when its instance is first built.
     */
    @Keep
    private var API_MINIPROGRAMS_HOST = "https://api-app.vendor.example"

    /**
     * Defaults to true, and only the two JvmStatic accessors below read or change it.
     */
    @Keep
    private var WHOLE_PACKAGE_ENABLED = true

    const val ENCODED_KEY = "4D494942496A414E42676B71686B6947397730424151454641414F43415138414D49494243674B4341514541336F61663558556D4C4B494F5576366337425353475343754E776E312F7462674F3257682F496F46626277702F4C4A4665794E6B37505050536D74334971546F70314E31485363797644745848444F52324943443336683462795377677966387950596B7036516B41496C31576B6F4E5342366C6F594C5A776B2F782B374746432B48614F33654E2B713344435662544155435775467950375A46454E37576C6E335445797554476D36556C3148373869537679464E76374353444E4D6C3170324E665459465573384D696F747663706662534D70584D575138366D6739442B6A7A7232786C30504A7557734C7268504E325951693968757668785178634F51452B465659665030586F4D786A50786D59552F6E716C33426A437032706141687932795A574C48736165622B7146796472584F32563249764B30394353373357305046706C507A4E427056723875525A4E46576A5477494441514142"

    /**
     * JvmStatic lets Java callers use this as a static method on MiniprogramConstant.
     */
    @JvmStatic
    fun getWholePackageEnabled(): Boolean {
        return WHOLE_PACKAGE_ENABLED
    }

    @JvmStatic
    fun setWholePackageEnabled(enabled: Boolean) {
        WHOLE_PACKAGE_ENABLED = enabled
    }

    /**
     * Not JvmStatic, so Java callers must go through MiniprogramConstant.INSTANCE.
     */
    fun getApiMiniprogramsHost(): String {
        return API_MINIPROGRAMS_HOST
    }

    fun setApiMiniprogramsHost(host: String) {
        API_MINIPROGRAMS_HOST = host
    }

    object MiniAppEvents {
        const val EVENT_LIST_FAILED = "miniapp_list_failed"
        const val EVENT_CALL = "miniapp_call"
        const val EVENT_DOWNLOAD = "miniapp_download"
    }

    /**
     * Holds the route paths and the keys naming React parameters, extension, bundle file, bundle
     * and component.
     */
    object ReactRoutes {
        const val ROUTE_REACT = "/chjlibreactnative/react"

        const val ROUTE_REACT_TRANSLUCENT = "/chjlibreactnative/react/translucent"

        const val ROUTE_REACT_FOLD = "/chjlibreactnative/reactfold"

        const val PARAM_KEY = "_React_Param_"

        /**
         * react 扩展参数
         */
        const val EXTENSION_KEY = "_React_Extension_"
        const val JS_BUNDLE_FILE_KEY = "_React_JSBundleFile_"

        const val BUNDLE_KEY = "bundle"

        @Deprecated("遗留问题，应rn实现")
        const val COMPONENT_KEY = "_React_Component_"
    }

    const val ENABLED_FLAG = true

    const val LOG_TAG = "LXMiniProgram"

    /**
     * Holds the same value as MINIAPP_DIR, though it is declared separately.
     */
    const val MINIAPP_BUNDLE_DIR = "miniapp"

    //纳入到大盘的小程序名
    const val MINIAPP_DIR = "miniapp"

    //大盘js文件
    const val MAIN_BUNDLE_FILE = "main.jsbundle"

    //大盘文件名称
    const val MAIN_BUNDLE_DIR = "main"
}
