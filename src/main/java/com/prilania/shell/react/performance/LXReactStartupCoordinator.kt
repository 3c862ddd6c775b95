/*
 * Measures React Native page startup by fanning React marker events out to a list of live
 * StartupSession objects. startSession resolves timing config, builds a session and publishes it
 * in a copy-on-write list under a lock. The first session registers the global marker listeners,
 * and remove unregisters them once the list empties. CONTENT_APPEARED markers are timestamped on
 * arrival and handed to sessions on the main thread, while the filtered Fabric markers reach
 * sessions on the thread that logged them. Root-view markers are kept in a weak map so that
 * sessions started later can replay them through flushPendingMarkers.
 */
package com.prilania.shell.react.performance

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.View
import com.facebook.react.ReactRootView
import com.facebook.react.bridge.ReactMarker
import com.facebook.react.bridge.ReactMarkerConstants
import com.prilania.shell.react.wrapper.LXReactBean
import com.prilania.shell.react.wrapper.LXReactPageRegistry
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import com.prilania.shield.base.PatchProxyResult
import java.lang.ref.WeakReference
import java.util.WeakHashMap
import java.util.concurrent.atomic.AtomicReference
import logging.Logger
import rj.ActivationHelper
import tj.StartupConfig

object LXReactStartupCoordinator {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    private const val logTag: String = "LXRNStartup"
    /**
     * Writers replace the whole list under lock, and readers take a snapshot with get() without
     * locking, so a reader never iterates a list that is half updated.
     */
    private val sessions: AtomicReference<List<StartupSession>> = AtomicReference(emptyList())
    /**
     * Guards every read-modify-write of sessions together with listenersRegistered, so the two
     * stay in step.
     */
    private val lock: Any = Any()
    private val mainHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * Keys are weak, so an entry drops out once its marker view is unreachable; the root inside
     * PendingMarker is weak as well.
     */
    private val pendingMarkers: WeakHashMap<View, PendingMarker> = WeakHashMap()
    /**
     * Read and written only inside synchronized(lock), and true exactly while listeners are
     * attached.
     */
    private var listenersRegistered: Boolean = false

    private val markerListener: ReactMarker.MarkerListener = ReactMarker.MarkerListener { name: ReactMarkerConstants, tag: String?, instanceKey: Int ->
        this.onMarker(name, tag, instanceKey)
    }

    private val fabricMarkerListener: ReactMarker.FabricMarkerListener = object : ReactMarker.FabricMarkerListener {
        override fun logFabricMarker(
            name: ReactMarkerConstants,
            tag: String?,
            instanceKey: Int,
            commitNumber: Long
        ) {
            try {
                // Only the eight commit, diff, layout and batch phases in fabricMarkers reach
                // sessions; every other Fabric marker is ignored.
                if (!fabricMarkers.contains(name)) {
                    return
                }
                dispatchToSessions("onFabricMarker") { session ->
                    session.onFabricMarker(name, instanceKey, commitNumber)
                }
            } catch (t: Throwable) {
                Logger.error(logTag, "[RNStartup] logFabricMarker failed", t)
            }
        }
    }

    private val fabricMarkers: Set<ReactMarkerConstants> = setOf(
        ReactMarkerConstants.FABRIC_COMMIT_START,
        ReactMarkerConstants.FABRIC_COMMIT_END,
        ReactMarkerConstants.FABRIC_DIFF_START,
        ReactMarkerConstants.FABRIC_DIFF_END,
        ReactMarkerConstants.FABRIC_LAYOUT_START,
        ReactMarkerConstants.FABRIC_LAYOUT_END,
        ReactMarkerConstants.FABRIC_BATCH_EXECUTION_START,
        ReactMarkerConstants.FABRIC_BATCH_EXECUTION_END
    )

    /**
     * Each session's call is wrapped on its own, so a session that throws is logged with its
     * pageId and the remaining sessions still get the event.
     */
    private fun dispatchToSessions(stage: String, action: (StartupSession) -> Unit) {
        // When PatchProxy.proxy reports isSupported, the call is handled there and the body is
        // skipped; the same guard opens every method here.
        if (PatchProxy.proxy(arrayOf<Any>(stage, action), this, changeQuickRedirect, false, 307009427, arrayOf<Class<*>?>(String::class.java, Function1::class.java), Void.TYPE).isSupported) return

        try {
            for (session in sessions.get()) {
                try {
                    action.invoke(session)
                } catch (t: Throwable) {
                    Logger.error(logTag, "[RNStartup] " + stage + " failed: pageId=" + session.pageId, t)
                }
            }
        } catch (t: Throwable) {
            Logger.error(logTag, "[RNStartup] " + stage + " dispatch failed", t)
        }
    }

    private fun onMarker(name: ReactMarkerConstants, tag: String?, instanceKey: Int) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(
                    name,
                    tag,
                    instanceKey
                ),
                null,
                changeQuickRedirect,
                true,
                307009432,
                arrayOf<Class<*>?>(
                    ReactMarkerConstants::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType
                ),
                Void.TYPE
            ).isSupported
        ) return

        try {
            if (name == ReactMarkerConstants.CONTENT_APPEARED && tag != null) {
                // The time is read on the marker's own thread before any post, so delay in the
                // main looper queue is not added to it.
                val markerTime = SystemClock.uptimeMillis()
                val handler = Runnable { onContentAppeared(tag, instanceKey, markerTime) }
                // Runs inline when already on the main looper and posts otherwise, so sessions
                // always receive content-appeared on the main thread.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    handler.run()
                } else {
                    mainHandler.post(handler)
                }
            }
        } catch (t: Throwable) {
            Logger.error(logTag, "[RNStartup] markerListener failed", t)
        }
    }

    private fun onContentAppeared(tag: String, instanceKey: Int, markerTime: Long) {
        if (PatchProxy.proxy(arrayOf<Any>(tag, instanceKey, markerTime), null, changeQuickRedirect, true, 307009431, arrayOf<Class<*>?>(
                String::class.java,
                Int::class.javaPrimitiveType,
                Long::class.javaPrimitiveType
            ), Void.TYPE).isSupported
        ) return

        try {
            // The snapshot is read once, so sessions added or removed during the loop do not
            // change this pass.
            val snapshot = sessions.get()
            for (session in snapshot) {
                try {
                    session.onContentAppeared(tag, instanceKey, markerTime)
                } catch (t: Throwable) {
                    Logger.error(logTag, "[RNStartup] onContentAppeared failed: pageId=" + session.pageId, t)
                }
            }
        } catch (t: Throwable) {
            Logger.error(logTag, "[RNStartup] " + "onContentAppeared" + " dispatch failed", t)
        }
    }

    fun addPendingMarker(marker: View, root: ReactRootView, timestamp: Long) {
        if (PatchProxy.proxy(arrayOf<Any>(marker, root, timestamp), this, changeQuickRedirect, false, 307009424, arrayOf<Class<*>?>(
                View::class.java,
                ReactRootView::class.java,
                Long::class.javaPrimitiveType
            ), Void.TYPE).isSupported
        ) return

        // Adding the same marker view again replaces its earlier entry. Unlike dispatchToSessions,
        // an exception thrown by a session here reaches the caller and skips the sessions after
        // it.
        pendingMarkers.put(marker, PendingMarker(WeakReference(root), timestamp))
        val snapshot = sessions.get()
        for (session in snapshot) {
            session.onRootViewMarker(root, timestamp)
        }
    }

    fun removePendingMarker(marker: View) {
        if (PatchProxy.proxy(arrayOf<Any>(marker), this, changeQuickRedirect, false, 307009425, arrayOf<Class<*>?>(View::class.java), Void.TYPE).isSupported) return

        pendingMarkers.remove(marker)
    }

    fun flushPendingMarkers(session: StartupSession) {
        if (PatchProxy.proxy(arrayOf<Any>(session), this, changeQuickRedirect, false, 307009426, arrayOf<Class<*>?>(StartupSession::class.java), Void.TYPE).isSupported) return

        // toList() copies the values before looping, and entries whose root has already been
        // collected are skipped.
        for (marker in pendingMarkers.values.toList()) {
            val root: ReactRootView? = marker.root.get()
            if (root != null) {
                session.onRootViewMarker(root, marker.timestamp)
            }
        }
    }

    fun startSession(activity: Activity, bean: LXReactBean, host: LXReactPageRegistry): StartupSession? {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(activity, bean, host), this, changeQuickRedirect, false, 307009428, arrayOf<Class<*>?>(
            Activity::class.java,
            LXReactBean::class.java,
            LXReactPageRegistry::class.java
        ), StartupSession::class.java)
        if (result.isSupported) return result.result as StartupSession?

        val activation = ActivationHelper.currentConfig()
        // When there is no activation config, a default StartupConfig is used, and resolveConfig
        // then normalises its timings.
        val config: StartupConfig = resolveConfig(activation?.startupConfig ?: StartupConfig())

        val diagnosticHelper = CustomMediaErrorMessages.diagnosticProvider()
        val diagnostic: CustomMediaErrorMessages.DiagnosticResult? = diagnosticHelper?.diagnose(bean.bundleName, bean.componentName, bean.pageId)

        // A session is created if either the config is enabled or a diagnostic exists. For
        // example, enabled=false with a non-null diagnostic still starts a session.
        if (!config.enabled && diagnostic == null) {
            Logger.info("LXRNStartup", "[Diag][RNStartup] skip: pageId=" + bean.pageId + ", reason=config_disabled")
            return null
        }

        // ::remove lets the session drop itself from sessions, which can also detach the
        // listeners.
        val session = StartupSession(activity, bean, host, config, diagnostic, ::remove)

        synchronized(lock) {
            val current = sessions.get()
            val toSwallow = ArrayList<StartupSession>()
            for (existing in current) {
                // Only active sessions count here; inactive ones stay in the list untouched.
                if (existing.isActive) {
                    toSwallow.add(existing)
                }
            }

            // Another session is still active: invalidate all of them together with the new one.
            if (!toSwallow.isEmpty()) {
                for (existing in toSwallow) {
                    existing.invalidate()
                }
                session.invalidate()
            }

            // The new session is appended even when it was just invalidated, so it stays listed
            // until remove drops it.
            sessions.set(current + session)
            // Listeners are attached only for the first live session; the flag prevents
            // registering them twice.
            if (!listenersRegistered) {
                ReactMarker.addListener(markerListener)
                ReactMarker.addFabricListener(fabricMarkerListener)
                listenersRegistered = true
            }
        }

        // Called outside the lock and after the session is already in the list, so markers logged
        // during start() can already reach it.
        session.start()
        return session
    }

    private fun resolveConfig(config: StartupConfig): StartupConfig {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(config), this, changeQuickRedirect, false, 307009430, arrayOf<Class<*>?>(StartupConfig::class.java), StartupConfig::class.java)
        if (result.isSupported) return result.result as StartupConfig

        // Worked example: stableDurationMs=0 gives 2000, frameThresholdMs=0 stays 0, and
        // timeoutMs=-5 gives 10000.
        return config.copy(
            // Non-positive values fall back to the default.
            stableDurationMs = config.stableDurationMs.takeIf { it > 0L } ?: 2000L,
            // Negative values fall back to the default.
            frameThresholdMs = config.frameThresholdMs.takeIf { it >= 0L } ?: 16L,
            // Non-positive values fall back to the default.
            timeoutMs = config.timeoutMs.takeIf { it > 0L } ?: 10000L
        )
    }

    private fun remove(session: StartupSession) {
        if (PatchProxy.proxy(arrayOf<Any>(session), this, changeQuickRedirect, false, 307009429, arrayOf<Class<*>?>(StartupSession::class.java), Void.TYPE).isSupported) return

        synchronized(lock) {
            val current = sessions.get()
            val next = ArrayList<StartupSession>()
            for (candidate in current) {
                // Comparison is by identity, so an unknown session leaves the contents unchanged
                // while the list is still replaced by a copy.
                if (candidate !== session) {
                    next.add(candidate)
                }
            }

            sessions.set(next)
            // Listeners are detached when the last session leaves, and the next startSession
            // registers them again.
            if (listenersRegistered && next.isEmpty()) {
                ReactMarker.removeListener(markerListener)
                ReactMarker.removeFabricListener(fabricMarkerListener)
                listenersRegistered = false
            }
        }
    }

    /**
     * The root is weak so that a pending entry does not keep a detached view tree alive; timestamp
     * is replayed unchanged to every session.
     */
    data class PendingMarker(
        val root: WeakReference<ReactRootView>,
        val timestamp: Long
    )
}
