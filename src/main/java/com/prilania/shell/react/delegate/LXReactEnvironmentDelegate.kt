package com.prilania.shell.react.delegate

import com.prilania.shell.react.EnvType

/** The host's current environment and each environment's base url. */
interface LXReactEnvironmentDelegate {
    fun getEnvironment(): EnvType
    fun getBaseUrl(environment: EnvType): String?
}
