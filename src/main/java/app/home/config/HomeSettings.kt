/*
 * Process-wide mutable holder for a cached security-update string and its key.
 */
package app.home.config

object HomeSettings {

    @JvmField
    var securityUpdateCache: String? = ""

    object SecurityUpdateKeys {
        const val homeSecurityUpdateKey = "home_security_update"
    }

}
