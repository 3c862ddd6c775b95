package com.prilania.shell.react.bundle

/** A verified, installed bundle version: bundlePath is its main.jsbundle. */
data class ReactBundleInfo(
    val name: String,
    val applicationId: String,
    val version: String,
    val bundlePath: String,
    val cacheKey: String,
)
