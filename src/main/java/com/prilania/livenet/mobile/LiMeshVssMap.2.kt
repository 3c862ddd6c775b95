/*
 * Wraps an NdnVssMap so Kotlin callers can set a subscription universe and write values through
 * template paths, either by suspending or by passing a Callback2. Every callback overload first
 * asks PatchProxy, passing the shared changeQuickRedirect. When the returned result isSupported,
 * its Job is returned and nothing else runs. Otherwise the overload hands its matching suspending
 * call to launchWithCallback and returns that Job. The suspending setTemplate checks its
 * arguments, converts auth, value and meta through Converters, and forwards them to
 * ndnVssMap.setByTemplatePath.
 */
package com.prilania.livenet.mobile

import com.prilania.livenet.mobile.ffi.NdnVssMap
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.Job

@Suppress("TooManyFunctions")
class LiMeshVssMap(private val ndnVssMap: NdnVssMap) {

    private val counter: AtomicLong = AtomicLong()

    /**
     * Callback variant of the suspending [setSubscriptionUniverse]; the result is delivered to [callback].
     */
    @Suppress("UNCHECKED_CAST")
    fun setSubscriptionUniverse(paths: List<String>, callback: Callback2<Unit>): Job {
        // The arguments and their declared classes go in as two parallel arrays in the same order,
        // so a new parameter must be added to both arrays at the same position.
        val _patchProxy = PatchProxy.proxy(arrayOf<Any?>(paths, callback), this, changeQuickRedirect, false, 307017845, arrayOf<Class<*>>(List::class.java, Callback2::class.java), Job::class.java)
        if (_patchProxy.isSupported) {
            return _patchProxy.result as Job
        }
        return launchWithCallback(callback) {
            setSubscriptionUniverse(paths)
        }
    }

    /**
     * Callback variant of the suspending [setTemplate] without meta data and with the default timeout.
     */
    @Suppress("UNCHECKED_CAST")
    fun setTemplate(
        auth: LiMeshAuth,
        templatePath: String,
        keyVars: Map<String, String>,
        value: Any,
        callback: Callback2<Unit>,
    ): Job {
        val _patchProxy = PatchProxy.proxy(arrayOf<Any?>(auth, templatePath, keyVars, value, callback), this, changeQuickRedirect, false, 307017870, arrayOf<Class<*>>(LiMeshAuth::class.java, String::class.java, Map::class.java, Any::class.java, Callback2::class.java), Job::class.java)
        if (_patchProxy.isSupported) {
            return _patchProxy.result as Job
        }
        return launchWithCallback(callback) {
            // Passing null for meta leaves it out, and timeoutMs keeps its default of 0L, so this
            // overload acts like the meta overload called with a null meta.
            setTemplate(auth, templatePath, keyVars, value, null)
        }
    }

    /**
     * Callback variant of the suspending [setTemplate] with optional meta data and the default timeout.
     */
    @Suppress("UNCHECKED_CAST")
    fun setTemplate(
        auth: LiMeshAuth,
        templatePath: String,
        keyVars: Map<String, String>,
        value: Any,
        meta: Map<String, String>?,
        callback: Callback2<Unit>,
    ): Job {
        val _patchProxy = PatchProxy.proxy(arrayOf<Any?>(auth, templatePath, keyVars, value, meta, callback), this, changeQuickRedirect, false, 307017875, arrayOf<Class<*>>(LiMeshAuth::class.java, String::class.java, Map::class.java, Any::class.java, Map::class.java, Callback2::class.java), Job::class.java)
        if (_patchProxy.isSupported) {
            return _patchProxy.result as Job
        }
        return launchWithCallback(callback) {
            setTemplate(auth, templatePath, keyVars, value, meta)
        }
    }

    /**
     * Writes [value] to the node addressed by [templatePath] with its key variables filled from [keyVars].
     *
     * @throws IllegalArgumentException if [templatePath] is blank or [keyVars] is empty
     */
    suspend fun setTemplate(
        auth: LiMeshAuth,
        templatePath: String,
        keyVars: Map<String, String>,
        value: Any,
        meta: Map<String, String>?,
        timeoutMs: Long = 0L,
    ) {
        // Both checks run before any conversion. A blank path such as "  " or an empty keyVars map
        // throws IllegalArgumentException, and nothing reaches ndnVssMap.
        if (templatePath.isBlank()) {
            throw IllegalArgumentException("templatePath must not be blank")
        }
        if (keyVars.isEmpty()) {
            throw IllegalArgumentException("keyVars must not be empty")
        }
        // meta stays null when it is absent instead of becoming an empty map. timeoutMs is
        // reinterpreted as unsigned, so the default 0L becomes 0u and 5000L becomes 5000u.
        ndnVssMap.setByTemplatePath(
            Converters.toAuth(auth),
            templatePath,
            keyVars,
            Converters.toValue(value),
            meta?.let(Converters::toStringMap),
            timeoutMs.toULong()
        )
    }

    /**
     * Callback variant of the suspending [setTemplate] with optional meta data and an explicit timeout.
     */
    @Suppress("UNCHECKED_CAST")
    fun setTemplate(
        auth: LiMeshAuth,
        templatePath: String,
        keyVars: Map<String, String>,
        value: Any,
        meta: Map<String, String>?,
        timeoutMs: Long,
        callback: Callback2<Unit>,
    ): Job {
        val _patchProxy = PatchProxy.proxy(arrayOf<Any?>(auth, templatePath, keyVars, value, meta, timeoutMs, callback), this, changeQuickRedirect, false, 307017869, arrayOf<Class<*>>(LiMeshAuth::class.java, String::class.java, Map::class.java, Any::class.java, Map::class.java, Long::class.java, Callback2::class.java), Job::class.java)
        if (_patchProxy.isSupported) {
            return _patchProxy.result as Job
        }
        return launchWithCallback(callback) {
            // This is the only callback overload that forwards the caller's timeoutMs; the others
            // leave the 0L default in place.
            setTemplate(auth, templatePath, keyVars, value, meta, timeoutMs)
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
