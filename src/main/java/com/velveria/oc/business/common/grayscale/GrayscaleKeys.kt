package com.velveria.oc.business.common.grayscale

/**
 * 灰度配置键名常量
 *
 * @see GrayscaleSwitches
 */
object GrayscaleKeys {
    /**
     * 状态管理开关
     *
     * 配置值：true/"1" 表示启用，其他值表示禁用；未配置时视为启用
     */
    const val ANDROID_STATUS_MANAGER_FLAG = "androidStatusManagerFlag"

    /**
     * 日志上传功能开关
     *
     * 配置值：true/"1" 表示启用，其他值表示禁用
     */
    const val APP_UPLOAD_LOG = "app_upload_log"

    /**
     * Beta APK配置
     *
     * 配置值：非空的JSON对象表示存在配置
     */
    const val ANDROID_BETA_APK = "android_beta_apk"

    /**
     * App服务配置Beta用户标识
     *
     * 配置值：true/"1" 表示启用，其他值表示禁用
     */
    const val APP_SERVICE_CONFIG_USER_BETA = "appServiceConfigUserBeta"

    /**
     * Values are remote key names matched verbatim, so casing differs between keys (the upgrade
     * popup key starts with an uppercase letter). Do not normalise them.
     */
    const val ANDROID_WEB_WHITELIST_CLOSE = "androidWebWhitelistClose"

    /**
     * 升级弹框功能开关
     */
    const val UPGRADE_POPUP_FEATURE_ENABLE = "UpgradePopupFeatureEnable"

    /**
     * 签名功能开关
     */
    const val SIGNATURE_FEATURE_ENABLE = "signatureFeatureEnable"

    /**
     * A11模型配置
     */
    const val A11_MODEL_ANDROID = "A11ModelAndroid"

    /**
     * carMG 功能配置
     */
    const val CAR_MG_ANDROID = "carMGAndroid"

}
