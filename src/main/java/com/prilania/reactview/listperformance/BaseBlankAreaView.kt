/*
 * Measures how much of a React Native list's viewport is empty and reports it to JavaScript as
 * events. After attach it finds the scroll view, then hooks a scroll listener and a layout
 * listener. Each scroll restarts an idle timer that starts and stops frame-rate measuring. At most
 * one measurement runs per 16 ms; it computes the top and bottom gaps from the window positions of
 * visible cells and sends them with fps and refresh rate. The first layout with no gap after cells
 * appear sends onInteractive once.
 */
package com.prilania.reactview.listperformance

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.ViewGroup
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.WritableMap
import com.facebook.react.uimanager.UIManagerHelper
import com.facebook.react.uimanager.events.Event
import com.facebook.react.views.view.ReactViewGroup
import java.util.Date

/**
 * 空白区域检测公共基类
 *
 * 负责滚动监听、节流、帧率测量、空白区域上报等公共逻辑。
 * 子类只需要实现如何从列表中获取 cell 视图。
 */
abstract class BaseBlankAreaView(context: Context) : ReactViewGroup(context) {

    /** 子类提供列表容器内的所有 cell 视图 */
    abstract fun getCellsFromList(): Array<View>

    // ============================================================
    // 配置属性
    // ============================================================

    private val horizontal: Boolean
        get() = false

    // ============================================================
    // 状态
    // ============================================================

    private var listReady = false
    /**
     * Result of findScrollView; once non-null it is returned without searching again.
     */
    private var cachedScrollView: View? = null
    /**
     * Set when onInteractive is sent, so that event fires at most once per instance.
     */
    private var interactiveReported = false
    /**
     * Pixel gaps are divided by this before reporting, e.g. 300 px at density 3.0 becomes 100.
     */
    private var density: Double = 1.0

    private var frameRateMonitor: FrameRateMonitor? = null
    /**
     * All delayed work runs on the main looper, the same thread that delivers scroll callbacks.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var pendingRefresh: Runnable? = null
    private var lastScrollTime = 0L
    private val throttleMs = 16L
    private var scrolling = false
    /**
     * Scrolling counts as ended after 150 ms with no scroll callback.
     */
    private val idleDelayMs = 150L
    private var idleRunnable: Runnable? = null

    private var refreshRate = 60f

    // ============================================================
    // 绑定到 ReactNative (新架构)
    // ============================================================

    class BlankAreaEvent(
        surfaceId: Int,
        viewId: Int,
        private val eventName: String,
        private val eventData: WritableMap
    ) : Event<BlankAreaEvent>(surfaceId, viewId) {
        override fun getEventName(): String = eventName
        public override fun getEventData(): WritableMap = eventData
        /**
         * Every event is delivered separately instead of being merged with a later one for the
         * same view.
         */
        override fun canCoalesce(): Boolean = false
    }

    private fun emitEvent(eventName: String, map: WritableMap) {
        // Returns without dispatching when the context is not a ReactContext or no dispatcher
        // exists for this view's id.
        val reactContext = this.context as? ReactContext ?: return
        val dispatcher = UIManagerHelper.getEventDispatcherForReactTag(reactContext, id) ?: return
        val surfaceId = UIManagerHelper.getSurfaceId(this)
        dispatcher.dispatchEvent(BlankAreaEvent(surfaceId, id, eventName, map))
    }

    // ============================================================
    // 生命周期
    // ============================================================

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // 使用真实密度
        val realMetrics = DisplayMetrics()
        display.getRealMetrics(realMetrics)
        density = realMetrics.density.toDouble()
        // 获取设备刷新率
        refreshRate = display.refreshRate
        frameRateMonitor = FrameRateMonitor(context)
        // Posting delays the scroll-view search until after the current main-thread message.
        post { attachScrollListener() }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        frameRateMonitor?.stop()
        frameRateMonitor = null
        removeOnLayoutChangeListener(layoutListener)
        // Removes pending measurements and idle checks so they cannot run after detach.
        pendingRefresh?.let { handler.removeCallbacks(it) }
        idleRunnable?.let { handler.removeCallbacks(it) }
        pendingRefresh = null
        idleRunnable = null
        scrolling = false
    }

    // ============================================================
    // 可交互事件
    // ============================================================

    private val layoutListener = View.OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
        if (interactiveReported) { this@BaseBlankAreaView.removeOnLayoutChangeListener(layoutListener); return@OnLayoutChangeListener }
        val (start, end) = computeOffsets()
        // Both gaps must be zero and at least one cell must have been seen; with no cells
        // computeOffsets returns the full list size as the end gap.
        if (maxOf(start, end) == 0 && listReady) {
            interactiveReported = true
            this@BaseBlankAreaView.removeOnLayoutChangeListener(layoutListener)
            val map = Arguments.createMap().apply {
                putString("timestamp", Date().time.toString())
            }
            emitEvent("onInteractive", map)
        }
    }

    private fun onScrollChanged(v: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        // Only the first callback of a scroll burst starts the monitor; later ones just push back
        // the idle deadline.
        if (!scrolling) { scrolling = true; frameRateMonitor?.start() }
        idleRunnable?.let { handler.removeCallbacks(it) }
        idleRunnable = Runnable { this@BaseBlankAreaView.onScrollIdle() }
        handler.postDelayed(idleRunnable!!, idleDelayMs)

        val now = SystemClock.elapsedRealtime()
        val diff = now - lastScrollTime
        // If the last measurement was at 100 ms and this callback arrives at 110 ms, one
        // measurement is scheduled 6 ms later, replacing any earlier pending one. The very first
        // callback always measures at once.
        if (diff < throttleMs && lastScrollTime > 0L) {
            pendingRefresh?.let { handler.removeCallbacks(it) }
            pendingRefresh = Runnable { this@BaseBlankAreaView.measureAndReport() }
            handler.postDelayed(pendingRefresh!!, throttleMs - diff)
            return
        }
        measureAndReport()
    }

    private fun measureAndReport() {
        // Set only when a measurement runs, so the throttle window counts from the last
        // measurement, not the last callback.
        lastScrollTime = SystemClock.elapsedRealtime()
        pendingRefresh?.let { handler.removeCallbacks(it) }
        pendingRefresh = null
        val (start, end) = computeOffsets()
        reportBlankArea(start, end)
    }

    // ============================================================
    // 通用空白区域计算逻辑
    // ============================================================

    private fun computeOffsets(): Pair<Int, Int> {
        // Sorts cells by window position along the axis, which is always vertical here. Each
        // comparison looks up both positions again.
        val allCells = getCellsFromList().sortedWith { a, b ->
            val aPos = if (horizontal) { val loc = IntArray(2); a.getLocationInWindow(loc); loc[0] }
                       else { val loc = IntArray(2); a.getLocationInWindow(loc); loc[1] }
            val bPos = if (horizontal) { val loc = IntArray(2); b.getLocationInWindow(loc); loc[0] }
                       else { val loc = IntArray(2); b.getLocationInWindow(loc); loc[1] }
            aPos.compareTo(bPos)
        }
        // No cells means the whole list height is reported as blank at the end.
        if (allCells.isEmpty()) return Pair(0, getListSize())
        // Set as soon as any cell exists, even if none is visible.
        listReady = true
        val first = allCells.firstOrNull { isViewVisible(it) }
        val last = allCells.lastOrNull { isViewVisible(it) }
        if (first == null || last == null) return Pair(0, getListSize())
        val scrollView = scrollView ?: return Pair(0, getListSize())
        val firstLoc = IntArray(2); val lastLoc = IntArray(2); val svLoc = IntArray(2)
        first.getLocationInWindow(firstLoc)
        last.getLocationInWindow(lastLoc)
        scrollView.getLocationInWindow(svLoc)
        // With a 1000 px scroll view, a first visible cell 40 px below its top, and a last cell
        // ending 900 px below it, the result is (40, 100). Cells extending past an edge give
        // negative values, which are clamped to 0.
        val firstRel = firstLoc[1] - svLoc[1]
        val lastRel = lastLoc[1] + last.height - svLoc[1]
        return Pair(maxOf(0, firstRel), maxOf(0, getListSize() - lastRel))
    }

    private fun reportBlankArea(start: Int, end: Int) {
        // Each gap is capped at the list size before conversion.
        val topPx = minOf(getListSize().toDouble() / density, start.toDouble() / density)
        val bottomPx = minOf(getListSize().toDouble() / density, end.toDouble() / density)
        val maxPx = maxOf(topPx, bottomPx)
        val fps = frameRateMonitor?.currentFps() ?: 0f
        // Gaps smaller than 10 density-independent units on both sides are not reported.
        if (maxPx < 10) return
        val map = Arguments.createMap().apply {
            putDouble("offsetStart", topPx)
            putDouble("offsetEnd", bottomPx)
            putDouble("fps", fps.toDouble())
            putDouble("refreshRate", refreshRate.toDouble())
        }
        emitEvent("onBlankAreaEvent", map)
    }

    private fun findScrollView(): View? {
        try {
            // Follows the first-child chain for up to 10 levels looking for a class whose simple
            // name is ReactScrollView, and otherwise returns the first child. Exceptions are
            // logged and give null.
            var current: View? = getChildAt(0)
            var depth = 0
            while (current != null) {
                depth++
                if (current.javaClass.simpleName == "ReactScrollView") return current
                current = if (current is ViewGroup && current.childCount > 0) current.getChildAt(0) else null
                if (depth >= 10) break
            }
            return getChildAt(0)
        } catch (e: Exception) {
            Log.e("FlatListBlankArea", "findScrollView exception", e)
            return null
        }
    }

    private fun onScrollIdle() {
        if (scrolling) { scrolling = false; frameRateMonitor?.stop() }
        idleRunnable = null
    }

    // ============================================================
    // 工具方法
    // ============================================================

    private fun isViewVisible(view: View): Boolean {
        val scrollView = scrollView ?: return false
        val viewLoc = IntArray(2)
        val scrollLoc = IntArray(2)
        view.getLocationInWindow(viewLoc)
        scrollView.getLocationInWindow(scrollLoc)
        val viewTop = viewLoc[1]
        val viewBottom = viewTop + view.height
        val scrollViewTop = scrollLoc[1]
        val scrollViewBottom = scrollViewTop + scrollView.height
        // A cell counts as visible when its vertical range overlaps the scroll view's range at
        // all; edges that only touch do not count.
        return viewBottom > scrollViewTop && viewTop < scrollViewBottom
    }

    val scrollView: View?
        get() {
            // A null result is not cached, so the search is repeated on the next access.
            cachedScrollView?.let { return it }
            cachedScrollView = findScrollView()
            return cachedScrollView
        }

    private fun getListSize(): Int {
        val scrollView = scrollView ?: return 0
        return if (horizontal) scrollView.width else scrollView.height
    }

    /**
     * Collects the direct children in index order.
     */
    fun getChildViews(viewGroup: ViewGroup): Array<View> {
        return (0 until viewGroup.childCount).mapNotNull { viewGroup.getChildAt(it) }.toTypedArray()
    }

    // 监听滚动
    private fun attachScrollListener() {
        setupScrollListener()
        // The layout listener is added even when no scroll view was found.
        addOnLayoutChangeListener(layoutListener)
    }

    private fun setupScrollListener() {
        // This is called once per attach, so no scroll listener is set if the scroll view is
        // missing at that moment.
        val scrollView = scrollView ?: return
        scrollView.setOnScrollChangeListener { view, scrollX, scrollY, oldScrollX, oldScrollY -> onScrollChanged(view, scrollX, scrollY, oldScrollX, oldScrollY) }
    }
}
