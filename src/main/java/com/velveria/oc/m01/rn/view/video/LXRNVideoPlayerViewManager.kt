/*
 * Exposes a native video layout to React Native under the name LXRNVideoPlayer. It turns JS props
 * and commands into calls on RNFeedVideoSurfacePlotLayoutKt. Props arrive through the @ReactProp
 * setters, commands go through receiveCommand to the delegate, and events are registered by name
 * in getExportedCustomDirectEventTypeConstants. Apart from getName and getDelegate, every method
 * first calls PatchProxy with the shared changeQuickRedirect and returns at once if the result is
 * supported. Otherwise it logs, posts a block to the layout, repeats the check inside the block,
 * and touches the layout only if it is still attached when the block runs.
 */
package com.velveria.oc.m01.rn.view.video

import androidx.core.view.ViewCompat
import com.velveria.oc.m01.view.widget.RNFeedVideoSurfacePlotLayoutKt
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.common.MapBuilder
import com.facebook.react.module.annotations.ReactModule
import com.facebook.react.uimanager.SimpleViewManager
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.ViewManagerDelegate
import com.facebook.react.uimanager.annotations.ReactProp
import com.facebook.react.viewmanagers.LXRNVideoPlayerManagerDelegate
import com.facebook.react.viewmanagers.LXRNVideoPlayerManagerInterface
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import com.prilania.shield.base.PatchProxyResult
import logging3.AppLogger
import java.util.HashMap

/**
 * NAME is used by both this annotation and getName, so the JS side must refer to the component as
 * LXRNVideoPlayer. The class is the view manager that creates and drops layouts, and it also
 * implements LXRNVideoPlayerManagerInterface, whose setters and commands are overridden below.
 */
@ReactModule(name = LXRNVideoPlayerViewManager.NAME)
class LXRNVideoPlayerViewManager : SimpleViewManager<RNFeedVideoSurfacePlotLayoutKt>(),
    LXRNVideoPlayerManagerInterface<RNFeedVideoSurfacePlotLayoutKt> {

    /**
     * Created once per manager with this manager passed in, so the delegate and the overrides
     * below work on the same instance. getDelegate and receiveCommand both use this one field.
     */
    private val mDelegate: ViewManagerDelegate<RNFeedVideoSurfacePlotLayoutKt> =
        LXRNVideoPlayerManagerDelegate(this)

    /**
     * Returns the stored delegate rather than building a new one, so every caller gets the same
     * object that receiveCommand forwards to.
     */
    override fun getDelegate(): ViewManagerDelegate<RNFeedVideoSurfacePlotLayoutKt> {
        return mDelegate
    }

    companion object {
        /**
         * Must match the component name used from JS; the ReactModule annotation and getName both
         * read this constant.
         */
        const val NAME = "LXRNVideoPlayer"

        /**
         * Log tag passed to every AppLogger call in this class.
         */
        const val TAG = "LXRNVideoPlayerViewManager"

        /**
         * Shared by all instances through the companion and read by every PatchProxy call below.
         * It starts as null, and this class never assigns it. JvmField makes it a plain static
         * field rather than a getter and setter pair.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Builds the map of direct events that JS can listen to: the base map from super plus five
     * playback events. Each event is keyed by its native name and registered under the same prop
     * name, so onPlayTimeChanged sent from native arrives as the onPlayTimeChanged prop in JS.
     */
    override fun getExportedCustomDirectEventTypeConstants(): Map<String, Any> {
        // The empty arrays mean no arguments and no parameter types. Map::class.java is the return
        // type handed to PatchProxy, and the number is this method's own id, different from the
        // ids used by the other methods.
        val patchResult: PatchProxyResult = PatchProxy.proxy(
            emptyArray<Any?>(),
            this,
            changeQuickRedirect,
            false,
            5002744,
            emptyArray<Class<*>?>(),
            Map::class.java
        )
        // When the result is supported, it replaces the whole map, and neither super nor the five
        // events below are used. The cast throws if that result is null or not a map.
        if (patchResult.isSupported) {
            return patchResult.result as MutableMap<String, Any>
        }
        var export = super.getExportedCustomDirectEventTypeConstants()
        // A null base map is replaced by an empty HashMap, so putAll below always has a target.
        if (export == null) {
            export = HashMap()
        }
        // Each entry pairs a native event name with a one-entry map. For example, onPlayFailed
        // maps to {registrationName: onPlayFailed}.
        val customEvents: MutableMap<String, Any> = MapBuilder.of(
            "onPlayTimeChanged", MapBuilder.of("registrationName", "onPlayTimeChanged"),
            "onPrepareToPlay", MapBuilder.of("registrationName", "onPrepareToPlay"),
            "onReadyToPlay", MapBuilder.of("registrationName", "onReadyToPlay"),
            "onPlayToEnd", MapBuilder.of("registrationName", "onPlayToEnd"),
            "onPlayFailed", MapBuilder.of("registrationName", "onPlayFailed")
        )
        // putAll overwrites any entry from super that has the same key, so these five definitions
        // take precedence over inherited ones.
        export.putAll(customEvents)
        // When super returned a map, that same map object is returned, now holding the added
        // entries.
        return export
    }

    /**
     * Routes a named command and its argument array. After the proxy check it does no work of its
     * own and hands all three values to the delegate.
     */
    override fun receiveCommand(
        view: RNFeedVideoSurfacePlotLayoutKt,
        commandName: String?,
        args: ReadableArray?
    ) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(view, commandName, args),
                this,
                changeQuickRedirect,
                false,
                5002745,
                arrayOf<Class<*>?>(
                    RNFeedVideoSurfacePlotLayoutKt::class.java,
                    String::class.java,
                    ReadableArray::class.java
                ),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        // The delegate holds this manager as the interface it calls into. Handling an unknown
        // command name or null args is left to it.
        mDelegate.receiveCommand(view, commandName, args)
    }

    /**
     * Handles the url prop. The value is logged right away, and the layout update is posted so it
     * runs later on the layout's queue. A null url is passed on unchanged to layout.setUrl.
     */
    @ReactProp(name = "url")
    override fun setUrl(layout: RNFeedVideoSurfacePlotLayoutKt, value: String?) {
        // The outer check runs on the calling thread with this manager and the flag false. If it
        // is supported, nothing is logged or posted.
        if (PatchProxy.proxy(
                arrayOf<Any?>(layout, value),
                this,
                changeQuickRedirect,
                false,
                5002746,
                arrayOf<Class<*>?>(
                    RNFeedVideoSurfacePlotLayoutKt::class.java,
                    String::class.java
                ),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        // The log is written before the post, so it appears even when the posted block later skips
        // the update.
        AppLogger.info(TAG, "setUrl>>value:$value")
        // post defers the block, so by the time it runs the layout may have been detached or
        // dropped.
        layout.post {
            // Inside the block the check repeats with null in place of the manager, true as the
            // flag, and a separate id. A supported result here skips only the layout update,
            // because the log line has already been written.
            if (PatchProxy.proxy(
                    arrayOf<Any?>(layout, value),
                    null,
                    changeQuickRedirect,
                    true,
                    5002765,
                    arrayOf<Class<*>?>(
                        RNFeedVideoSurfacePlotLayoutKt::class.java,
                        String::class.java
                    ),
                    Void.TYPE
                ).isSupported
            ) {
                return@post
            }
            // If the layout is not attached when the block runs, the url is dropped and not
            // retried. Only a later prop update will set it again.
            if (ViewCompat.isAttachedToWindow(layout)) {
                layout.setUrl(value)
            }
        }
    }


    /**
     * Same flow as setUrl, for the speed prop. The float reaches layout.setSpeed with no range
     * check here, so 0 or a negative value is passed on as is.
     */
    @ReactProp(name = "speed")
    override fun setSpeed(layout: RNFeedVideoSurfacePlotLayoutKt, value: Float) {
        // Float::class.javaPrimitiveType names the primitive float type, which matches the unboxed
        // value parameter.
        if (PatchProxy.proxy(
                arrayOf<Any?>(layout, value),
                this,
                changeQuickRedirect,
                false,
                5002747,
                arrayOf<Class<*>?>(
                    RNFeedVideoSurfacePlotLayoutKt::class.java,
                    Float::class.javaPrimitiveType
                ),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        AppLogger.info(TAG, "setSpeed>>$value")
        layout.post {
            if (PatchProxy.proxy(
                    arrayOf<Any?>(layout, value),
                    null,
                    changeQuickRedirect,
                    true,
                    5002766,
                    arrayOf<Class<*>?>(
                        RNFeedVideoSurfacePlotLayoutKt::class.java,
                        Float::class.javaPrimitiveType
                    ),
                    Void.TYPE
                ).isSupported
            ) {
                return@post
            }
            // The same attach rule applies: a speed set while the layout is detached is lost.
            if (ViewCompat.isAttachedToWindow(layout)) {
                layout.setSpeed(value)
            }
        }
    }

    /**
     * The autoPlay prop ends in layout.setAutoPlay, the same layout call that the changeAutoPlay
     * command makes.
     */
    @ReactProp(name = "autoPlay")
    override fun setAutoPlay(layout: RNFeedVideoSurfacePlotLayoutKt, value: Boolean) {
        // PatchProxy receives the boolean as a byte, 1 for true and 0 for false, while the type
        // array still names the primitive boolean. For example, autoPlay true is sent as the byte
        // 1.
        if (PatchProxy.proxy(
                arrayOf<Any?>(layout, (if (value) 1 else 0).toByte()),
                this,
                changeQuickRedirect,
                false,
                5002748,
                arrayOf<Class<*>?>(
                    RNFeedVideoSurfacePlotLayoutKt::class.java,
                    Boolean::class.javaPrimitiveType
                ),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        AppLogger.info(TAG, "setAutoPlay>>:$value")
        layout.post {
            if (PatchProxy.proxy(
                    arrayOf<Any?>(layout, (if (value) 1 else 0).toByte()),
                    null,
                    changeQuickRedirect,
                    true,
                    5002767,
                    arrayOf<Class<*>?>(
                        RNFeedVideoSurfacePlotLayoutKt::class.java,
                        Boolean::class.javaPrimitiveType
                    ),
                    Void.TYPE
                ).isSupported
            ) {
                return@post
            }
            if (ViewCompat.isAttachedToWindow(layout)) {
                layout.setAutoPlay(value)
            }
        }
    }

    /**
     * The loop prop is applied through layout.setLoop under the same post-and-attach rule.
     */
    @ReactProp(name = "loop")
    override fun setLoop(layout: RNFeedVideoSurfacePlotLayoutKt, value: Boolean) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(layout, (if (value) 1 else 0).toByte()),
                this,
                changeQuickRedirect,
                false,
                5002749,
                arrayOf<Class<*>?>(
                    RNFeedVideoSurfacePlotLayoutKt::class.java,
                    Boolean::class.javaPrimitiveType
                ),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        AppLogger.info(TAG, "setLoop:$value")
        layout.post {
            if (PatchProxy.proxy(
                    arrayOf<Any?>(layout, (if (value) 1 else 0).toByte()),
                    null,
                    changeQuickRedirect,
                    true,
                    5002768,
                    arrayOf<Class<*>?>(
                        RNFeedVideoSurfacePlotLayoutKt::class.java,
                        Boolean::class.javaPrimitiveType
                    ), Void.TYPE
                ).isSupported
            ) {
                return@post
            }
            if (ViewCompat.isAttachedToWindow(layout)) {
                layout.setLoop(value)
            }
        }
    }

    /**
     * The muted prop goes to layout.setMuteData, while the changeMuted command below goes to
     * layout.applyMute, so the prop and the command reach different layout methods.
     */
    @ReactProp(name = "muted")
    override fun setMuted(layout: RNFeedVideoSurfacePlotLayoutKt, value: Boolean) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(layout, (if (value) 1 else 0).toByte()),
                this,
                changeQuickRedirect,
                false,
                5002750,
                arrayOf<Class<*>?>(
                    RNFeedVideoSurfacePlotLayoutKt::class.java,
                    Boolean::class.javaPrimitiveType
                ),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        AppLogger.info(TAG, "setMuted:$value")
        layout.post {
            if (PatchProxy.proxy(
                    arrayOf<Any?>(layout, (if (value) 1 else 0).toByte()),
                    null,
                    changeQuickRedirect,
                    true,
                    5002769,
                    arrayOf<Class<*>?>(
                        RNFeedVideoSurfacePlotLayoutKt::class.java,
                        Boolean::class.javaPrimitiveType
                    ),
                    Void.TYPE
                ).isSupported
            ) {
                return@post
            }
            if (ViewCompat.isAttachedToWindow(layout)) {
                layout.setMuteData(value)
            }
        }
    }

    /**
     * The cache prop is written by assigning the layout's cache property rather than by calling a
     * named method. The assignment happens only if the layout is attached when the block runs.
     */
    @ReactProp(name = "cache")
    override fun setCache(layout: RNFeedVideoSurfacePlotLayoutKt, value: Boolean) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(layout, (if (value) 1 else 0).toByte()),
                this,
                changeQuickRedirect,
                false,
                5002751,
                arrayOf<Class<*>?>(
                    RNFeedVideoSurfacePlotLayoutKt::class.java,
                    Boolean::class.javaPrimitiveType
                ),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        AppLogger.info(TAG, "setCache>>:$value")
        layout.post {
            if (PatchProxy.proxy(
                    arrayOf<Any?>(layout, (if (value) 1 else 0).toByte()),
                    null,
                    changeQuickRedirect,
                    true,
                    5002770,
                    arrayOf<Class<*>?>(
                        RNFeedVideoSurfacePlotLayoutKt::class.java,
                        Boolean::class.javaPrimitiveType
                    ),
                    Void.TYPE
                ).isSupported
            ) {
                return@post
            }
            if (ViewCompat.isAttachedToWindow(layout)) {
                layout.cache = value
            }
        }
    }

    /**
     * 生命周期
     */
    override fun onAfterUpdateTransaction(layout: RNFeedVideoSurfacePlotLayoutKt) {
        // React calls this after it applies a batch of props to the view. The setters above post
        // their blocks as they are called, so the block posted here is queued behind them and runs
        // after their updates have had their turn.
        if (PatchProxy.proxy(
                arrayOf<Any?>(layout),
                this,
                changeQuickRedirect,
                false,
                5002753,
                arrayOf<Class<*>?>(RNFeedVideoSurfacePlotLayoutKt::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        // super runs now, before the post, so the base handling completes synchronously while the
        // layout's own hook waits in the queue.
        super.onAfterUpdateTransaction(layout)
        AppLogger.info(TAG, "onAfterUpdateTransaction>>")
        // The layout's hook receives no arguments, so it has to work from whatever the earlier
        // posted blocks have already applied.
        layout.post {
            if (PatchProxy.proxy(
                    arrayOf<Any?>(layout),
                    null,
                    changeQuickRedirect,
                    true,
                    5002772,
                    arrayOf<Class<*>?>(RNFeedVideoSurfacePlotLayoutKt::class.java),
                    Void.TYPE
                ).isSupported
            ) {
                return@post
            }
            if (ViewCompat.isAttachedToWindow(layout)) {
                layout.onAfterUpdateTransaction()
            }
        }
    }

    /**
     * A seek command, reached through the delegate rather than as a prop. It follows the same
     * post-and-attach rule as the setters.
     */
    override fun seekTo(layout: RNFeedVideoSurfacePlotLayoutKt, value: Int) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(layout, value),
                this,
                changeQuickRedirect,
                false,
                5002754,
                arrayOf<Class<*>?>(
                    RNFeedVideoSurfacePlotLayoutKt::class.java,
                    Int::class.javaPrimitiveType
                ),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        AppLogger.info(TAG, "seekTo>>value:$value")
        layout.post {
            if (PatchProxy.proxy(
                    arrayOf<Any?>(layout, value),
                    null,
                    changeQuickRedirect,
                    true,
                    5002773,
                    arrayOf<Class<*>?>(
                        RNFeedVideoSurfacePlotLayoutKt::class.java,
                        Int::class.javaPrimitiveType
                    ),
                    Void.TYPE
                ).isSupported
            ) {
                return@post
            }
            if (ViewCompat.isAttachedToWindow(layout)) {
                // The seek value is an Int passed on as is, with no range check here. It reaches
                // the layout through seekTo as a Long.
                layout.seekTo(value.toLong())
            }
        }
    }


    /**
     * Called for each new React view and builds a fresh layout from the themed context. If the
     * proxy result is supported, that result is returned instead and nothing is logged.
     */
    override fun createViewInstance(reactContext: ThemedReactContext): RNFeedVideoSurfacePlotLayoutKt {
        val patchResult: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(reactContext),
            this,
            changeQuickRedirect,
            false,
            5002742,
            arrayOf<Class<*>?>(ThemedReactContext::class.java),
            RNFeedVideoSurfacePlotLayoutKt::class.java
        )
        if (patchResult.isSupported) {
            // The cast throws if the proxy result is null or not a layout.
            return patchResult.result as RNFeedVideoSurfacePlotLayoutKt
        }
        AppLogger.info(TAG, "createViewInstance LXRNVideoPlayer")
        return RNFeedVideoSurfacePlotLayoutKt(reactContext)
    }

    /**
     * Runs when React removes the view. Unlike the other methods, it calls releaseResources
     * directly instead of posting, so the release happens now. Blocks posted earlier for this
     * layout may still be queued, and they still run their own attach check when their turn comes.
     */
    override fun onDropViewInstance(layout: RNFeedVideoSurfacePlotLayoutKt) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(layout),
                this,
                changeQuickRedirect,
                false,
                5002743,
                arrayOf<Class<*>?>(RNFeedVideoSurfacePlotLayoutKt::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        // super runs first, then the log, then the release. The log includes the layout's hashCode
        // so separate instances can be told apart.
        super.onDropViewInstance(layout)
        AppLogger.info(TAG, "onDropViewInstance ${layout.hashCode()}")
        layout.releaseResources()
    }

    /**
     * This method has no proxy check; it always returns the fixed NAME.
     */
    override fun getName(): String {
        return NAME
    }

    /**
     * The command counterpart of setSpeed, with a nullable layout. With a null layout the safe
     * call skips the post, so only the log line is written.
     */
    override fun changeSpeed(layout: RNFeedVideoSurfacePlotLayoutKt?, value: Float) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(layout, value),
                this,
                changeQuickRedirect,
                false,
                5002755,
                arrayOf<Class<*>?>(
                    RNFeedVideoSurfacePlotLayoutKt::class.java,
                    Float::class.javaPrimitiveType
                ),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        AppLogger.info(TAG, "changeSpeed speed:$value")
        // The block exists only when layout is non-null, so inside it layout can be used as a
        // non-null value.
        layout?.post {
            if (PatchProxy.proxy(
                    arrayOf<Any?>(layout, value),
                    null,
                    changeQuickRedirect,
                    true,
                    5002774,
                    arrayOf<Class<*>?>(
                        RNFeedVideoSurfacePlotLayoutKt::class.java,
                        Float::class.javaPrimitiveType
                    ),
                    Void.TYPE
                ).isSupported
            ) {
                return@post
            }
            if (ViewCompat.isAttachedToWindow(layout)) {
                // Ends in the same layout.setSpeed call as the speed prop, so the command and the
                // prop leave the same state.
                layout.setSpeed(value)
            }
        }
    }

    /**
     * A command route to layout.setAutoPlay. A null or detached layout leads to nothing but the
     * log line.
     */
    override fun changeAutoPlay(layout: RNFeedVideoSurfacePlotLayoutKt?, value: Boolean) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(layout, (if (value) 1 else 0).toByte()),
                this,
                changeQuickRedirect,
                false,
                5002762,
                arrayOf<Class<*>?>(
                    RNFeedVideoSurfacePlotLayoutKt::class.java,
                    Boolean::class.javaPrimitiveType
                ),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        AppLogger.info(TAG, "changeAutoPlay>>:$value")
        layout?.post {
            if (PatchProxy.proxy(
                    arrayOf<Any?>(layout, (if (value) 1 else 0).toByte()),
                    null,
                    changeQuickRedirect,
                    true,
                    5002781,
                    arrayOf<Class<*>?>(
                        RNFeedVideoSurfacePlotLayoutKt::class.java,
                        Boolean::class.javaPrimitiveType
                    ),
                    Void.TYPE
                ).isSupported
            ) {
                return@post
            }
            if (ViewCompat.isAttachedToWindow(layout)) {
                layout.setAutoPlay(value)
            }
        }
    }

    /**
     * A command route to layout.setLoop, under the same null and attach rules as changeAutoPlay.
     */
    override fun changeLoop(layout: RNFeedVideoSurfacePlotLayoutKt?, value: Boolean) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(layout, (if (value) 1 else 0).toByte()),
                this,
                changeQuickRedirect,
                false,
                5002763,
                arrayOf<Class<*>?>(
                    RNFeedVideoSurfacePlotLayoutKt::class.java,
                    Boolean::class.javaPrimitiveType
                ),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        AppLogger.info(TAG, "changeLoop>>:$value")
        layout?.post {
            if (PatchProxy.proxy(
                    arrayOf<Any?>(layout, (if (value) 1 else 0).toByte()),
                    null,
                    changeQuickRedirect,
                    true,
                    5002782,
                    arrayOf<Class<*>?>(
                        RNFeedVideoSurfacePlotLayoutKt::class.java,
                        Boolean::class.javaPrimitiveType
                    ),
                    Void.TYPE
                ).isSupported
            ) {
                return@post
            }
            if (ViewCompat.isAttachedToWindow(layout)) {
                layout.setLoop(value)
            }
        }
    }

    /**
     * The boolean crosses PatchProxy as the byte 1 or 0 here too, in both the outer check and the
     * inner check.
     */
    override fun changeMuted(layout: RNFeedVideoSurfacePlotLayoutKt?, value: Boolean) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(layout, (if (value) 1 else 0).toByte()),
                this,
                changeQuickRedirect,
                false,
                5002761,
                arrayOf<Class<*>?>(
                    RNFeedVideoSurfacePlotLayoutKt::class.java,
                    Boolean::class.javaPrimitiveType
                ),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        AppLogger.info(TAG, "changeMuted>>:$value")
        layout?.post {
            if (PatchProxy.proxy(
                    arrayOf<Any?>(layout, (if (value) 1 else 0).toByte()),
                    null,
                    changeQuickRedirect,
                    true,
                    5002780,
                    arrayOf<Class<*>?>(
                        RNFeedVideoSurfacePlotLayoutKt::class.java,
                        Boolean::class.javaPrimitiveType
                    ),
                    Void.TYPE
                ).isSupported
            ) {
                return@post
            }
            if (ViewCompat.isAttachedToWindow(layout)) {
                // applyMute is the command's own path into the layout, separate from the
                // setMuteData call made by the muted prop.
                layout.applyMute(value)
            }
        }
    }

    /**
     * Resumes playback through layout.resumeVideo. As with the other commands, a null layout or a
     * layout detached at run time leads to nothing but the log line.
     */
    override fun resume(layout: RNFeedVideoSurfacePlotLayoutKt?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(layout),
                this,
                changeQuickRedirect,
                false,
                5002758,
                arrayOf<Class<*>?>(RNFeedVideoSurfacePlotLayoutKt::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        AppLogger.info(TAG, "resume>>")
        layout?.post {
            if (PatchProxy.proxy(
                    arrayOf<Any?>(layout),
                    null,
                    changeQuickRedirect,
                    true,
                    5002777,
                    arrayOf<Class<*>?>(RNFeedVideoSurfacePlotLayoutKt::class.java),
                    Void.TYPE
                ).isSupported
            ) {
                return@post
            }
            if (ViewCompat.isAttachedToWindow(layout)) {
                layout.resumeVideo()
            }
        }
    }

    /**
     * Pauses through layout.pauseVideo under the same null and attach rules.
     */
    override fun pause(layout: RNFeedVideoSurfacePlotLayoutKt?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(layout),
                this,
                changeQuickRedirect,
                false,
                5002757,
                arrayOf<Class<*>?>(RNFeedVideoSurfacePlotLayoutKt::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        AppLogger.info(TAG, "pause>>")
        layout?.post {
            if (PatchProxy.proxy(
                    arrayOf<Any?>(layout),
                    null,
                    changeQuickRedirect,
                    true,
                    5002776,
                    arrayOf<Class<*>?>(RNFeedVideoSurfacePlotLayoutKt::class.java),
                    Void.TYPE
                ).isSupported
            ) {
                return@post
            }
            if (ViewCompat.isAttachedToWindow(layout)) {
                layout.pauseVideo()
            }
        }
    }

    /**
     * Starts playback through layout.playVideo. The call is posted, so it runs after any prop
     * updates that were already queued for this layout.
     */
    override fun play(layout: RNFeedVideoSurfacePlotLayoutKt?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(layout),
                this,
                changeQuickRedirect,
                false,
                5002756,
                arrayOf<Class<*>?>(RNFeedVideoSurfacePlotLayoutKt::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        AppLogger.info(TAG, "play>>")
        layout?.post {
            if (PatchProxy.proxy(
                    arrayOf<Any?>(layout),
                    null,
                    changeQuickRedirect,
                    true,
                    5002775,
                    arrayOf<Class<*>?>(RNFeedVideoSurfacePlotLayoutKt::class.java),
                    Void.TYPE
                ).isSupported
            ) {
                return@post
            }
            if (ViewCompat.isAttachedToWindow(layout)) {
                layout.playVideo()
            }
        }
    }

    /**
     * The stop command ends in layout.releaseVideo rather than in a method named stop, so stopping
     * behaviour is whatever releaseVideo does.
     */
    override fun stop(layout: RNFeedVideoSurfacePlotLayoutKt?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(layout),
                this,
                changeQuickRedirect,
                false,
                5002759,
                arrayOf<Class<*>?>(RNFeedVideoSurfacePlotLayoutKt::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        AppLogger.info(TAG, "stop>>")
        layout?.post {
            if (PatchProxy.proxy(
                    arrayOf<Any?>(layout),
                    null,
                    changeQuickRedirect,
                    true,
                    5002778,
                    arrayOf<Class<*>?>(RNFeedVideoSurfacePlotLayoutKt::class.java),
                    Void.TYPE
                ).isSupported
            ) {
                return@post
            }
            if (ViewCompat.isAttachedToWindow(layout)) {
                layout.releaseVideo()
            }
        }
    }

    /**
     * Restarts playback through layout.replayVideo, posted and checked for attachment like the
     * other commands.
     */
    override fun replay(layout: RNFeedVideoSurfacePlotLayoutKt?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(layout),
                this,
                changeQuickRedirect,
                false,
                5002760,
                arrayOf<Class<*>?>(RNFeedVideoSurfacePlotLayoutKt::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        AppLogger.info(TAG, "replay>>")
        layout?.post {
            if (PatchProxy.proxy(
                    arrayOf<Any?>(layout),
                    null,
                    changeQuickRedirect,
                    true,
                    5002779,
                    arrayOf<Class<*>?>(RNFeedVideoSurfacePlotLayoutKt::class.java),
                    Void.TYPE
                ).isSupported
            ) {
                return@post
            }
            if (ViewCompat.isAttachedToWindow(layout)) {
                layout.replayVideo()
            }
        }
    }

    /**
     * The resizeMode prop calls layout.setResizeMode, while the changeResizeMode command below
     * calls layout.changeResizeMode, so the two routes reach different layout methods. A null
     * string is passed on in both cases.
     */
    @ReactProp(name = "resizeMode")
    override fun setResizeMode(layout: RNFeedVideoSurfacePlotLayoutKt, value: String?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(layout, value),
                this,
                changeQuickRedirect,
                false,
                5002752,
                arrayOf<Class<*>?>(
                    RNFeedVideoSurfacePlotLayoutKt::class.java,
                    String::class.java
                ),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        AppLogger.info(TAG, "setResizeMode>>:$value")
        layout.post {
            if (PatchProxy.proxy(
                    arrayOf<Any?>(layout, value),
                    null,
                    changeQuickRedirect,
                    true,
                    5002771,
                    arrayOf<Class<*>?>(
                        RNFeedVideoSurfacePlotLayoutKt::class.java,
                        String::class.java
                    ),
                    Void.TYPE
                ).isSupported
            ) {
                return@post
            }
            if (ViewCompat.isAttachedToWindow(layout)) {
                layout.setResizeMode(value)
            }
        }
    }

    /**
     * The command route for resize mode. With a null layout only the log line is written, and with
     * a detached layout the posted block does nothing.
     */
    override fun changeResizeMode(layout: RNFeedVideoSurfacePlotLayoutKt?, value: String?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(layout, value),
                this,
                changeQuickRedirect,
                false,
                5002764,
                arrayOf<Class<*>?>(
                    RNFeedVideoSurfacePlotLayoutKt::class.java,
                    String::class.java
                ),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        AppLogger.info(TAG, "changeResizeMode>>:$value")
        layout?.post {
            if (PatchProxy.proxy(
                    arrayOf<Any?>(layout, value),
                    null,
                    changeQuickRedirect,
                    true,
                    5002783,
                    arrayOf<Class<*>?>(
                        RNFeedVideoSurfacePlotLayoutKt::class.java,
                        String::class.java
                    ),
                    Void.TYPE
                ).isSupported
            ) {
                return@post
            }
            if (ViewCompat.isAttachedToWindow(layout)) {
                layout.changeResizeMode(value)
            }
        }
    }
}
