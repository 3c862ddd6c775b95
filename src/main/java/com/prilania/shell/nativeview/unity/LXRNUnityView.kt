/*
 * Hosts a UnityPlayer obtained from LiUnityPlayerManager inside a React Native view, reparenting
 * it into itself, and drives scene loading from resource props. Every prop setter posts
 * prepareResourcesIfNeeded, which builds a signature from the props and, when it changes, rotates
 * requestId, claims the process-wide owner slot and asks UnityResourceStore for the scene
 * artifact. The artifact path waits in pendingScenePath until the view has a nonzero size and
 * still parents the player, then goes to the shared UnitySceneLoadQueue. Unity messages come
 * through dispatchUnityEvent, which completes queued loads and forwards each message to the
 * current owner. Callbacks from abandoned requests are dropped by comparing requestId and
 * ownership, and release() hands the player back to the manager.
 */
package com.prilania.shell.nativeview.unity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import com.facebook.react.uimanager.ThemedReactContext
import com.prilania.shell.nativeview.R
import com.unity3d.player.UnityPlayer
import java.lang.ref.WeakReference
import java.util.UUID
import kotlin.math.abs
import qe.Callback2
import logging.Logger

class LXRNUnityView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    /**
     * Companion state is shared by all instances: one main-thread handler, one owner slot and one
     * scene load queue, so at most one view is the active owner at any time.
     */
    companion object {
        private const val TAG = "LXRNUnityView"

        /**
         * Unity events are posted here so they run on the main thread, in order with the view
         * callbacks that change the same fields.
         */
        private val unityHandler = Handler(Looper.getMainLooper())
        /**
         * Held weakly, so a discarded view is not kept reachable through the owner slot.
         */
        private var activeOwner = WeakReference<LXRNUnityView?>(null)

        /**
         * Returns the previous owner so the caller can cancel and pause it. It returns the same
         * view when that view already owned the slot, which callers filter out.
         */
        @Synchronized
        private fun claimOwnership(view: LXRNUnityView): LXRNUnityView? {
            val previous = activeOwner.get()
            activeOwner = WeakReference(view)
            return previous
        }

        /**
         * Clears the slot only when the given view is the current owner, so a view that already
         * lost ownership cannot wipe a newer owner's claim.
         */
        @Synchronized
        private fun releaseOwnership(view: LXRNUnityView): Boolean {
            if (activeOwner.get() !== view) {
                return false
            }
            activeOwner.clear()
            return true
        }

        @Synchronized
        internal fun activeView(): LXRNUnityView? = activeOwner.get()

        /**
         * A message such as "SceneLoader:loaded:/a/b|Main" completes the queued load for
         * "/a/b|Main" before any view sees it. The message then goes to whichever view is active
         * when the post runs, not when the message arrived.
         */
        internal fun dispatchUnityEvent(message: String?) {
            unityHandler.post {
                if (message != null && message.startsWith("SceneLoader:loaded:")) {
                    sceneLoads.complete(message.substringAfter("SceneLoader:loaded:"))
                }
                activeView()?.onUnityEvent(message)
            }
        }

        /**
         * Loads and unloads are sent to the Unity object "Light". onReady reaches the active view
         * only if it is not released and its requestId still equals the id the load was queued
         * under, so a completion for an abandoned request does nothing.
         */
        private val sceneLoads = UnitySceneLoadQueue(
            load = { path -> UnityPlayer.UnitySendMessage("Light", "LoadScene", path) },
            unload = { path -> UnityPlayer.UnitySendMessage("Light", "UnLoadScene", path) },
            onReady = { requestId -> activeView()?.takeIf { !it.released && it.requestId == requestId }?.onSceneReady() })

        internal fun resetSceneLoads() {
            sceneLoads.reset()
        }
    }

    /**
     * unityEventListener receives every non-null Unity message. onLoadStateChange receives the
     * requestId, a phase of "base", "scene" or "engine", and the state.
     */
    internal var unityEventListener: ((String) -> Unit)? = null
    internal var onLoadStateChange:
            ((String, String, UnityResourceState) -> Unit)? = null

    /**
     * Stays non-null from setup until release even after another view takes the player, which is
     * why ownsUnityPlayer checks the parent instead.
     */
    private var unityPlayer: UnityPlayer? = null
    private var mUnityActivity: Activity? = null
    /**
     * Set only by onSceneReady for the current request. It gates sendControlCommand and whether
     * pause() pauses immediately.
     */
    private var isUnityLoaded: Boolean = false
    private var playerPause: Boolean = false
    /**
     * Never assigned here, so it stays 0 and any horizontal move that is larger than the vertical
     * one starts a drag.
     */
    private var mDefaultGutterSize: Int = 0
    /**
     * One-way flag: once set, setup, preparation and the lifecycle hooks stop touching the player.
     */
    private var released: Boolean = false

    private var downloadBaseResource: Boolean = false
    private var baseResourceUrl: String = ""
    private var baseResourceChecksum: String = ""
    private var sceneResourceUrl: String = ""
    private var sceneResourceChecksum: String = ""
    private var sceneName: String = ""
    private var resourceRevision: String = ""
    private var forceResourceDownload: Boolean = false
    /**
     * Empty means no request is active. Clearing it forces the next preparation to start over even
     * if the props are unchanged.
     */
    private var activeResourceSignature = ""
    /**
     * Regenerated for every new signature, reset or cache clear. Async callbacks compare against
     * it to discard stale results.
     */
    private var requestId = ""
    /**
     * Holds "entryPath|sceneName" until the view is laid out and owns the player.
     */
    private var pendingScenePath = ""
    private var activeSceneSource = "remote"

    /**
     * Tries to attach the player right away. If no Activity is available yet, prepareScene retries
     * the setup later.
     */
    init {
        Logger.debug(TAG, "LXRNUnityView init")

        setupUnityPlayer()
    }

    /**
     * Resumes the player on touch down and replays the event on Unity's GL thread through the
     * private queueGLThreadEvent method. A copy is used because the framework recycles the
     * original after dispatch, and the copy is recycled once Unity has consumed it. Any reflection
     * failure is only logged.
     */
    private fun eventResume(event: MotionEvent) {
        try {
            val unityPlayer = unityPlayer
            if (unityPlayer != null && !released && unityPlayer.parent == this) {
                unityPlayer.resume()
                // Forward the touch to Unity on its GL thread.
                val unityEventMethod =
                    unityPlayer.javaClass.getDeclaredMethod(
                        "queueGLThreadEvent",
                        Runnable::class.java
                    )
                unityEventMethod.setAccessible(true)
                val eventCopy = MotionEvent.obtain(event)
                try {
                    unityEventMethod.invoke(unityPlayer, Runnable {
                        unityPlayer.onTouchEvent(eventCopy)
                        eventCopy.recycle()
                    })
                } catch (e: Exception) {
                    eventCopy.recycle()
                    throw e
                }
            }
        } catch (e: Exception) {
            Logger.error(TAG, "eventResume error: ${e.message}")
        }
    }

    /**
     * Depth-first search that returns the first SurfaceView found, or null if the subtree has
     * none.
     */
    private fun findSurfaceView(view: View?): SurfaceView? {
        if (view is SurfaceView) {
            return view
        }
        if (view is ViewGroup) {
            for (index in 0 until view.childCount) {
                val surfaceView = findSurfaceView(view.getChildAt(index))
                if (surfaceView != null) {
                    return surfaceView
                }
            }
        }
        return null
    }

    /**
     * Posted to this view's queue for each render callback. It runs only while this view is the
     * loaded, parenting owner, hides Unity's preserved content and reapplies the surface mirror.
     */
    private fun handleCameraRenderFrameCallback() {
        post {
            val unityPlayer = unityPlayer
            if (unityPlayer != null && !released && isUnityLoaded && activeView() === this && ownsUnityPlayer()) {
                try {
                    UnityPlayer::class.java
                        .getDeclaredMethod("hidePreservedContent")
                        .apply { isAccessible = true }
                        .invoke(unityPlayer)
                } catch (e: Exception) {
                    Logger.error(TAG, "Unable to clear Unity preserved content: ${e.message}")
                }
                syncUnitySurfaceMirror()
            }
        }
    }

    /**
     * Called from the artifact callback, onAttachedToWindow and onSizeChanged, so whichever of
     * path, size and ownership arrives last triggers the load. The path is cleared before the
     * request so it is sent only once.
     */
    private fun loadPendingSceneIfPossible() {
        val scenePath = pendingScenePath
        if (scenePath.isBlank() || width <= 0 || height <= 0 || !ownsUnityPlayer()) {
            return
        }
        pendingScenePath = ""
        notifyLoadState("engine", UnityResourceState("loadingScene", activeSceneSource, 100.0))
        unityPlayer?.resume()
        sceneLoads.request(requestId, scenePath)
    }

    private fun notifyLoadState(phase: String, state: UnityResourceState) {
        onLoadStateChange?.invoke(requestId, phase, state)
    }

    /**
     * Marks the scene loaded, reports ready, applies render settings, shows the player and asks
     * Unity for camera render callbacks. A pause requested while loading is applied here, because
     * pause() skips pausing until isUnityLoaded is true.
     */
    private fun onSceneReady() {
        isUnityLoaded = true
        notifyLoadState("engine", UnityResourceState("ready", activeSceneSource, 100.0))
        sceneReady()
        LiUnityPlayerManager.getInstance().show()
        sendControl("LXAPP_APIcontrol", "SetMainCameraRenderCountCallback", "10")
        if (playerPause) {
            unityPlayer?.pause()
        }
    }

    private fun ownsUnityPlayer(): Boolean = unityPlayer?.parent === this

    /**
     * Does nothing once released. A blank scene URL tears down any active request.
     */
    private fun prepareResourcesIfNeeded() {
        if (released) {
            return
        }
        if (sceneResourceUrl.isBlank()) {
            resetResourceRequest()
            return
        }

        // With url "u", checksum "c", scene "S" and all other props at their defaults, the
        // signature is "false|||u|c|S||false".
        val nextSignature = listOf(
            downloadBaseResource,
            baseResourceUrl,
            baseResourceChecksum,
            sceneResourceUrl,
            sceneResourceChecksum,
            sceneName,
            resourceRevision,
            forceResourceDownload
        ).joinToString("|")
        // Unchanged props return here, so several setters each posting a preparation start only
        // one request.
        if (nextSignature == activeResourceSignature) {
            return
        }

        // A new request cancels the old queued load, forgets any pending path and takes a fresh
        // requestId, so results for the earlier id are ignored.
        activeResourceSignature = nextSignature
        sceneLoads.cancel(requestId)
        pendingScenePath = ""
        isUnityLoaded = false
        requestId = UUID.randomUUID().toString()

        // An incomplete configuration gives up ownership and reports failure without loading.
        if (sceneResourceChecksum.isBlank() || sceneName.isBlank()) {
            resetOwnedScene()
            notifyLoadState(
                "scene",
                UnityResourceState(
                    state = "failed",
                    errorCode = "INVALID_SCENE_RESOURCE_CONFIG",
                    errorMessage = "Scene resource checksum or scene name is empty"
                )
            )
            return
        }

        if (downloadBaseResource) {
            resetOwnedScene()
            notifyLoadState(
                "base",
                UnityResourceState(
                    state = "failed",
                    errorCode = "EXTERNAL_BASE_RESOURCE_UNSUPPORTED",
                    errorMessage = "Android Unity base resources are packaged in the Unity module"
                )
            )
            return
        }

        // Captured before the async work so prepareScene's callbacks can tell whether this request
        // is still current.
        val pendingRequestId = requestId
        // The previous owner loses its queued load and pending path and is paused if it still
        // parents the player. Its signature is kept, which is why onAttachedToWindow and
        // pause(false) re-prepare a view that is no longer active.
        claimOwnership(this)?.takeIf { it !== this }?.let { previous ->
            sceneLoads.cancel(previous.requestId)
            previous.pendingScenePath = ""
            previous.isUnityLoaded = false
            previous.unityPlayer?.takeIf { it.parent === previous }?.pause()
        }
        notifyLoadState("base", UnityResourceState("ready", "bundled", 100.0))
        prepareScene(pendingRequestId, "bundled")
    }

    /**
     * Fails early when no Activity is available for the player. Progress updates and results apply
     * only while requestId matches and this view is still the owner, and a successful artifact is
     * stored and loaded when possible.
     */
    private fun prepareScene(expectedRequestId: String, source: String) {
        if (!setupUnityPlayer()) {
            notifyLoadState(
                "engine",
                UnityResourceState(
                    state = "failed",
                    source = "runtime",
                    errorCode = "UNITY_ACTIVITY_UNAVAILABLE",
                    errorMessage = "Unity requires an active Activity"
                )
            )
            return
        }
        notifyLoadState("engine", UnityResourceState("startingEngine", source, 100.0))
        UnityResourceStore.prepare(
            temporaryRoot = context.cacheDir,
            resourceType = "scene",
            url = sceneResourceUrl,
            checksum = sceneResourceChecksum,
            preview = forceResourceDownload,
            onState = { state ->
                if (requestId == expectedRequestId && activeView() === this) {
                    notifyLoadState("scene", state)
                }
            },
            completion = { result ->
                if (requestId != expectedRequestId || activeView() !== this) {
                    return@prepare
                }
                result.onSuccess { artifact ->
                    pendingScenePath = artifact.entryPath + "|" + sceneName
                    activeSceneSource = artifact.source
                    loadPendingSceneIfPossible()
                }
            })
    }

    /**
     * Always clears the pending path. Only the current owner also cancels its queued load, pauses
     * the player if it parents it and gives up ownership.
     */
    private fun resetOwnedScene() {
        pendingScenePath = ""
        if (activeView() !== this) {
            return
        }
        sceneLoads.cancel(requestId)
        isUnityLoaded = false
        unityPlayer?.takeIf { it.parent === this }?.pause()
        releaseOwnership(this)
    }

    /**
     * A no-op when no request is active. Otherwise it releases the scene and rotates requestId so
     * in-flight callbacks are dropped.
     */
    private fun resetResourceRequest() {
        if (activeResourceSignature.isBlank()) {
            return
        }
        activeResourceSignature = ""
        resetOwnedScene()
        requestId = UUID.randomUUID().toString()
    }

    private fun sceneReady() {
        sendControl("LXAPP_APIcontrol", "SetMSAA", "4")
        sendControl("LXAPP_APIcontrol", "SetCamRoatatespeed", "500")
    }

    /**
     * Posting defers preparation until after the current setter returns, so props set together are
     * seen together.
     */
    private fun scheduleResourcePreparation() {
        post { prepareResourcesIfNeeded() }
    }

    private fun sendControl(gameObject: String, methodName: String, message: String) {
        Logger.debug(TAG, "sendControl:$gameObject:$methodName:$message")
        UnityPlayer.UnitySendMessage(gameObject, methodName, message)
    }

    /**
     * The listener always returns false, so Unity still receives every event. A down event blocks
     * parent interception, and a move keeps the block only once a horizontal drag is detected,
     * otherwise the parent may intercept. Up or cancel ends the drag.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun setupTouchHandler(unityPlayer: UnityPlayer) {
        unityPlayer.setOnTouchListener(object : OnTouchListener {
            override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
                when (motionEvent.action) {
                    MotionEvent.ACTION_DOWN -> {
                        this@LXRNUnityView.eventResume(motionEvent)
                        view.parent.requestDisallowInterceptTouchEvent(true)
                        mLastMotionX = motionEvent.x
                        mLastMotionY = motionEvent.y
                    }

                    MotionEvent.ACTION_MOVE -> {
                        if (!mIsBeingDragged) {
                            val x = motionEvent.x
                            val abs = abs(x - mLastMotionX)
                            val y = motionEvent.y
                            val abs2 = abs(y - mLastMotionY)
                            mLastMotionX = x
                            mLastMotionY = y
                            // With the gutter at 0, a move of dx 12 and dy 3 starts a drag, while
                            // dx 2 and dy 9 lets the parent intercept.
                            if (abs > this@LXRNUnityView.mDefaultGutterSize.toFloat() && abs > abs2) {
                                mIsBeingDragged = true
                                view.parent.requestDisallowInterceptTouchEvent(true)
                            }
                        }
                        if (mIsBeingDragged) {
                            view.parent.requestDisallowInterceptTouchEvent(true)
                        } else {
                            view.parent.requestDisallowInterceptTouchEvent(false)
                        }
                    }

                    MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                        mIsBeingDragged = false
                        view.parent.requestDisallowInterceptTouchEvent(false)
                    }
                }
                return false
            }

            // Per-listener tracking of the last touch position and whether a horizontal drag is in
            // progress.
            private var mLastMotionX = 0f

            private var mLastMotionY = 0f

            private var mIsBeingDragged = false
        })
    }

    /**
     * Idempotent: it returns whether a player exists and does nothing after release. It needs a
     * ThemedReactContext with a current Activity.
     */
    private fun setupUnityPlayer(): Boolean {
        if (this.unityPlayer != null || released) {
            return this.unityPlayer != null
        }

        val reactContext = context as? ThemedReactContext
        val currentActivity = reactContext?.getCurrentActivity()
        this.mUnityActivity = currentActivity

        if (currentActivity == null) {
            Logger.error(TAG, "setupUnityPlayer failed: activity is null")
            return false
        }

        val player = LiUnityPlayerManager.getInstance().take(this.mUnityActivity!!)
        // The player may still sit in another host, possibly another LXRNUnityView, so it is
        // detached first and then made to fill this view.
        val parent = player.parent
        if (parent is ViewGroup) {
            parent.removeView(player)
        }
        player.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        this.addView(player)
        // When Unity adds a child to the player while this view parents it and has a size, the
        // player is measured and laid out to this view's exact bounds.
        player.setOnHierarchyChangeListener(object : OnHierarchyChangeListener {
            override fun onChildViewAdded(parent: View?, child: View?) {
                // Keep UnityPlayer laid out to this view's current bounds.
                if (released) return
                val host = this@LXRNUnityView
                val attached = player.parent === host
                if (!attached || host.width <= 0 || host.height <= 0) {
                    return
                }

                player.measure(
                    MeasureSpec.makeMeasureSpec(host.width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(host.height, MeasureSpec.EXACTLY)
                )
                player.layout(0, 0, host.width, host.height)
            }

            override fun onChildViewRemoved(parent: View?, child: View?) {}
        })
        syncUnitySurfaceMirror(player)
        setupTouchHandler(player)
        unityPlayer = player
        return true
    }

    /**
     * Applies only when the resource flag is on and Callback2's language starts with "ar". mirrorX
     * is always true, and the change needs API 26 or later.
     */
    private fun syncUnitySurfaceMirror(unityPlayer: UnityPlayer? = this.unityPlayer) {
        if (!resources.getBoolean(R.bool.lx_nativeview_unity_surface_mirror_enabled)) return
        if (!Callback2.getLanguage().startsWith("ar") || unityPlayer == null) return
        val mirrorX = true
        val surfaceView = findSurfaceView(unityPlayer)
        if (surfaceView != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Posted to the SurfaceView's queue, and skipped if its surface is not yet valid.
            surfaceView.post {
                val surface = surfaceView.holder.surface
                if (surface.isValid && !UnitySurfaceTransform.setMirrorX(surface, mirrorX)) {
                    Logger.warn(TAG, "Unable to update Unity surface mirror")
                }
            }
        }
    }

    /**
     * Requires both URL and checksum. It drops ownership, clears the signature so the next
     * preparation reloads, and rotates requestId so a late clear result is ignored if another
     * request started meanwhile or the view was released.
     */
    fun clearResourceCache() {
        if (sceneResourceUrl.isBlank() || sceneResourceChecksum.isBlank()) {
            notifyLoadState(
                "scene",
                UnityResourceState(
                    state = "failed",
                    errorCode = "RESOURCE_CLEAR_FAILED",
                    errorMessage = "Scene resource is unavailable"
                )
            )
            return
        }
        resetOwnedScene()
        activeResourceSignature = ""
        requestId = UUID.randomUUID().toString()
        val expectedRequestId = requestId
        UnityResourceStore.clear("scene", sceneResourceUrl, sceneResourceChecksum) { result ->
            if (requestId != expectedRequestId || released) {
                return@clear
            }
            result.fold(
                onSuccess = {
                    notifyLoadState("scene", UnityResourceState("cleared", "cache"))
                },
                onFailure = { throwable ->
                    notifyLoadState(
                        "scene",
                        UnityResourceState(
                            state = "failed",
                            source = "cache",
                            errorCode = "RESOURCE_CLEAR_FAILED",
                            errorMessage = throwable.message.orEmpty()
                        )
                    )
                })
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A view that lost ownership while detached, and is not paused, re-prepares its resources
        // on reattach.
        if (!playerPause && activeView() !== this && activeResourceSignature.isNotBlank()) {
            activeResourceSignature = ""
            scheduleResourcePreparation()
        }
        loadPendingSceneIfPossible()

        // Retries the Activity lookup if it was unavailable at setup.
        if (this.mUnityActivity == null) {
            val reactContext = context as? ThemedReactContext
            this.mUnityActivity = reactContext?.currentActivity
        }

        mUnityActivity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        Logger.debug(TAG, "onDetachedFromWindow")
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // A new size can make a pending scene loadable and the surface may need its mirror
        // reapplied.
        syncUnitySurfaceMirror()
        loadPendingSceneIfPossible()
    }

    fun onUnityEvent(message: String?) {
        // Null messages are logged and dropped. Every other message reaches the listener, and
        // render-frame callbacks also refresh the preserved content and mirror.
        if (message == null) {
            Logger.error(TAG, "onUnityEvent message=$message")
            return
        }
        unityEventListener?.invoke(message)
        if (message.startsWith("VR:CameraRenderFrameCallback:")) {
            handleCameraRenderFrameCallback()
        }
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        // Focus is forwarded only while this view parents the player.
        if (!released && ownsUnityPlayer()) {
            unityPlayer?.windowFocusChanged(hasWindowFocus)
        }
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        if (released || !ownsUnityPlayer()) return
        // When visible, the player stays paused only if a pause was requested and the scene is
        // already loaded; every other combination resumes it. Any other visibility pauses it.
        if (visibility == View.VISIBLE) {
            unityPlayer?.windowFocusChanged(hasWindowFocus())
            if (!isUnityLoaded || !playerPause) {
                unityPlayer?.resume()
            }
        } else {
            unityPlayer?.pause()
        }
    }

    /**
     * Ignored after release. The flag is kept for onSceneReady and visibility changes.
     */
    fun pause(playerPause: Boolean) {
        Logger.debug(TAG, "pause=>$playerPause")
        if (released) return
        this.playerPause = playerPause
        // Unpausing a view that lost ownership re-prepares its resources instead of resuming a
        // player it no longer holds.
        if (!playerPause && activeView() !== this && activeResourceSignature.isNotBlank()) {
            activeResourceSignature = ""
            scheduleResourcePreparation()
            return
        }
        if (!ownsUnityPlayer()) {
            return
        }
        // A pause before load completes is deferred to onSceneReady. A resume happens only while
        // the view is attached and its window is visible.
        if (playerPause) {
            if (isUnityLoaded) {
                unityPlayer?.pause()
            }
        } else if (isAttachedToWindow && windowVisibility == View.VISIBLE) {
            unityPlayer?.resume()
        }
    }

    /**
     * One-way. Only the current owner cancels its queued load.
     */
    fun release() {
        if (released) return
        released = true
        val wasActiveOwner = releaseOwnership(this)
        try {
            if (wasActiveOwner) {
                sceneLoads.cancel(requestId)
            }
            pendingScenePath = ""
            // The player goes back to the manager only when this view or no view parents it. A
            // player already moved to another host is left alone.
            unityPlayer?.let { player ->
                val parent = player.parent as? ViewGroup
                if (parent != null && parent !== this) {
                    Logger.warn(TAG, "release skip offer: UnityPlayer moved to another parent")
                } else {
                    // Detaches the hierarchy listener that refers to this view before pausing and
                    // removing the player.
                    player.setOnHierarchyChangeListener(null)
                    player.pause()
                    (parent as? LXRNUnityView)?.removeView(player)
                    LiUnityPlayerManager.getInstance().offer(player)
                }
            }
            unityPlayer = null
            isUnityLoaded = false
        } catch (e: Exception) {
            Logger.error(TAG, "release error: ${e.message}")
        }
    }

    /**
     * Silently dropped unless all arguments are non-null, this view is the active owner and its
     * scene is loaded.
     */
    fun sendControlCommand(gameObject: String?, methodName: String?, message: String?) {
        Logger.debug(TAG, "sendControlCommand params=>$gameObject:$methodName:$message")
        if (gameObject != null && methodName != null && message != null && activeView() === this && isUnityLoaded) {
            sendControl(gameObject, methodName, message)
        }
    }

    /**
     * Each setter maps null to "" and schedules preparation, so a change to any prop can start a
     * new request.
     */
    fun setBaseResourceChecksum(value: String?) {
        baseResourceChecksum = value.orEmpty()
        scheduleResourcePreparation()
    }

    fun setBaseResourceUrl(value: String?) {
        baseResourceUrl = value.orEmpty()
        scheduleResourcePreparation()
    }

    fun setDownloadBaseResource(value: Boolean) {
        downloadBaseResource = value
        scheduleResourcePreparation()
    }

    fun setForceResourceDownload(value: Boolean) {
        forceResourceDownload = value
        scheduleResourcePreparation()
    }

    fun setResourceRevision(value: String?) {
        resourceRevision = value.orEmpty()
        scheduleResourcePreparation()
    }

    fun setSceneName(value: String?) {
        sceneName = value.orEmpty()
        scheduleResourcePreparation()
    }

    fun setSceneResourceChecksum(value: String?) {
        sceneResourceChecksum = value.orEmpty()
        scheduleResourcePreparation()
    }

    /**
     * A blank URL tears down the active request at the next preparation.
     */
    fun setSceneResourceUrl(value: String?) {
        sceneResourceUrl = value.orEmpty()
        scheduleResourcePreparation()
    }
}
