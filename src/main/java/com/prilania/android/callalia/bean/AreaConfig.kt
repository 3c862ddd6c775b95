/*
 * Holds one area's sign-in configuration as nullable mutable fields and is serializable as a
 * whole. It also carries "1" constants for the two string flags and a null-tolerant validity
 * check.
 */
package com.prilania.android.callalia.bean

import java.io.Serializable

class AreaConfig : Serializable {
    var type: String? = null
    var client: String? = null
    var audience: String? = null
    var scope: List<String>? = null
    var responseType: List<String>? = null
    var urls: List<String>? = null
    var disableIAM: String? = null
    var enableAnonymous: String? = null

    override fun toString(): String {
        return "AreaConfig(type=$type, client=$client, audience=$audience, scope=$scope, responseType=$responseType, urls=$urls, disableIAM=$disableIAM, enableAnonymous=$enableAnonymous)"
    }

    companion object {
        const val DISABLE_IAM = "1"
        const val ENABLE_ANONYMOUS = "1"

        /**
         * Null gives false. Otherwise only type and audience must be non-empty, so type "x" and
         * audience "y" with a null client and null urls passes.
         */
        fun isValidBean(areaConfig: AreaConfig?): Boolean {
            return if (areaConfig == null) {
                false
            } else {
                !(areaConfig.type.isNullOrEmpty() || areaConfig.audience.isNullOrEmpty())
            }
        }
    }
}
