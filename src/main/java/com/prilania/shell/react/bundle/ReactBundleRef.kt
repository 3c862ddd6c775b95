package com.prilania.shell.react.bundle

import ak.AppMetaLookup

/** The outcome of loading a bundle: info when it is usable, error otherwise. */
data class ReactBundleRef(
    val info: ReactBundleInfo? = null,
    val error: Throwable? = null,
    val version: String? = null,
    val downloadedInThisRequest: Boolean = false,
    val verifyResult: BundleVerifyResult? = null,
) {
    /** True when the loaded version is the one the app ships built in. */
    val isBuiltIn: Boolean
        get() = info != null && AppMetaLookup.find(info.name)?.optString("version") == info.version
}
