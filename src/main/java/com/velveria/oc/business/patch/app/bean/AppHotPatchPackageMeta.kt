/*
 * Holds the version name, version code and patch version of a hot patch package; invalidBean
 * returns true when any of the three is null or empty.
 */
package com.velveria.oc.business.patch.app.bean

class AppHotPatchPackageMeta {

    var versionName: String? = null
    var versionCode: String? = null
    var patchVersion: String? = null

    fun invalidBean(): Boolean {
        return this.versionName.isNullOrEmpty() || this.versionCode.isNullOrEmpty() || this.patchVersion.isNullOrEmpty()
    }

    override fun toString(): String {
        return "AppHotPatchPackageMeta(versionName=$versionName, versionCode=$versionCode, patchVersion=$patchVersion)"
    }
}
