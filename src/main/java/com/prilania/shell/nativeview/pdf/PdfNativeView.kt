/*
 * Opening a source first closes any previous document, then opens a read-only descriptor and a
 * PdfRenderer, reports topLoad and lays out the pages. The page bitmaps are rebuilt whenever the
 * fit policy, the spacing or the view's size changes, but only once a document is open and the
 * view has a width. Scrolling and every rebuild work out the page on screen and send topPageChange
 * only when it differs from the last one sent. release clears the source, so a later setSource
 * with the same value opens the file again.
 */
package com.prilania.shell.nativeview.pdf

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableMap
import com.facebook.react.uimanager.PixelUtil
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.UIManagerHelper
import com.facebook.react.uimanager.events.Event
import java.io.File
import kotlin.math.max
import kotlin.math.min

/**
 * The PDF view LXRNPdfViewManager hands JS: renders each page of a local PDF (path or file:// uri) with
 * the platform's PdfRenderer into a vertical scroll, scaled by the fit policy (width, height or both),
 * with spacing between pages. Reports topLoad (numberOfPages), topPageChange (page, numberOfPages) and
 * topError (message).
 */
class PdfNativeView(private val reactContext: ThemedReactContext) : ScrollView(reactContext) {

    /**
     * The scroll view's only child; it holds one ImageView per page, in page order.
     */
    private val pages = LinearLayout(reactContext).apply { orientation = LinearLayout.VERTICAL }
    /**
     * Opened together with renderer and released by close, which closes the renderer first.
     */
    private var descriptor: ParcelFileDescriptor? = null
    private var renderer: PdfRenderer? = null
    /**
     * Kept so that setting the same source again does not reopen the file.
     */
    private var source: String? = null
    /**
     * Any value other than "height" or "both" is treated as width.
     */
    private var fitPolicy = "width"
    /**
     * In dp; it is turned into pixels on each render.
     */
    private var spacing = 8
    /**
     * -1 means no page has been reported, so the first reportPage after an open always sends an
     * event.
     */
    private var currentPage = -1

    init {
        addView(pages, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    fun setSource(value: String?) {
        // Two nulls also count as equal, so nothing is closed or reopened.
        if (value == source) {
            return
        }
        source = value
        open()
    }

    fun setCanvasColor(color: String?) {
        // A null or empty color leaves the current background as it is.
        if (!color.isNullOrEmpty()) {
            setBackgroundColor(Color.parseColor(color))
        }
    }

    fun setFitPolicy(policy: String?) {
        fitPolicy = policy ?: "width"
        // This does nothing until a document is open and the view has a width.
        renderPages()
    }

    fun setSpacing(value: Int) {
        spacing = value
        renderPages()
    }

    fun release() {
        source = null
        close()
    }

    private fun open() {
        close()
        val path = source?.removePrefix("file://")
        // A null or empty source leaves the view empty, since close has already run.
        if (path.isNullOrEmpty()) {
            return
        }
        try {
            val fd = ParcelFileDescriptor.open(File(path), ParcelFileDescriptor.MODE_READ_ONLY)
            descriptor = fd
            renderer = PdfRenderer(fd)
        } catch (e: Exception) {
            // This also closes the descriptor when it opened but the PdfRenderer constructor
            // threw.
            close()
            send("topError", Arguments.createMap().apply { putString("message", e.message ?: "PDF open failed: $path") })
            return
        }
        send("topLoad", Arguments.createMap().apply { putInt("numberOfPages", renderer?.pageCount ?: 0) })
        // If the view is not laid out yet this does nothing; onSizeChanged renders the pages
        // later.
        renderPages()
    }

    private fun close() {
        pages.removeAllViews()
        currentPage = -1
        renderer?.close()
        renderer = null
        descriptor?.close()
        descriptor = null
    }

    private fun renderPages() {
        val pdf = renderer ?: return
        // Before layout the width is 0; the pages are then built on the first size change.
        if (width <= 0) {
            return
        }
        pages.removeAllViews()
        // For example, a spacing of 8 at a density of 2 gives a 16 px gap.
        val gap = PixelUtil.toPixelFromDIP(spacing.toFloat()).toInt()
        for (index in 0 until pdf.pageCount) {
            val page = pdf.openPage(index)
            // For example, with the width policy a page 612 wide in a view 1080 wide gives a scale
            // of about 1.76, so a page 792 high becomes a bitmap of about 1080 by 1397.
            val scale = when (fitPolicy) {
                "height" -> height.toFloat() / page.height
                "both" -> min(width.toFloat() / page.width, height.toFloat() / page.height)
                else -> width.toFloat() / page.width
            }
            // max(1, …) keeps both sides at least 1, for example when the height policy runs with
            // a height of 0 and the scale is 0.
            val bitmap = Bitmap.createBitmap(max(1, (page.width * scale).toInt()), max(1, (page.height * scale).toInt()), Bitmap.Config.ARGB_8888)
            // Parts of the page that nothing is drawn on show white rather than transparent.
            bitmap.eraseColor(Color.WHITE)
            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
            // PdfRenderer allows only one open page at a time, so each page is closed before the
            // next openPage.
            page.close()
            val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            params.gravity = Gravity.CENTER_HORIZONTAL
            // Every page except the first gets the gap above it.
            params.topMargin = if (index > 0) gap else 0
            pages.addView(ImageView(context).apply { setImageBitmap(bitmap) }, params)
        }
        reportPage()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (w != oldw || h != oldh) {
            renderPages()
        }
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        reportPage()
    }

    /** The page shown is the first whose bottom lies below the top of the scroll. */
    private fun reportPage() {
        val count = pages.childCount
        if (count == 0) {
            return
        }
        // If no page's bottom lies below scrollY, the last page is taken.
        var shown = count - 1
        for (index in 0 until count) {
            // For example, with page bottoms at 1400 and 2816 and a scrollY of 1500, index 1 is
            // chosen and reported as page 2.
            if (pages.getChildAt(index).bottom > scrollY) {
                shown = index
                break
            }
        }
        if (shown != currentPage) {
            currentPage = shown
            send("topPageChange", Arguments.createMap().apply {
                // Page numbers sent to JS start at 1.
                putInt("page", shown + 1)
                putInt("numberOfPages", count)
            })
        }
    }

    private fun send(name: String, data: WritableMap) {
        // When no dispatcher is found for the view, the event is dropped.
        UIManagerHelper.getEventDispatcherForReactTag(reactContext, id)
            ?.dispatchEvent(PdfEvent(UIManagerHelper.getSurfaceId(reactContext), id, name, data))
    }

    private class PdfEvent(surfaceId: Int, viewTag: Int, private val name: String, private val data: WritableMap) :
        Event<PdfEvent>(surfaceId, viewTag) {
        override fun getEventName(): String = name

        override fun getEventData(): WritableMap = data
    }
}
