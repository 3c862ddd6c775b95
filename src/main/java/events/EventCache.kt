package events

import app.buffer.BoundedQueue
import app.buffer.TrackingEvent
import java.util.concurrent.ConcurrentHashMap

/**
 * Tracking events kept in memory per event key, each key holding a bounded queue of its latest
 * events.
 */
object EventCache {
    private val buckets = ConcurrentHashMap<String, BoundedQueue<TrackingEvent>>()

    @JvmStatic
    fun hasKey(key: String): Boolean = buckets.containsKey(key)

    @JvmStatic
    fun getBucket(key: String): BoundedQueue<TrackingEvent>? = buckets[key]

    @JvmStatic
    fun putBucket(key: String, bucket: BoundedQueue<TrackingEvent>) {
        buckets[key] = bucket
    }

    @JvmStatic
    fun remove(key: String) {
        buckets.remove(key)
    }

    @JvmStatic
    fun clearAll() {
        buckets.clear()
    }
}
