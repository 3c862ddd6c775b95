/*
 * Carries privacy agreement title, content, version and minimum app version, filled by
 * getConfigAgreementBean from ConfigManager's "app" group. The version is private and always read
 * through a getter that defaults to 1. The factory never sets isForceAgree, so it stays null.
 */
package com.velveria.oc.m01.business.home.bean

import com.prilania.android.config.ConfigManager

class PrivacyAgreementBean {

    var agreementTitle: String? = null

    var agreementContent: String? = null

    private var agreementVersion: Int? = null

    /**
     * Falls back to 1 when the version was never set, so callers always get a number.
     */
    fun getAgreementVersion(): Int {
        return agreementVersion ?: 1
    }

    var agreementMinAppVer: String? = null

    /** 是否强制同意 */
    var isForceAgree: String? = null

    companion object {
        @JvmStatic fun getConfigAgreementBean(): PrivacyAgreementBean {
            val title = ConfigManager.getInstance().getString("app","agreementTitle")
            val content = ConfigManager.getInstance().getString("app","agreementContent")
            val minAppVer = ConfigManager.getInstance().getString("app","agreementMinAppVer")
            // Reads the agreementVersion2_android key rather than agreementVersion; "3" becomes 3,
            // while non-numeric text such as "v3" becomes 1.
            val version = ConfigManager.getInstance().getString("app","agreementVersion2_android").toIntOrNull()?:1
            val bean = PrivacyAgreementBean()
            bean.agreementTitle = title
            bean.agreementContent = content
            bean.agreementVersion = version
            bean.agreementMinAppVer = minAppVer
            return bean
        }
    }
}
