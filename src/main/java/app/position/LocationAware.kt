/*
 * For objects that can supply a Location, or null when they have none.
 */
package app.position

/**
 * 可提供定位信息的接口
 */
interface LocationAware {

    fun getLocation(): Location?
}
