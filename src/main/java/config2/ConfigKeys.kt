/*
 * Holds string constants naming gray-release server and patch configuration keys.
 */
package config2

object ConfigKeys {
    
    // 灰度
    object GrayKeys {
        const val STID_KEY = "grayserver_stid"
        const val MOBILE_RULES_CONFIG_KEY = "grayserver_mobile_rules_config"
    }

    const val PATCH_KEY = "patch"
}
