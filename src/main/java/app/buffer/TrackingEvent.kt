/*
 * Events expose a string key and a map of nullable values.
 */
package app.buffer

/**
 * 埋点事件接口
 */
interface TrackingEvent {
    fun getKey(): String
    fun getData(): Map<String, Any?>
}
