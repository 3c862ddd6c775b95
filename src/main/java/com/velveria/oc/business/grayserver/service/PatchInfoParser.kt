/*
 * Picks the patch entry for the running app build out of a config map. The entry is returned only
 * when it parses, passes invalidBean, and names the app's exact versionCode and versionName. Every
 * other case yields null, which AppPatchService treats as "no patch" and answers by uninstalling
 * any current one.
 */
package com.velveria.oc.business.grayserver.service

import com.velveria.oc.business.patch.app.bean.PatchDownBean
import com.prilania.android.util.android.RootUtils
import com.prilania.android.util.java.JsonUtils2
import logging3.AppLogger

class PatchInfoParser() {


    fun parsePatchInfo(patchCfg: Map<String, Any>?) : PatchDownBean? {

        if (null == patchCfg) {
            return null
        }

        val mapKey = buildPatchKey()
        val patchValue = patchCfg.get(mapKey)

        // A missing key, or a value that is not a string such as a nested map, falls through to
        // null.
        if (patchValue is String) {
            val invoiceBeans: PatchDownBean? = JsonUtils2.fromJsonString(patchValue, PatchDownBean::class.java)
            val appVersionName: String = RootUtils.getVersionName()
            val appVersionCode: String = RootUtils.getVersionCode().toString()
            if (invoiceBeans == null || invoiceBeans.invalidBean()) {

                AppLogger.errorFormat("getPatchInfo invoiceBeans is null or invalidBean")
                return null
            } else if (invoiceBeans.versionCode != appVersionCode || invoiceBeans.versionName != appVersionName) {
                AppLogger.errorFormat("getPatchInfo invoiceBeans is versionCode or appVersionName not match")
                return null
            }
            return invoiceBeans

        }

        return null
    }

    /**
     * Builds the config key "patch_<versionName>_<versionCode>" with all dots removed.
     */
    private fun buildPatchKey(): String {
        val appVersionName: String = RootUtils.getVersionName()
        val appVersionCode: String = RootUtils.getVersionCode().toString()

        // Example: versionName 2.10.1 with versionCode 210 gives patch_2.10.1_210, then
        // patch_2101_210.
        var mapKey = String.format("%s_%s_%s", "patch", appVersionName, appVersionCode)
        mapKey = mapKey.replace(".", "")
        return mapKey
    }
}
