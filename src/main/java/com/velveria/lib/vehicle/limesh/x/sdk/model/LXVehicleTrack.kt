/*
 * Records one tracking event for a vehicle-control job or for a signal update. Each of the four
 * constructors fills a different subset of fields and sets trackEvent, and any field a constructor
 * skips keeps its declared default. Most setters route through PatchProxy.proxy with this class's
 * changeQuickRedirect and a fixed id, and they skip the write when the redirect reports
 * isSupported. Because the constructors assign through this.x, those setters also run during
 * construction. code, ts and jobJson have plain setters.
 */
package com.velveria.lib.vehicle.limesh.x.sdk.model

import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy

class LXVehicleTrack {
    /**
     * Typed Any, so the done payload can be any object; the initializer writes the backing field
     * directly and does not go through the setter.
     */
    var jobJsonDone : Any = ""
        set(value) {
            val redirect = PatchProxy.proxy(
                arrayOf(value) as Array<Any>,
                this,
                changeQuickRedirect,
                false,
                5022629,
                arrayOf<Class<*>?>(
                    Any::class.java
                ),
                Void.TYPE
            )
            if (redirect.isSupported) {
                return
            }
            field = value
        }
    /**
     * Only the map-taking constructor sets this; every other constructor leaves it null.
     */
    var jobJson : HashMap<String, Any> ?= null
    var jobId : String = ""
        set(value) {
            val redirect = PatchProxy.proxy(
                arrayOf(value) as Array<Any>,
                this,
                changeQuickRedirect,
                false,
                5022630,
                arrayOf<Class<*>?>(
                    String::class.java
                ),
                Void.TYPE
            )
            if (redirect.isSupported) {
                return
            }
            field = value
        }
    var sourceId : String = ""
        set(value) {
            val redirect = PatchProxy.proxy(
                arrayOf(value) as Array<Any>,
                this,
                changeQuickRedirect,
                false,
                5022631,
                arrayOf<Class<*>?>(
                    String::class.java
                ),
                Void.TYPE
            )
            if (redirect.isSupported) {
                return
            }
            field = value
        }
    var cmdKey = ""
        set(value) {
            val redirect = PatchProxy.proxy(
                arrayOf(value) as Array<Any>,
                this,
                changeQuickRedirect,
                false,
                5022632,
                arrayOf<Class<*>?>(
                    String::class.java
                ),
                Void.TYPE
            )
            if (redirect.isSupported) {
                return
            }
            field = value
        }
    /**
     * Plain field, set only by the code-taking constructor, and 0 otherwise.
     */
    var code = 0
    var path = ""
        set(value) {
            val redirect = PatchProxy.proxy(
                arrayOf(value) as Array<Any>,
                this,
                changeQuickRedirect,
                false,
                5022634,
                arrayOf<Class<*>?>(
                    String::class.java
                ),
                Void.TYPE
            )
            if (redirect.isSupported) {
                return
            }
            field = value
        }
    /**
     * Set only by the signal constructor.
     */
    var ts = 0.0
    var value : Any = ""
        set(value) {
            val redirect = PatchProxy.proxy(
                arrayOf(value) as Array<Any>,
                this,
                changeQuickRedirect,
                false,
                5022635,
                arrayOf<Class<*>?>(
                    Any::class.java
                ),
                Void.TYPE
            )
            if (redirect.isSupported) {
                return
            }
            field = value
        }

    // 每个构造函数都会重新赋值
    var trackEvent: TrackEvent = TrackEvent.VehicleSend
        set(value) {
            val redirect = PatchProxy.proxy(
                arrayOf(value) as Array<Any>,
                this,
                changeQuickRedirect,
                false,
                5022633,
                arrayOf<Class<*>?>(
                    TrackEvent::class.java
                ),
                Void.TYPE
            )
            if (redirect.isSupported) {
                return
            }
            field = value
        }

    /**
     * Job-completion form, carrying jobJsonDone; path, value, jobJson and code keep their
     * defaults.
     */
    constructor(
        jobId: String,
        cmdKey: String,
        sourceId: String,
        jobJsonDone: Any,
        trackEvent: TrackEvent
    ) {
        this.jobId = jobId
        this.cmdKey = cmdKey
        this.sourceId = sourceId
        this.jobJsonDone = jobJsonDone
        this.trackEvent = trackEvent
    }



    override fun toString(): String {
        val redirect = PatchProxy.proxy(
            emptyArray(),
            this,
            changeQuickRedirect,
            false,
            5022636,
            emptyArray<Class<*>>(),
            String::class.java
        )
        if (redirect.isSupported) {
            return redirect.result as String
        }
        // Leaves out sourceId, code and ts, so events that differ only in those fields print
        // identically.
        return "VehicleTrack(jobJson=$jobJson, jobJsonDone=$jobJsonDone, jobId='$jobId', cmdKey='$cmdKey', trackEvent=$trackEvent, path='$path', value=$value)"
    }


    /**
     * Result-code form; sourceId, jobJsonDone and jobJson stay at their defaults.
     */
    constructor(jobId: String, cmdKey: String, code: Int, trackEvent: TrackEvent) {
        this.jobId = jobId
        this.cmdKey = cmdKey
        this.code = code
        this.trackEvent = trackEvent
    }

    /**
     * Assigns jobJson first through its plain setter, then the proxied fields; a supported
     * redirect on any of those leaves that field at its default while the map is already stored.
     */
    constructor(
        jobId: String,
        cmdKey: String,
        jobJson: HashMap<String, Any>,
        trackEvent: TrackEvent
    ) {
        this.jobJson = jobJson
        this.jobId = jobId
        this.cmdKey = cmdKey
        this.trackEvent = trackEvent
    }



    /**
     * Signal form: jobId, cmdKey and sourceId stay at their declared defaults.
     */
    constructor(path: String, value: Any, ts: Double, trackEvent: TrackEvent) {
        this.path = path
        this.ts = ts
        this.value = value
        this.trackEvent = trackEvent
    }


    /**
     * Shared by every proxied setter and by toString of this class, and it starts as null.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
