/*
 * Returns the key and data map passed to its constructor, unchanged.
 */
package app.buffer

/**
 * 简单埋点事件实现
 */
class SimpleTrackingEvent(
    private val key: String,
    private val data: Map<String, Any?>,
) : TrackingEvent {

    override fun getKey(): String = key

    override fun getData(): Map<String, Any?> = data
}
