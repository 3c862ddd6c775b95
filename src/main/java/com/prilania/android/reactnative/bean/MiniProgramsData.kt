/*
 * Serializable description of a mini program and its list of versions; each version carries its
 * Android download path, hash, minimum native version and build code as nullable strings.
 */
package com.prilania.android.reactnative.bean

import java.io.Serializable

/**
 * @ClassName:MiniProgramsData
 */
class MiniProgramsData : Serializable {
    var appName: String? = null
    var id: String? = null
    var entryName: String? = null
    var content: String? = null
    var status: String? = null
    var versions: List<VersionsBean>? = null

    class VersionsBean {
        var version: String? = null
        var nativeMinVersion: String? = null
        var downloadPathAndroid: String? = null
        var hashAndroid: String? = null
        var androidMinBuildCode: String? = null
        var status: String? = null
        var id: String? = null

    }

}
