package com.prilania.shell.react.delegate

import tj.AppInfo

/** The host's current environment and each environment's base url. */
interface LXReactEnvironmentDelegate {
    fun getEnvironment(): AppInfo.Environment
    fun getBaseUrl(environment: AppInfo.Environment): String?
}
