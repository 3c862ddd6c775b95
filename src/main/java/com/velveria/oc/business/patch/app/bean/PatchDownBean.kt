/*
 * Describes a patch download by its url, md5, version name, version code and patch version;
 * invalidBean returns true as soon as any one of the five is null or empty.
 */
package com.velveria.oc.business.patch.app.bean

class PatchDownBean {

    var url: String? = null
    var md5: String? = null
    var versionName: String? = null
    var versionCode: String? = null
    var patchVersion: String? = null

    fun invalidBean(): Boolean {
        return url.isNullOrEmpty() || md5.isNullOrEmpty() || versionName.isNullOrEmpty() || versionCode.isNullOrEmpty() || patchVersion.isNullOrEmpty()
    }

    override fun toString(): String {
        return "PatchDownBean(url=$url, md5=$md5, versionName=$versionName, versionCode=$versionCode, patchVersion=$patchVersion)"
    }
}
