/*
 * Reads one application meta-data entry of the current package, using the context held by
 * AppContextHolder, and returns its value as text.
 */
package com.prilania.android.util.android

import android.content.pm.PackageManager

object MetaDataReader {
    fun getMetaData(key: String?): String {
        if (key.isNullOrEmpty()) {
            return ""
        }
        val pm = AppContextHolder.getContext().packageManager
        val packageName = AppContextHolder.getContext().packageName
        try {
            val appInfo =
                pm.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
            val metaData = appInfo.metaData ?: return ""
            // A null or empty key, a missing bundle, an absent key or a failed package lookup all
            // give an empty string; non-string values come back through toString.
            val value = metaData[key]
            if (value != null) {
                return value.toString()
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return ""
    }
}
