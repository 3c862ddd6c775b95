package com.prilania.android.reactnative.miniprogram.modle

/**
 * description：PathBundle信息封装
 */
data class PathBundleInfo(val appName: String, val version: String)
