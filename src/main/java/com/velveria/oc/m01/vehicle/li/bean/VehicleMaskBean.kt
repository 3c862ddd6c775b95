/*
 * Mutable holder of six nullable strings: url, password, scene, fileTag, md5 and loadingImageUrl;
 * toString lists every field.
 */
package com.velveria.oc.m01.vehicle.li.bean

class VehicleMaskBean {
    var url: String? = null
    var password: String? = null
    var scene: String? = null
    var fileTag: String? = null
    var md5: String? = null
    var loadingImageUrl: String? = null

    override fun toString(): String {
        return "VehicleMaskBean(url=$url, password=$password, scene=$scene, fileTag=$fileTag,  md5=$md5, loadingImageUrl=$loadingImageUrl)"
    }
}
