/*
 * Hosts a React Native page inside a native view that React itself lays out. Property setters and
 * lifecycle callbacks all go through scheduleUpdate, which runs a single posted performUpdate.
 * That method mounts an explicit bundle/module source, or first resolves a url through
 * ActivationHelper's universal link and then mounts it, as an LXReactViewGroup child. Progress
 * goes back to JS as topStateChange, topLoad and topError events. The generation counter discards
 * stale url resolutions, and currentUrl stops the same content from being mounted twice.
 */
package com.prilania.shell.react.nativeview.page

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableMap
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.UIManagerHelper
import com.facebook.react.uimanager.events.Event
import com.prilania.shell.react.link.LinkModelType
import com.prilania.shell.react.view.LXReactViewGroup
import com.prilania.shell.react.wrapper.LXReactBean
import rj.ActivationHelper

class LXReactPageView(private val reactContext: ThemedReactContext) : FrameLayout(reactContext) {

    private var viewGroup: LXReactViewGroup? = null
    /**
     * Holds the "bundle/module?queries" key of the mounted content, not the raw url, and
     * mountSource compares new requests against it.
     */
    private var currentUrl: String? = null
    private var source: ReadableMap? = null
    /**
     * Bumped by reset and by every loadUrl. A url callback compares it with the value it captured
     * and drops its result when the two differ.
     */
    private var generation: Int = 0
    /**
     * True while a performUpdate post is queued, so a burst of setter calls causes only one
     * update.
     */
    private var updatePosted = false

    private var url: String? = null

    /**
     * While false, performUpdate returns at once and nothing is mounted or loaded.
     */
    private var active: Boolean = true

    fun setUrl(url: String?) {
        this.url = url
        scheduleUpdate()
    }

    fun setSource(source: ReadableMap?) {
        this.source = source
        scheduleUpdate()
    }

    fun setActive(active: Boolean) {
        this.active = active
        // Passed to an existing child at once; the scheduled update still runs, so a page that
        // just became active can mount.
        viewGroup?.setActive(active)
        scheduleUpdate()
    }

    fun reset() {
        // Invalidates any pending url callback, and clearing updatePosted lets the next
        // scheduleUpdate post again.
        generation++
        updatePosted = false
        viewGroup?.let {
            // runCatching lets the references below be cleared even if teardown throws.
            runCatching { it.destroy() }
        }
        viewGroup = null
        currentUrl = null
    }

    public override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        scheduleUpdate()
    }

    public override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        scheduleUpdate()
    }

    init {
        setBackgroundColor(Color.TRANSPARENT)
    }

    private fun performUpdate() {
        updatePosted = false
        // Before attach, before a nonzero size, or while inactive this does nothing.
        // onAttachedToWindow, onSizeChanged and setActive reschedule, so the mount happens later.
        if (!isAttachedToWindow || width <= 0 || height <= 0 || !active) return

        // source wins over url: mountSource returns Unit, so the url branch runs only when
        // parseSource yields null. A null url does nothing.
        parseSource()?.let(::mountSource)
            ?: url?.let { target ->
                if (target.isBlank()) {
                    // A blank url sends only topError, without the loading=false state event that
                    // reportError adds.
                    emitEvent("topError", Arguments.createMap().apply {
                        putString("url", target)
                        putBoolean("loading", false)
                        putInt("code", -1)
                        putString("description", "url is empty")
                    })
                } else {
                    loadUrl(target)
                }
            }
    }

    // ================= 资源加载 =================

    private fun mountSource(source: PageSource) {
        // The key holds the queries' string form, so the same bundle and module with different
        // queries remount. A matching key only reapplies active and reports loading=false.
        val nextKey = "${source.bundle}/${source.module}?${source.queries}"
        if (currentUrl == nextKey) {
            viewGroup?.setActive(active)
            emitStateChange(source.url, false)
            return
        }
        reset()

        val activity = reactContext.currentActivity as? FragmentActivity
        // LXReactViewGroup.create needs a FragmentManager, so a missing, finishing or destroyed
        // activity ends the mount with an error.
        if (activity == null || activity.isFinishing || activity.isDestroyed) {
            reportError(source.url, "FragmentActivity is unavailable")
            return
        }

        try {
            val bean = LXReactBean(
                bundleName = source.bundle,
                componentName = source.module,
                extras = source.queries,
                bundleUrl = source.bundleUrl,
                version = source.version
            )

            viewGroup = LXReactViewGroup.create(
                resolveFragmentManager(activity),
                this,
                bean,
                LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
            ).also {
                it.setActive(active)
            }

            // Measures and lays out the new child at the current size at once, instead of waiting
            // for a later layout pass.
            layoutContent(width, height)

            // Set only after a successful create, so a failed mount is tried again on the next
            // update.
            currentUrl = nextKey
            emitStateChange(source.url, false)

            emitEvent("topLoad", Arguments.createMap().apply {
                putString("url", source.url)
                putBoolean("loading", false)
                putString("bundleName", source.bundle)
                putString("moduleName", source.module)
            })
        } catch (t: Throwable) {
            reportError(source.url, t.message ?: "PageView mount failed")
        }
    }

    private fun loadUrl(target: String) {
        // Example: two quick calls raise generation to 1, then 2. The first callback sees 1 != 2
        // and returns.
        val current = ++generation
        // loading=true is sent before resolution; mountSource or reportError later sends
        // loading=false.
        emitStateChange(target, true)
        ActivationHelper.universalLink().processUrl(target) { model ->
            // A newer load or a reset has superseded this request
            if (current != generation) return@processUrl

            val bundle = model.bundleName
            val module = model.moduleName
            // Only REACT_VIEW links with non-blank bundle and module names and no error are
            // mounted.
            if (model.type != LinkModelType.REACT_VIEW || bundle.isNullOrBlank() || module.isNullOrBlank() || model.error != null) {
                reportError(target, model.error?.message ?: "Unsupported PageView url")
                return@processUrl
            }

            // Link queries become string extras.
            val queries = Bundle().apply {
                model.queries.forEach { (key, value) -> putString(key, value) }
            }
            // bundleUrl and version come from the bundleRef info when present, otherwise they stay
            // null.
            val info = model.bundleRef?.info
            mountSource(
                PageSource(
                    url = target,
                    bundle = bundle,
                    module = module,
                    queries = queries,
                    bundleUrl = info?.bundlePath,
                    version = info?.version
                )
            )
        }
    }

    private fun reportError(url: String, description: String) {
        emitStateChange(url, false)
        // Errors always use code -1 with loading=false.
        emitEvent("topError", Arguments.createMap().apply {
            putString("url", url)
            putBoolean("loading", false)
            putInt("code", -1)
            putString("description", description)
        })
    }

    // ================= 事件层 =================

    private fun emitStateChange(url: String, loading: Boolean) {
        emitEvent("topStateChange", Arguments.createMap().apply {
            putString("url", url)
            putBoolean("loading", loading)
        })
    }

    private fun emitEvent(name: String, data: WritableMap) {
        val surfaceId = UIManagerHelper.getSurfaceId(reactContext)
        // Events are addressed to this view's React tag. With no dispatcher the event is silently
        // dropped.
        val dispatcher = UIManagerHelper.getEventDispatcherForReactTag(reactContext, id)
        dispatcher?.dispatchEvent(
            PageEvent(surfaceId, id, name, data)
        )
    }

    /**
     * Carries the given name and payload unchanged to the dispatcher.
     */
    class PageEvent(
        surfaceId: Int,
        viewTag: Int,
        private val eventName: String,
        private val eventData: WritableMap
    ) : Event<PageEvent>(surfaceId, viewTag) {
        override fun getEventName(): String = eventName
        override fun getEventData(): WritableMap = eventData
    }

    private fun parseSource(): PageSource? {
        // Returns null when there is no source or when bundle or module is missing or blank, which
        // makes performUpdate fall back to url.
        val map = source ?: return null
        val bundle = map.getString("bundle")
            ?.takeIf { it.isNotBlank() }
            ?: return null

        val module = map.getString("module")
            ?.takeIf { it.isNotBlank() }
            ?: return null

        return PageSource(
            url = "react://$bundle/$module",
            bundle = bundle,
            module = module,
            queries = if (map.hasKey("queries") && !map.isNull("queries")) {
                map.getMap("queries")?.let { toBundle(it) } ?: Bundle()
            } else {
                Bundle()
            }
        )
    }

    /**
     * Copies a ReadableMap into a Bundle, recursing into nested maps. Int is checked before Double
     * and Number, so whole numbers typed Int keep their type. Lists, nulls and other types are
     * skipped, and nested entries with non-String keys are dropped.
     */
    private fun toBundle(map: ReadableMap): Bundle {
        return Bundle().apply {
            map.toHashMap().forEach { (key, value) ->
                when (value) {
                    is String -> putString(key, value)
                    is Boolean -> putBoolean(key, value)
                    is Int -> putInt(key, value)
                    is Double -> putDouble(key, value)
                    is Number -> putDouble(key, value.toDouble())
                    is Map<*, *> -> putBundle(
                        key,
                        toBundle(Arguments.makeNativeMap(value.mapNotNull { (k, v) -> (k as? String)?.let { it to v } }.toMap()))
                    )
                }
            }
        }
    }

    private fun scheduleUpdate() {
        if (updatePosted) return
        updatePosted = true
        // Runs on this view's message queue, after the current batch of property updates.
        post { performUpdate() }
    }

    private fun layoutContent(width: Int, height: Int) {
        val content = viewGroup ?: return
        // No layout happens at zero size; performUpdate also refuses to mount then.
        if (width <= 0 || height <= 0) return

        content.measure(
            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
        )
        content.layout(0, 0, width, height)
    }

    /**
     * Inside a Fragment the nested page uses that fragment's child manager, so it follows the
     * fragment's lifecycle. findFragment throws when there is none, and the activity's manager is
     * used instead.
     */
    private fun resolveFragmentManager(activity: FragmentActivity) =
        runCatching { FragmentManager.findFragment<Fragment>(this) }
            .getOrNull()
            ?.childFragmentManager
            ?: activity.supportFragmentManager


    /**
     * Describes what to mount: url is used only for events, while bundle, module, queries,
     * bundleUrl and version feed LXReactBean.
     */
    data class PageSource(
        val url: String,
        val bundle: String,
        val module: String,
        val queries: Bundle,
        val bundleUrl: String? = null,
        val version: String? = null
    ) {
        override fun toString(): String =
            "Source(url=$url, bundle=$bundle, module=$module, queries=$queries, bundleUrl=$bundleUrl, version=$version)"
    }
}
