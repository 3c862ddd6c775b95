/*
 * Bridges a React Native video player component to the native LXRNVideoPlayer view: React props,
 * commands and events pass through this manager. Every prop setter and command defers its work
 * with View.post, and if the view is still detached when that runnable runs, it waits for the next
 * attach through a one-shot OnAttachStateChangeListener. Some methods use the postWhenAttached
 * helper at the end of the class and others write the same steps out inline; both behave the same
 * way. onAfterUpdateTransaction reloads the URL after every prop batch, and onDropViewInstance
 * releases the player when React drops the view.
 */
package com.prilania.shell.nativeview.videoplayer

import android.view.View
import android.view.View.OnAttachStateChangeListener
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.common.MapBuilder
import com.facebook.react.module.annotations.ReactModule
import com.facebook.react.uimanager.SimpleViewManager
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.ViewManagerDelegate
import com.facebook.react.uimanager.annotations.ReactProp
import com.facebook.react.viewmanagers.LXRNVideoPlayerManagerDelegate
import com.facebook.react.viewmanagers.LXRNVideoPlayerManagerInterface
import java.util.HashMap

/**
 * Registered under NAME, which must match the component name used on the JavaScript side; the
 * generated delegate and interface route props and commands to the methods below.
 */
@ReactModule(name = LXRNVideoPlayerManager.NAME)
class LXRNVideoPlayerManager : SimpleViewManager<LXRNVideoPlayer>(), LXRNVideoPlayerManagerInterface<LXRNVideoPlayer> {

    /**
     * One delegate per manager instance; it calls back into this manager, which is why getDelegate
     * and receiveCommand both go through it.
     */
    private val delegate: ViewManagerDelegate<LXRNVideoPlayer> = LXRNVideoPlayerManagerDelegate(this)
    companion object {
        // Used both by the @ReactModule annotation and by getName, so the two cannot drift apart.
        const val NAME = "LXRNVideoPlayer"
    }

    override fun getDelegate(): ViewManagerDelegate<LXRNVideoPlayer> {
        return delegate
    }

    override fun getExportedCustomDirectEventTypeConstants(): MutableMap<String, Any> {
        // The base class may return null here, so an empty HashMap stands in before the player's
        // own events are added.
        val constants = super.getExportedCustomDirectEventTypeConstants()
        return when (constants) {
            null -> HashMap<String, Any>()
            else -> constants
        }.apply {
            // Each entry maps a native event name to the JavaScript prop that receives it; here
            // every event is exposed under its own name, for example "onPlayToEnd" is received by
            // the onPlayToEnd prop.
            putAll(
                MapBuilder.of(
                    "onPrepareToPlay",
                    MapBuilder.of("registrationName", "onPrepareToPlay"),
                    "onReadyToPlay",
                    MapBuilder.of("registrationName", "onReadyToPlay"),
                    "onPlayTimeChanged",
                    MapBuilder.of("registrationName", "onPlayTimeChanged"),
                    "onPlayFailed",
                    MapBuilder.of("registrationName", "onPlayFailed"),
                    "onPlayToEnd",
                    MapBuilder.of("registrationName", "onPlayToEnd"),
                )
            )
        }
    }

    override fun getName(): String {
        return NAME
    }

    override fun createViewInstance(reactContext: ThemedReactContext): LXRNVideoPlayer {
        // Each React element gets its own player view, so all state set below is per view.
        return LXRNVideoPlayer(reactContext)
    }

    override fun changeAutoPlay(
        view: LXRNVideoPlayer,
        autoPlay: Boolean
    ) {
        view.apply {
           // Posting defers the call until the view's queue runs it, so calls that arrive while
           // the view is still being created are not applied immediately.
           post(object : Runnable {
               override fun run() {
                   if (isAttachedToWindow) {
                       requestAutoPlay(autoPlay)
                   } else {
                       addOnAttachStateChangeListener(object :OnAttachStateChangeListener {
                           override fun onViewAttachedToWindow(v: View) {
                               // The listener removes itself before acting, so the value is
                               // applied on the first attach only and not again on later
                               // re-attaches.
                               removeOnAttachStateChangeListener(this)
                               requestAutoPlay(autoPlay)
                           }

                           // Detaching is ignored; a pending listener simply waits for the next
                           // attach.
                           override fun onViewDetachedFromWindow(v: View) {}
                       })
                   }
               }
           })
        }
    }

    override fun changeLoop(
        view: LXRNVideoPlayer,
        loop: Boolean
    ) {
        view.apply {
           post(object : Runnable {
               override fun run() {
                   if (isAttachedToWindow) {
                       setLoopState(loop)
                   } else {
                       addOnAttachStateChangeListener(object :OnAttachStateChangeListener {
                           override fun onViewAttachedToWindow(v: View) {
                               removeOnAttachStateChangeListener(this)
                               setLoopState(loop)
                           }

                           override fun onViewDetachedFromWindow(v: View) {}
                       })
                   }
               }
           })
        }
    }

    override fun changeMuted(
        view: LXRNVideoPlayer,
        muted: Boolean
    ) {
        // The lambda's receiver is the view, so setMuted(muted) here is the view's one-argument
        // method, not this manager's two-argument setter.
        view.postWhenAttached {
            setMuted(muted)
        }
    }

    override fun changeResizeMode(
        view: LXRNVideoPlayer,
        resizeMode: String
    ) {
        view.postWhenAttached {
            setResizeMode(resizeMode)
        }
    }

    override fun changeSpeed(
        view: LXRNVideoPlayer,
        speed: Float
    ) {
        view.postWhenAttached {
            // React delivers speed as Float; the view's setter takes Double, e.g. 1.5f becomes
            // 1.5.
            setSpeed(speed.toDouble())
        }
    }

    override fun onDropViewInstance(view: LXRNVideoPlayer) {
        // The player is released before the base class finishes dropping the view, while the view
        // is still fully set up.
        view.release()
        super.onDropViewInstance(view)
    }

    override fun onAfterUpdateTransaction(view: LXRNVideoPlayer) {
        super.onAfterUpdateTransaction(view)
        // Runs after every prop batch, not only when url changes; because it is posted after the
        // setters' runnables from the same batch, updateUrl sees values they assign.
        view.postWhenAttached {
            updateUrl()
        }
    }

    override fun pause(view: LXRNVideoPlayer) {
        view.postWhenAttached {
            pause()
        }
    }

    override fun play(view: LXRNVideoPlayer) {
        view.postWhenAttached {
            play()
        }
    }

    override fun receiveCommand(root: LXRNVideoPlayer, commandId: String, readableArray: ReadableArray?) {
        // Commands sent without arguments get an empty array, so the delegate always receives a
        // non-null ReadableArray.
        delegate.receiveCommand(root, commandId, readableArray ?: Arguments.createArray())
    }

    override fun replay(view: LXRNVideoPlayer) {
        view.apply {
            post(object : Runnable {
                override fun run() {
                    if (isAttachedToWindow) {
                        // Resolves to the view's zero-argument replay, because inside apply the
                        // view is the nearest receiver that has it.
                        replay()
                    } else {
                        addOnAttachStateChangeListener(object : OnAttachStateChangeListener {
                            override fun onViewAttachedToWindow(v: View) {
                                removeOnAttachStateChangeListener(this)
                                replay()
                            }

                            override fun onViewDetachedFromWindow(v: View) {}
                        })
                    }
                }
            })
        }
    }

    override fun resume(view: LXRNVideoPlayer) {
        view.apply {
            post(object : Runnable {
                override fun run() {
                    if (isAttachedToWindow) {
                        // Same deferral pattern as replay; resume is called on the view only once
                        // it is attached.
                        resume()
                    } else {
                        addOnAttachStateChangeListener(object : OnAttachStateChangeListener {
                            override fun onViewAttachedToWindow(v: View) {
                                removeOnAttachStateChangeListener(this)
                                resume()
                            }

                            override fun onViewDetachedFromWindow(v: View) {}
                        })
                    }
                }
            })
        }
    }

    override fun seekTo(view: LXRNVideoPlayer, position: Int) {
        view.apply {
            post(object : Runnable {
                override fun run() {
                    if (isAttachedToWindow) {
                        // position is passed to the view unchanged; no range check happens here.
                        seekTo(position)
                    } else {
                        addOnAttachStateChangeListener(object : OnAttachStateChangeListener {
                            override fun onViewAttachedToWindow(v: View) {
                                removeOnAttachStateChangeListener(this)
                                seekTo(position)
                            }

                            override fun onViewDetachedFromWindow(v: View) {}
                        })
                    }
                }
            })
        }
    }

    override fun stop(view: LXRNVideoPlayer) {
        view.apply {
            post(object : Runnable {
                override fun run() {
                    if (isAttachedToWindow) {
                        // Stop is applied only once the view is attached; a view that never
                        // attaches never runs it.
                        stop()
                    } else {
                        addOnAttachStateChangeListener(object : OnAttachStateChangeListener {
                            override fun onViewAttachedToWindow(v: View) {
                                removeOnAttachStateChangeListener(this)
                                stop()
                            }

                            override fun onViewDetachedFromWindow(v: View) {}
                        })
                    }
                }
            })
        }
    }

    @ReactProp(name = "url")
    override fun setUrl(view: LXRNVideoPlayer, url: String?) {
        view.postWhenAttached {
            // The URL is assigned inside the posted action, so view.url keeps its old value until
            // this runs, and updateUrl then loads the new one.
            view.url = url
            updateUrl()
        }
    }

    @ReactProp(name = "autoPlay")
    override fun setAutoPlay(view: LXRNVideoPlayer, autoPlay: Boolean) {
        view.apply {
            post(object : Runnable {
                override fun run() {
                    if (isAttachedToWindow) {
                        // The prop path for autoPlay, identical in effect to changeAutoPlay.
                        requestAutoPlay(autoPlay)
                    } else {
                        addOnAttachStateChangeListener(object :OnAttachStateChangeListener {
                            override fun onViewAttachedToWindow(v: View) {
                                removeOnAttachStateChangeListener(this)
                                requestAutoPlay(autoPlay)
                            }

                            override fun onViewDetachedFromWindow(v: View) {}
                        })
                    }
                }
            })
        }
    }

    @ReactProp(name = "loop")
    override fun setLoop(view: LXRNVideoPlayer, loop: Boolean) {
        view.apply {
            post(object : Runnable {
                override fun run() {
                    if (isAttachedToWindow) {
                        // Calls the view's setLoopState, not setLoop, so it cannot resolve back to
                        // this manager's setter.
                        setLoopState(loop)
                    } else {
                        addOnAttachStateChangeListener(object :OnAttachStateChangeListener {
                            override fun onViewAttachedToWindow(v: View) {
                                removeOnAttachStateChangeListener(this)
                                setLoopState(loop)
                            }

                            override fun onViewDetachedFromWindow(v: View) {}
                        })
                    }
                }
            })
        }
    }

    @ReactProp(name = "speed")
    override fun setSpeed(view: LXRNVideoPlayer, speed: Float) {
        view.apply {
            post(object : Runnable {
                override fun run() {
                    if (isAttachedToWindow) {
                        // As in changeSpeed, the Float prop is widened to Double before reaching
                        // the view.
                        setSpeed(speed.toDouble())
                    } else {
                        addOnAttachStateChangeListener(object :OnAttachStateChangeListener {
                            override fun onViewAttachedToWindow(v: View) {
                                removeOnAttachStateChangeListener(this)
                                setSpeed(speed.toDouble())
                            }

                            override fun onViewDetachedFromWindow(v: View) {}
                        })
                    }
                }
            })
        }
    }

    @ReactProp(name = "muted")
    override fun setMuted(view: LXRNVideoPlayer, muted: Boolean) {
        view.apply {
            post(object : Runnable {
                override fun run() {
                    if (isAttachedToWindow) {
                        // The view's one-argument setMuted is chosen over this manager's
                        // two-argument setter by argument count.
                        setMuted(muted)
                    } else {
                        addOnAttachStateChangeListener(object :OnAttachStateChangeListener {
                            override fun onViewAttachedToWindow(v: View) {
                                removeOnAttachStateChangeListener(this)
                                setMuted(muted)
                            }

                            override fun onViewDetachedFromWindow(v: View) {}
                        })
                    }
                }
            })
        }
    }

    @ReactProp(name = "resizeMode")
    override fun setResizeMode(view: LXRNVideoPlayer, resizeMode: String?) {
        view.apply {
            post(object : Runnable {
                override fun run() {
                    if (isAttachedToWindow) {
                        // A null resizeMode is skipped, so the view keeps its previous mode;
                        // changeResizeMode cannot pass null because its parameter is non-null.
                        resizeMode?.let { resizeMode ->
                            setResizeMode(resizeMode)
                        }
                    } else {
                        addOnAttachStateChangeListener(object :OnAttachStateChangeListener {
                            override fun onViewAttachedToWindow(v: View) {
                                removeOnAttachStateChangeListener(this)
                                resizeMode?.let { resizeMode ->
                                    setResizeMode(resizeMode)
                                }
                            }

                            override fun onViewDetachedFromWindow(v: View) {}
                        })
                    }
                }
            })
        }
    }

    @ReactProp(name = "cache")
    override fun setCache(view: LXRNVideoPlayer, cache: Boolean) {
        view.apply {
            post(object : Runnable {
                override fun run() {
                    if (isAttachedToWindow) {
                        // Forwards the cache flag to the view with the same attach-aware deferral
                        // as the other props.
                        setCache(cache)
                    } else {
                        addOnAttachStateChangeListener(object :OnAttachStateChangeListener {
                            override fun onViewAttachedToWindow(v: View) {
                                removeOnAttachStateChangeListener(this)
                                setCache(cache)
                            }

                            override fun onViewDetachedFromWindow(v: View) {}
                        })
                    }
                }
            })
        }
    }

    /**
     * Posts [action] to the player; if the player is not attached yet, runs it once it gets attached.
     */
    private inline fun LXRNVideoPlayer.postWhenAttached(
        crossinline action: LXRNVideoPlayer.() -> Unit
    ) {
        // action is crossinline because it runs inside an object's method, where a non-local
        // return is not allowed; its receiver is the view, so calls inside it go to the player.
        post(object : Runnable {
            override fun run() {
                if (isAttachedToWindow) {
                    action()
                } else {
                    // If the view is never attached, the listener stays registered and action
                    // never runs.
                    addOnAttachStateChangeListener(object : OnAttachStateChangeListener {
                        override fun onViewAttachedToWindow(v: View) {
                            removeOnAttachStateChangeListener(this)
                            action()
                        }

                        override fun onViewDetachedFromWindow(v: View) {}
                    })
                }
            }
        })
    }
}
