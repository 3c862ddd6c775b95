/*
 * Measures how much of a React Native list's scroll viewport is not covered by rendered cells, and
 * reports it to JavaScript. On attach, the view reads display density and refresh rate. It then
 * posts setup that finds the scroll container and hooks a scroll listener and a layout listener.
 * Each scroll callback marks scrolling and rearms a 150 ms idle timer. It then either measures at
 * once or defers the measurement, so measurements are at least 16 ms apart. Measurement sorts the
 * subclass's cells by window position and sends the gaps before the first and after the last
 * viewport-overlapping cell as onBlankAreaEvent. The layout listener sends onInteractive once,
 * when cells have been seen and both gaps are zero.
 */
package com.prilania.android.rn.view.listperformance

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReactContext
import com.facebook.react.uimanager.events.RCTEventEmitter
import com.facebook.react.views.view.ReactViewGroup
import com.jalsania.base.utils.FrameRateMonitor
import java.util.Comparator
import java.util.Date
import kotlin.math.abs
import logging.Logger

/**
 * 列表白屏区域监控基类
 */
abstract class BaseBlankAreaView : ReactViewGroup {

  // ========== 常量 ==========
  private val debounceMs: Long = 16
  /**
   * Quiet time after the last scroll callback before scrolling counts as finished and the
   * frame-rate monitor is stopped.
   */
  private val idleDelayMs: Long = 150

  // ========== 帧率监控 ==========
  private var frameRateMonitor: FrameRateMonitor? = null

  // ========== 滚动监听辅助 ==========
  // 首次无空白区域时发送 onInteractive 事件的布局监听
  private inner class LayoutChangeListener(private val context: Context) : View.OnLayoutChangeListener {
    /**
     * Runs on each layout pass of this view until onInteractive has been sent, measuring the
     * current gaps every time.
     */
    override fun onLayoutChange(
        v: View?,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int,
    ) {
      // A pass may already be queued after the flag was set; removing here stops any further
      // calls.
      if (interactiveSent) {
        this@BaseBlankAreaView.removeOnLayoutChangeListener(this)
        return
      }
      // Both values are blank sizes in px, already clamped to at least 0, not raw offsets.
      val (leadingOffset, trailingOffset) = computeBlankFromGivenOffset()
      val maxBlank = maxOf(trailingOffset, leadingOffset)
      // Only exact zero on both sides counts. For example, leading 0 and trailing 1 still waits
      // for a later layout.
      val didRender = maxBlank == 0

      // didLoadCells matters when no scroll container exists: then the list size is 0 and both
      // gaps come back as 0 even though no cell was measured.
      if (didRender && didLoadCells) {
        // Set before the context check, so the event is attempted at most once per view instance
        // even when nothing can be sent.
        interactiveSent = true
        this@BaseBlankAreaView.removeOnLayoutChangeListener(this)

        val reactContext = context as? ReactContext
        if (reactContext == null) {
          return
        }

        val eventEmitter = reactContext.getJSModule(RCTEventEmitter::class.java)
        val viewId = this@BaseBlankAreaView.getId()
        val writableMap = Arguments.createMap()
        // Epoch milliseconds, sent as a string.
        writableMap.putString("timestamp", Date().time.toString())
        eventEmitter.receiveEvent(viewId, "onInteractive", writableMap)
      }
    }
  }

  /**
   * Kept as a field so the same instance can be removed on detach and from inside its own
   * callback.
   */
  private val interactiveLayoutListener: LayoutChangeListener

  // ========== 构造 ==========

  constructor(context: Context) : super(context) {
    // Created here because the inner listener needs the constructor's context.
    interactiveLayoutListener = LayoutChangeListener(context)
  }

  /**
   * 初始化显示信息
   */
  private fun initDisplayInfo() {
    val metrics = DisplayMetrics()
    // View.getDisplay is only available while attached, which is why this runs from
    // onAttachedToWindow.
    display.getRealMetrics(metrics)
    // Used to turn px into dp when emitting. For example, at 3.0 a 900 px gap becomes 300 dp.
    density = metrics.density.toDouble()
    refreshRate = display.refreshRate

    // A new monitor on every attach; onDetachedFromWindow stops it and drops the reference.
    frameRateMonitor = FrameRateMonitor(context)
  }

  /**
   * layout 完成后初始化滚动监听和布局监听
   */
  private fun setupAfterLayout() {
    // Needs the child hierarchy, which is why setupAfterLayout runs via post rather than directly
    // on attach.
    setupScrollListener()

    addOnLayoutChangeListener(interactiveLayoutListener)
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    initDisplayInfo()
    // post defers the lookup to a later main-thread turn, after attachment has finished.
    post { setupAfterLayout() }
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    frameRateMonitor?.stop()
    frameRateMonitor = null
    removeOnLayoutChangeListener(interactiveLayoutListener)
    // Cancels any deferred measurement and the idle timer so neither runs after detach.
    pendingBlankRunnable?.let { handler.removeCallbacks(it) }
    pendingBlankRunnable = null
    idleRunnable?.let { handler.removeCallbacks(it) }
    idleRunnable = null
  }

  // ========== 滚动空闲检测 ==========

  /**
   * 重置滚动状态
   */
  private fun resetScrollState() {
    // The monitor is stopped only on the transition out of scrolling, which mirrors the single
    // start in the scroll listener.
    if (scrolling) {
      scrolling = false
      frameRateMonitor?.stop()
    }
    // Drops the reference to the idle runnable that has just fired; there is nothing left to
    // remove.
    idleRunnable = null
  }

  // ========== 尺寸与偏移 ==========

  /** 获取滚动容器在滚动方向上的长度（px） */
  private fun getListSize(): Int {
    // Returns 0 when there is no scroll container, so a list with no cells then reports (0, 0).
    val sv = scrollView ?: return 0
    return if (horizontal) sv.width else sv.height
  }

  /** 获取当前滚动偏移（px） */
  private fun getScrollOffset(): Int {
    val sv = scrollView ?: return 0
    return if (horizontal) sv.scrollX else sv.scrollY
  }

  /**
   * 计算首尾空白区域大小，返回 Pair(leadingBlankSize, trailingBlankSize)。
   */
  private fun computeBlankFromGivenOffset(): Pair<Int, Int> {
    val startTime = SystemClock.elapsedRealtime()
    computeCount++

    val cells = getCellsFromList()
    val cellsTime = SystemClock.elapsedRealtime()

    // 按位置排序（从前到后）
    val sortedCells =
        cells.sortedWith(
            Comparator { v1, v2 ->
              val loc1 = IntArray(2)
              // Each comparison looks up window positions for both views again, so sorting repeats
              // location queries for the same cell.
              v1.getLocationInWindow(loc1)
              val pos1 = if (horizontal) loc1[0] else loc1[1]

              val loc2 = IntArray(2)
              v2.getLocationInWindow(loc2)
              val pos2 = if (horizontal) loc2[0] else loc2[1]

              pos1.compareTo(pos2)
            })
    val sortTime = SystemClock.elapsedRealtime()

    // No cells means leading 0 and the whole viewport as trailing blank, e.g. (0, 1800) for an
    // 1800 px tall list.
    if (sortedCells.isEmpty()) {
      return Pair(0, getListSize())
    }

    // Set only once real cells exist; LayoutChangeListener waits for this before sending
    // onInteractive.
    didLoadCells = true

    // 先顺序遍历找第一个可见的单元格，再逆序遍历找最后一个可见的单元格
    val firstCell = sortedCells.firstOrNull(::isRenderedAndVisibleCell)
    val lastCell = sortedCells.lastOrNull(::isRenderedAndVisibleCell)

    val filterTime = SystemClock.elapsedRealtime()

    // Cells exist but none overlap the viewport, so the whole viewport is reported as trailing
    // blank.
    if (firstCell == null || lastCell == null) {
      return Pair(0, getListSize())
    }

    val sv = scrollView ?: return Pair(0, getListSize())

    val firstCellLoc = IntArray(2)
    val lastCellLoc = IntArray(2)
    val scrollViewLoc = IntArray(2)

    firstCell.getLocationInWindow(firstCellLoc)
    lastCell.getLocationInWindow(lastCellLoc)
    sv.getLocationInWindow(scrollViewLoc)

    // Negative when the first visible cell starts above the viewport top; the clamp below turns
    // that into 0.
    val leadingOffset = firstCellLoc[1] - scrollViewLoc[1]
    val trailingOffset = lastCellLoc[1] + lastCell.height - scrollViewLoc[1]

    val leadingBlankSize = maxOf(0, leadingOffset)
    // Example: an 1800 px viewport whose last visible cell ends 1500 px below its top gives a
    // trailing blank of 300 px; an end at 2000 px clamps to 0.
    val trailingBlankSize = maxOf(0, getListSize() - trailingOffset)

    return Pair(leadingBlankSize, trailingBlankSize)
  }

  /**
   * 判断单元格是否可见（仅检查是否在滚动容器范围内）
   */
  private fun isRenderedAndVisibleCell(cell: View): Boolean {
    // 检查单元格是否在 bounds 内
    if (!isCellWithinBounds(cell)) {
      return false
    }

    return true
  }

  /** 检查单元格是否在滚动容器的可见范围内 */
  private fun isCellWithinBounds(cell: View): Boolean {
    // Without a scroll container, no cell counts as visible.
    val sv = scrollView ?: return false

    val cellLoc = IntArray(2)
    val scrollViewLoc = IntArray(2)

    cell.getLocationInWindow(cellLoc)
    sv.getLocationInWindow(scrollViewLoc)

    return if (!horizontal) {
      val cellTop = cellLoc[1]
      val cellBottom = cellTop + cell.height
      val scrollViewTop = scrollViewLoc[1]
      val scrollViewBottom = scrollViewTop + sv.height

      // Comparisons are strict, so a cell that only touches the viewport edge is not counted.
      cellBottom > scrollViewTop && cellTop < scrollViewBottom
    } else {
      val cellLeft = cellLoc[0]
      val cellRight = cellLeft + cell.width
      val scrollViewLeft = scrollViewLoc[0]
      val scrollViewRight = scrollViewLeft + sv.width

      cellRight > scrollViewLeft && cellLeft < scrollViewRight
    }
  }

  /**
   * 发射事件到 JS
   */
  private fun emitBlankAreaEvent(leadingBlankSize: Int, trailingBlankSize: Int) {
    val listSize = getListSize()
    // Converted to dp and capped at the list length. For example, a 75 px leading gap at density
    // 2.5 is sent as 30 dp.
    val topBlankSize = minOf(listSize / density, leadingBlankSize / density)
    val bottomBlankSize = minOf(listSize / density, trailingBlankSize / density)

    val maxBlankSize = maxOf(topBlankSize, bottomBlankSize)
    // Reads the monitor's latest value, or 0 when no monitor exists.
    val fps = frameRateMonitor?.currentFps() ?: 0f

    // Nothing is sent unless one side reaches 10 dp; 9.5 dp leading with 0 trailing is dropped.
    if (maxBlankSize < 10) {
      return
    }

    val reactContext = context as? ReactContext
    if (reactContext == null) {
      return
    }

    // 获取 RCTEventEmitter 并发送事件
    val eventEmitter = reactContext.getJSModule(RCTEventEmitter::class.java)
    val viewId = getId()
    val writableMap = Arguments.createMap()
    writableMap.putDouble("offsetStart", topBlankSize.toDouble())
    writableMap.putDouble("offsetEnd", bottomBlankSize.toDouble())
    writableMap.putDouble("fps", fps.toDouble())
    writableMap.putDouble("refreshRate", refreshRate.toDouble())
    eventEmitter.receiveEvent(viewId, "onBlankAreaEvent", writableMap)
  }

  /**
   * 计算空白区域并发射事件
   */
  private fun refreshBlankArea() {
    // The debounce check in the scroll listener measures against this stamp, so it is set before
    // measuring.
    lastScrollEventTime = SystemClock.elapsedRealtime()

    // A direct refresh replaces any deferred one, so a single debounce window never gets two
    // measurements.
    pendingBlankRunnable?.let { handler.removeCallbacks(it) }
    pendingBlankRunnable = null

    val (leadingOffset, trailingOffset) = computeBlankFromGivenOffset()
    emitBlankAreaEvent(leadingOffset, trailingOffset)
  }

  // ========== 滚动容器查找 ==========

  private var scrollViewCache: View? = null

  /**
   * 获取滚动容器（带缓存）
   */
  val scrollView: View?
    get() {
      // Only a non-null result is cached; a null lookup is tried again on the next access.
      scrollViewCache?.let { return it }
      scrollViewCache = findScrollView()
      return scrollViewCache
    }

  /**
   * 滚动方向，固定为纵向
   */
  private val horizontal: Boolean
    get() = false

  /**
   * 查找列表的滚动容器（带深度层级控制）
   */
  protected fun findScrollView(): View? {
    return try {
      // Walks only the first child at each level, looking for a view whose simple class name is
      // ReactScrollView.
      var current: View? = getChildAt(0)
      var depth = 0
      val maxSearchDepth = 10

      while (current != null) {
        depth++
        val className = current.javaClass.simpleName
        if (className == "ReactScrollView") {
          return current
        }

        if (current is ViewGroup && current.childCount > 0) {
          current = current.getChildAt(0)
          // depth counts views examined, so at most ten levels are checked.
          if (depth >= maxSearchDepth) {
            break
          }
        } else {
          break
        }
      }

      // With no match, the direct first child is returned, so scrollView is non-null whenever this
      // view has any child.
      getChildAt(0)
    } catch (e: Exception) {
      // Any exception during the walk is logged and yields null, which leaves the cache empty.
      Logger.error("DebugList", "${javaClass.simpleName}.findScrollView: exception", e)
      null
    }
  }

  /**
   * 设置滚动监听器（使用 View.setOnScrollChangeListener）
   */
  private fun setupScrollListener() {
    val sv = scrollView ?: run {
      return
    }
    // Seeds the speed calculation so the first callback measures from listener setup.
    lastScrollTime = System.currentTimeMillis()

    sv.setOnScrollChangeListener { _, scrollX, scrollY, oldScrollX, oldScrollY ->
      val now = SystemClock.elapsedRealtime()
      scrollCount++

      // 标记正在滚动并启动帧率监控
      if (!scrolling) {
        scrolling = true
        frameRateMonitor?.start()
      }

      // 重置滚动结束检测定时器
      idleRunnable?.let { handler.removeCallbacks(it) }
      val idle = Runnable { resetScrollState() }
      idleRunnable = idle
      // Every callback pushes the idle timer back, so scrolling ends 150 ms after the last
      // callback.
      handler.postDelayed(idle, idleDelayMs)

      val scrollTime = System.currentTimeMillis()
      // Seconds since the previous callback; two callbacks in the same millisecond give 0, and
      // then speed is 0.
      val deltaTime = (scrollTime - lastScrollTime) / 1000.0
      val scrollDistance =
          if (horizontal) {
            abs(scrollX - oldScrollX).toDouble()
          } else {
            abs(scrollY - oldScrollY).toDouble()
          }

      // Example: 48 px over 16 ms gives 48 / 0.016 = 3000 px/s.
      scrollSpeed = if (deltaTime > 0) scrollDistance / deltaTime else 0.0
      lastScrollTime = scrollTime

      val callbackInterval = now - lastCallbackTime
      // Nothing is logged on the first callback, which has no earlier time to compare with.
      if (lastCallbackTime > 0) {
        Logger.debug("PerformanceMonitor", "${javaClass.simpleName}.scrollListener: callback interval=${callbackInterval}ms, scrollSpeed=${scrollSpeed.toInt()}px/s, distance=$scrollDistance")
      }
      lastCallbackTime = now

      // Measured from the last actual measurement, not the last callback. A callback 6 ms after
      // one is deferred by 16 - 6 = 10 ms, and a later callback replaces that pending run.
      val timeSinceLastEvent = now - lastScrollEventTime

      // 防抖判断
      if (timeSinceLastEvent < debounceMs && lastScrollEventTime > 0) {
        skippedCount++

        pendingBlankRunnable?.let { handler.removeCallbacks(it) }

        val delay = debounceMs - timeSinceLastEvent
        val runnable = Runnable { refreshBlankArea() }
        pendingBlankRunnable = runnable
        // Only one deferred measurement is pending at a time; the callback that posts last decides
        // when it runs.
        handler.postDelayed(runnable, delay)
      } else {
        refreshBlankArea()
      }
    }
  }

  /**
   * ViewTreeObserver.OnScrollChangedListener 形式的滚动回调，当前未被调用。
   */
  private fun handleOnScrollChanged() {
    // Follows the same idle and debounce flow as the lambda in setupScrollListener, without the
    // speed calculation. It also returns before marking scrolling when no container exists.
    val now = SystemClock.elapsedRealtime()
    scrollCount++

    if (scrollView == null) {
      return
    }

    // 标记正在滚动并启动帧率监控
    if (!scrolling) {
      scrolling = true
      frameRateMonitor?.start()
    }

    // 重置滚动结束检测定时器
    idleRunnable?.let { handler.removeCallbacks(it) }
    val idle = Runnable { resetScrollState() }
    idleRunnable = idle
    handler.postDelayed(idle, idleDelayMs)

    val callbackInterval = now - lastCallbackTime
    if (lastCallbackTime > 0) {
      Logger.debug("PerformanceMonitor", "${javaClass.simpleName}.scrollListener(ViewTreeObserver): callback interval=${callbackInterval}ms")
    }
    lastCallbackTime = now

    val timeSinceLastEvent = now - lastScrollEventTime

    // 防抖判断
    if (timeSinceLastEvent < debounceMs && lastScrollEventTime > 0) {
      skippedCount++
      Logger.debug(
          "PerformanceMonitor",
          "${javaClass.simpleName}.scrollListener(ViewTreeObserver): 防抖跳过 (距上次${timeSinceLastEvent}ms < ${debounceMs}ms)")

      pendingBlankRunnable?.let { handler.removeCallbacks(it) }

      val delay = debounceMs - timeSinceLastEvent
      val runnable = Runnable { refreshBlankArea() }
      pendingBlankRunnable = runnable
      handler.postDelayed(runnable, delay)
      return
    }

    refreshBlankArea()
  }

  // ========== 生命周期事件追踪 ==========
  private var interactiveSent: Boolean = false

  // ========== 状态字段 ==========
  private var didLoadCells: Boolean = false
  /**
   * Default until initDisplayInfo reads the real display; sent with each blank-area event.
   */
  private var refreshRate: Float = 60.0f
  private var density: Double = 1.0
  private var scrolling: Boolean = false
  private var lastScrollEventTime: Long = 0
  private var lastCallbackTime: Long = 0
  private var scrollCount: Int = 0
  private var skippedCount: Int = 0
  private var computeCount: Int = 0
  private var scrollSpeed: Double = 0.0
  private var lastScrollTime: Long = 0
  private var pendingBlankRunnable: Runnable? = null
  private var idleRunnable: Runnable? = null
  /**
   * Bound to the main looper, so deferred measurements and idle resets run on the same thread as
   * the scroll and layout callbacks.
   */
  private val handler: Handler = Handler(Looper.getMainLooper())

  // ========== 抽象方法 ==========

  /**
   * 获取列表单元格
   */
  abstract fun getCellsFromList(): Array<View>

  // ========== 扩展函数 ==========

  /**
   * 获取 ViewGroup 的所有非空子 View
   */
  fun ViewGroup.childViews(): Array<View> =
      (0 until childCount).mapNotNull { getChildAt(it) }.toTypedArray()
}
