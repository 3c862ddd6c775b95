/*
 * Records the user's privacy agreement choice in the app preferences from UserManager, writing "1"
 * for agreement and "0" otherwise under one fixed key.
 */
package com.velveria.oc.m01.business.user.ui.agreement

import com.velveria.oc.m01.model.UserManager

object PrivacyAgreementSettings {
    private const val SETTING_KEY = "ShowPrivacyAgreement"


    fun setShowPrivacyAgreement(agree: Boolean) {
        if (agree) {
            UserManager.getInstance().getAppPreferences().putString(SETTING_KEY, "1")
        } else {
            UserManager.getInstance().getAppPreferences().putString(SETTING_KEY, "0")
        }
    }
}
