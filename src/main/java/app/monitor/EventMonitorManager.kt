/*
 * Collects tracking events into per-key buckets held in EventCache and, when an incoming event's
 * key matches the endEventKey of a configured EventModel, builds a URL from that model's router
 * and opens it through AppNavigator. addEvent stamps the event data, appends the event to its
 * bucket, then looks up the first model in EventConfig.configs whose end key matches.
 * handleEndTrack uses eventTriggerType to decide whether to fire, and buildRouterUrl turns each
 * cached bucket into a JSON query parameter. After navigation, models with isEndRemove set drop
 * their objectArrs buckets through removeEvent. Every method first calls PatchProxy.proxy and
 * returns its result instead of running its body when isSupported is true.
 */
package app.monitor

import android.text.TextUtils
import app.buffer.BoundedQueue
import app.buffer.TrackingEvent
import app.router.AppNavigator
import com.jalsania.base.utils.CollectionUtils
import com.velveria.oc.m01.vehicle.util.monitir.model.EventModel
import com.prilania.android.util.java.JsonUtils
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import logging3.AppLogger
import events.EventCache
import events.EventConfig
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl

/**
 * The private constructor means the only instance is the one reached through instance.
 */
class EventMonitorManager private constructor() {
    companion object {
        /**
         * addEvent writes this key into an event's data only when the key is missing, so a
         * timestamp the caller already set is kept.
         */
        const val TIMESTAMP_KEY = "timestamp"
        private const val TAG = "EventMonitorManager"
        /**
         * Each bucket that addEvent creates is constructed with this value.
         */
        private const val MAX_EVENTS = 10

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null;

        /**
         * The proxy runs on every access; otherwise SingletonHolder.manager is returned, and a
         * Kotlin object is initialised once, on its first access.
         */
        val instance: EventMonitorManager get() {
            val proxy = PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 5012851, emptyArray(), EventMonitorManager::class.java)
            return if (proxy.isSupported) {
                proxy.result as EventMonitorManager
            } else SingletonHolder.manager
        }
    }

    private object SingletonHolder {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
        val manager = EventMonitorManager()
    }

    /**
     * Returns false when objectArrs is null or empty, so a trigger-type-1 model without keys never
     * fires. Otherwise it returns true only if EventCache.hasKey holds for every key; for example,
     * keys [a, b] with only a cached gives false.
     */
    private fun allKeysCached(eventModel: EventModel): Boolean {
        val proxy = PatchProxy.proxy(arrayOf(eventModel), this, changeQuickRedirect, false, 5012856, arrayOf<Class<*>>(EventModel::class.java), Boolean::class.javaPrimitiveType)
        if (proxy.isSupported) {
            return proxy.result as Boolean
        }
        val keys = eventModel.objectArrs
        if (keys == null || keys.isEmpty()) {
            return false
        }
        var allCached = true
        for (key in keys) {
            if (!EventCache.hasKey(key)) {
                allCached = false
            }
        }
        return allCached
    }

    /**
     * toHttpUrl throws if router is not a valid http or https URL, and in addEvent's path that
     * exception ends in its catch. Each objectArrs key that has a bucket adds a query parameter
     * whose value is the JSON of that bucket's items; keys without a bucket are skipped.
     */
    private fun buildRouterUrl(eventModel: EventModel): String {
        val proxy = PatchProxy.proxy(arrayOf(eventModel), this, changeQuickRedirect, false, 5012855, arrayOf<Class<*>>(EventModel::class.java), String::class.java)
        if (proxy.isSupported) {
            return proxy.result as String
        }
        val builder: HttpUrl.Builder = eventModel.router.toHttpUrl().newBuilder()
        if (!CollectionUtils.isListEmpty(eventModel.objectArrs)) {
            for (key in eventModel.objectArrs) {
                val bucket = getEventBucket(key)
                bucket?.let {
                    builder.addQueryParameter(key, JsonUtils.toJsonString(bucket.items))
                }
            }
        }
        // The end key is appended after the loop, and addQueryParameter appends rather than
        // replaces, so an end key that is also listed in objectArrs appears twice in the URL.
        val endEventKey = eventModel.endEventKey
        val endTag = getEventBucket(endEventKey)
        endTag?.let {
            builder.addQueryParameter(endEventKey, JsonUtils.toJsonString(endTag.items))
        }
        return builder.toString()
    }

    private fun handleEndTrack(model: EventModel) {
        val proxy = PatchProxy.proxy(arrayOf(model), this, changeQuickRedirect, false, 5012854, arrayOf<Class<*>>(EventModel::class.java), Void.TYPE)
        if (proxy.isSupported) {
            return
        }
        AppLogger.debug(TAG, "handleEndTracker    ")
        // Type 0 fires whenever the end event arrives, and type 1 fires only when all keys are
        // cached; any other value does nothing.
        val eventType = model.eventTriggerType
        if (eventType == 0 || (eventType == 1 && allKeysCached(model))) {
            val routerUrl = buildRouterUrl(model)
            AppLogger.debug(TAG, "getRouterUrl   router1    $routerUrl")
            AppNavigator.openUrl(routerUrl)
            // Cleanup runs only after navigation, so the buckets have already been serialised into
            // the URL before they are removed.
            try {
                //执行完毕清理  endRemove配置true的话。
                if (model.isEndRemove) {
                    for (key in model.objectArrs) {
                        removeEvent(key)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 收集打点事件
     */
    fun addEvent(eventInterface: TrackingEvent) {
        val proxy = PatchProxy.proxy(arrayOf(eventInterface), this, changeQuickRedirect, false, 5012853, arrayOf<Class<*>>(TrackingEvent::class.java), Void.TYPE)
        if (proxy.isSupported) {
            return
        }
        try {
            // Events with an empty or null key are dropped before anything is cached. For the
            // rest, non-empty data without a timestamp gets the current epoch milliseconds, which
            // requires getData() to be a mutable map; empty data is left untouched.
            val key = eventInterface.getKey()
            if (TextUtils.isEmpty(key)) {
                return
            }
            // 先将事件缓存起来
            if (!eventInterface.getData().isEmpty() && !eventInterface.getData().containsKey(TIMESTAMP_KEY)) {
                (eventInterface.getData() as MutableMap<String, Any?>)[TIMESTAMP_KEY] = System.currentTimeMillis()
            }
            AppLogger.debug(TAG, "addEvent key:  $key")
            // A missing bucket is created here, and putBucket stores it back so that the first
            // event for a key registers the new bucket.
            var bucket = EventCache.getBucket(key)
            if (bucket == null) {
                bucket = BoundedQueue(MAX_EVENTS)
            }
            bucket.add(eventInterface)
            EventCache.putBucket(key, bucket)
            val eventConfig = EventConfig.configs
            AppLogger.debug(TAG, "addEvent eventConfig:  " + JsonUtils.toJsonString(eventConfig))
            // The return comes after caching, so events are still stored when no rules are
            // configured.
            if (CollectionUtils.isListEmpty(eventConfig)) {
                return
            }
            // 查找结束事件判断是否需要拼接路由
            val containsEndTrack = eventConfig.firstOrNull { it.endEventKey == key }
            // Only the first config with this end key is handled; later configs that share the
            // same endEventKey are ignored.
            AppLogger.debug(TAG, "containsEndTrack:   $containsEndTrack")
            containsEndTrack?.let {
                handleEndTrack(containsEndTrack)
            }
        } catch (e: Exception) {
            // Exceptions from caching, URL building or navigation are printed and logged here and
            // never reach the caller.
            e.printStackTrace()
            AppLogger.info(TAG, "addEvent exception:  $e}")
        }
    }

    /**
     * 获取事件
     */
    fun getEventBucket(key: String): BoundedQueue<TrackingEvent>? {
        // buildRouterUrl calls this too, so a proxied result also changes which buckets end up in
        // the URL.
        val proxy = PatchProxy.proxy(arrayOf(key), this, changeQuickRedirect, false, 5012857, arrayOf<Class<*>>(String::class.java), BoundedQueue::class.java)
        return if (proxy.isSupported) {
            proxy.result as BoundedQueue<TrackingEvent>?
        } else EventCache.getBucket(key)
    }

    /**
     * 清理所有缓存
     */
    fun clearCache() {
        val proxy = PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 5012859, emptyArray(), Void.TYPE)
        if (proxy.isSupported) {
            return
        }
        try {
            // Removes every bucket, including keys that no current config refers to.
            EventCache.clearAll()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 清理指定事件
     */
    fun removeEvent(key: String) {
        val proxy = PatchProxy.proxy(arrayOf(key), this, changeQuickRedirect, false, 5012858, arrayOf<Class<*>>(String::class.java), Void.TYPE)
        if (proxy.isSupported) {
            return
        }
        try {
            // handleEndTrack calls this for each objectArrs key when isEndRemove is set.
            EventCache.remove(key)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 清理关联事件一条规则
     */
    fun removeEventConfig(eventId: String) {
        val proxy = PatchProxy.proxy(arrayOf(eventId), this, changeQuickRedirect, false, 5012852, arrayOf<Class<*>>(String::class.java), Void.TYPE)
        if (proxy.isSupported) {
            return
        }
        EventConfig.removeConfig(eventId)
    }
}
