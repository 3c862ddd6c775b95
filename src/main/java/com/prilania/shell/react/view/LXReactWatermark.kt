/*
 * Draws a semi-transparent bar of three one-line texts over a React page, showing process memory,
 * page and host counts, and the page's bundle source, version, type, bundle and component names.
 * It is shown only while ActivationHelper reports enabled and a shared preference flag is true,
 * and it listens for changes to that flag while attached to a window. While visible and attached,
 * a self-rescheduling runnable on the main looper rewrites the texts and background every two
 * seconds. Detaching stops both the listener and the loop, and reattaching restarts them. Tapping
 * it flips it between the bottom and the top of its parent.
 */
package com.prilania.shell.react.view

import rj.ActivationHelper
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.Typeface
import android.os.Debug
import android.os.Handler
import android.os.Looper
import android.preference.PreferenceManager
import android.text.TextUtils
import android.view.Gravity
import android.view.MotionEvent
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.prilania.shell.react.wrapper.HostRegistry
import com.prilania.shell.react.wrapper.LXReactBean
import com.prilania.shell.react.wrapper.LXReactBundleSource
import java.util.Locale

class LXReactWatermark(context: Context, private val reactBean: LXReactBean) : FrameLayout(context), SharedPreferences.OnSharedPreferenceChangeListener {

    private val preferences = PreferenceManager.getDefaultSharedPreferences(context)
    private val handler = Handler(Looper.getMainLooper())
    private val memoryView = createTextView()
    private val sourceView = createTextView()
    private val bundleView = createTextView()
    private var isTopAligned = false
    /**
     * Reposts itself after each run, so the loop continues until removeCallbacks is called on this
     * same instance.
     */
    private val refreshRunnable = object : Runnable {
        override fun run() {
            refresh()
            handler.postDelayed(this, REFRESH_INTERVAL_MILLIS)
        }
    }

    init {
        setPadding(0, dpToPx(3), 0, dpToPx(3))
        isClickable = false
        isFocusable = false
        importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO

        val infoContainer = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.START
            setPadding(dpToPx(8), 0, dpToPx(8), 0)
            addView(memoryView)
            addView(sourceView)
            addView(bundleView)
        }
        addView(infoContainer, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL))
    }

    /**
     * Called before the view has a window, so refreshVisibility here only sets visibility and does
     * not start the loop. onAttachedToWindow starts it later.
     */
    fun attachTo(rootView: FrameLayout) {
        rootView.addView(this, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
        refreshVisibility()
    }

    public override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        preferences.registerOnSharedPreferenceChangeListener(this)
        refreshVisibility()
    }

    /**
     * Unregistering here balances the registration in onAttachedToWindow. Removing the runnable
     * stops the loop from holding this view after it leaves the window.
     */
    public override fun onDetachedFromWindow() {
        preferences.unregisterOnSharedPreferenceChangeListener(this)
        handler.removeCallbacks(refreshRunnable)
        super.onDetachedFromWindow()
    }

    /**
     * Returns false without calling super, so neither this view nor its texts ever take a touch,
     * and the press falls through to the React view beneath. The toggle is posted so the layout
     * change happens after the current dispatch.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
            post { toggleGravity() }
        }
        return false
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        if (key == WATERMARK_ENABLED_KEY) {
            refreshVisibility()
        }
    }

    /**
     * Always removes any pending runnable before scheduling one, so repeated calls from attach,
     * preference changes and attachTo never run two loops at once. If the view is hidden or
     * detached, the loop stays stopped.
     */
    private fun refreshVisibility() {
        // Both conditions must hold, and the flag defaults to false, so a missing preference keeps
        // the watermark hidden.
        val shouldShow = ActivationHelper.isEnabled() && preferences.getBoolean(WATERMARK_ENABLED_KEY, false)
        visibility = if (shouldShow) VISIBLE else GONE
        handler.removeCallbacks(refreshRunnable)
        if (shouldShow && isAttachedToWindow) {
            refresh()
            handler.postDelayed(refreshRunnable, REFRESH_INTERVAL_MILLIS)
        }
    }

    private fun toggleGravity() {
        isTopAligned = !isTopAligned
        // Assumes the FrameLayout params set in attachTo. Assigning them back makes the parent lay
        // the view out again with the new gravity.
        val params = layoutParams as LayoutParams
        params.gravity = if (isTopAligned) Gravity.TOP else Gravity.BOTTOM
        layoutParams = params
    }

    private fun refresh() {
        val memoryInfo = Debug.MemoryInfo()
        Debug.getMemoryInfo(memoryInfo)
        // totalPss is in kB, so 153600 kB becomes 150.0 MB.
        val totalPssMb = memoryInfo.totalPss / 1024.0f

        val hostRegistry = HostRegistry.hosts()
        // Adds the page counts of every registered host. The Hosts figure below is the number of
        // entries, not pages.
        val pageCount = hostRegistry.values.sumOf { it.pageCount() }

        val version = when (reactBean.bundleSource) {
            LXReactBundleSource.APP -> "内置"
            // A server bundle shows its pageParams as the version, or "nil" when they are null.
            LXReactBundleSource.SERVER -> reactBean.pageParams ?: "nil"
            LXReactBundleSource.METRO -> "nil"
        }
        memoryView.text = String.format(Locale.US, "Memory: %.1f MB · Pages: %d · Hosts: %d", totalPssMb, pageCount, hostRegistry.size)
        sourceView.text = String.format(Locale.US, "Source: %s · Version: %s · Type: %s", sourceLabel(reactBean.bundleSource), version, if (reactBean.componentCls) "全量包" else "小程序")
        bundleView.text = String.format(Locale.US, "Bundle: %s · Component: %s", reactBean.bundleName, reactBean.componentName)
        setBackgroundColor(sourceColor(reactBean.bundleSource))
    }

    private fun createTextView(): TextView {
        return TextView(context).apply {
            layoutParams = LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            setTextColor(Color.WHITE)
            textSize = 10f
            typeface = Typeface.MONOSPACE
            gravity = Gravity.START
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END
            includeFontPadding = false
        }
    }

    private fun sourceLabel(source: LXReactBundleSource): String {
        return when (source) {
            LXReactBundleSource.APP -> "内置"
            LXReactBundleSource.SERVER -> "后台"
            LXReactBundleSource.METRO -> "Metro"
        }
    }

    private fun sourceColor(source: LXReactBundleSource): Int {
        return when (source) {
            LXReactBundleSource.APP -> Color.parseColor("#CCAF52DE")
            LXReactBundleSource.SERVER -> Color.parseColor("#CC34C759")
            LXReactBundleSource.METRO -> Color.parseColor("#CC007AFF")
        }
    }

    private fun dpToPx(dp: Int): Int {
        // Adds 0.5 to round to the nearest pixel; for example 3 dp at density 2.75 gives 8.25 +
        // 0.5 = 8.75, which becomes 8.
        return (dp * resources.displayMetrics.density + 0.5f).toInt()
    }

    companion object {
        const val WATERMARK_ENABLED_KEY = "LXReactPageWatermarkEnabled"
        // 刷新时间
        private const val REFRESH_INTERVAL_MILLIS = 2_000L
    }
}
