/*
 * Holds a vehicle photo response: a nullable list of picture beans, several flags and timestamps,
 * and two insertion-ordered maps that start empty. process is set from topViewProcessed only once,
 * at construction, so it starts false, and later changes to topViewProcessed do not carry over to
 * it.
 */
package com.velveria.lib.vehicle.m.model.res

class VehiclePhotoRes {
    /**
     * pictures : [{"photoUrl":"","thumbnail":"","photoName":"TOP"},{"photoUrl":"","thumbnail":"","photoName":"FRONT"},{"photoUrl":"","thumbnail":"","photoName":"REAR"}]
     * picTime : 1547085894631
     */
    /**
     * 顶视图是否通过图像识别检测(YQ国内有图像识别能力)
     */
    var topViewProcessed : Boolean? = false
    /**
     * 顶视图高清图是否通过图像识别检测(YQ国内有图像识别能力)
     */
    var process: Boolean? = topViewProcessed

    /**
     * 是否允许下载withcache
     * 1:允许下载，2:不允许下载
     */
    var isPermitted = 1

    var picTimestamp: Long = 0
    var takePhotoSupport = 0
    var picTime: String? = null
    /**
     * linkedMapOf keeps insertion order, so iteration follows the order in which keys were added,
     * and the map is never null by default.
     */
    var fileKeys: LinkedHashMap<String, String> = linkedMapOf() //记录obs唯一名称
    var rearviewFoldeds: LinkedHashMap<String, String> = linkedMapOf() //记录obs唯一名称
    var pictures: List<PicturesBean>? = null

    class PicturesBean {
        /**
         * photoUrl :
         * thumbnail :
         * photoName : TOP
         */
        var photoUrl: String? = null
        var photoName: String? = null
        var thumbnail: String? = null
        var rearviewFolded: String? = null
    }
}
