/*
 * Draws a barcode scanning overlay: four corner brackets around a centred rectangle, and a
 * horizontal line that moves down through that rectangle and wraps back to its top. onMeasure
 * sizes and centres frameRect from the view's measured size. initPaints sets up both paints and
 * the corner length once, at construction. onDraw draws the corners and the line, then invalidates
 * frameRect, so another draw is requested after every frame. Each frame the line moves by the time
 * since the previous draw divided by SCAN_SPEED, so its speed follows elapsed time rather than
 * frame rate.
 */
package com.prilania.android.rn.view.camera.barcode

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.annotation.ColorInt
import com.velveria.oc.rn.R
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy

internal class BarcodeFrame(context: Context) : View(context) {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
        /**
         * Milliseconds per pixel of laser movement. drawLaser moves laserY by duration / 4 using
         * integer division, so a 16 ms frame moves it 4 pixels and any gap under 4 ms moves it not
         * at all.
         */
        private const val SCAN_SPEED = 4
        /**
         * Pixels trimmed from each end of the laser line, so the line stays inside the left and
         * right edges of frameRect.
         */
        private const val LASER_INSET = 5
    }

    /**
     * Rectangle the corners and laser are drawn around. onMeasure writes its edges in place, and
     * onDraw invalidates only this area. The setter stores the new Rect unless the proxy reports
     * the call as supported.
     */
    var frameRect = Rect()
        set(value) {
            if (PatchProxy.proxy(
                    arrayOf<Any>(value),
                    this,
                    changeQuickRedirect,
                    false,
                    5017679,
                    arrayOf(Rect::class.java),
                    Void.TYPE
                ).isSupported
            ) {
                return
            }
            field = value
        }

    /**
     * Set at construction, so the first frame's laser step covers the whole time from construction
     * to first draw.
     */
    private var lastDrawTime: Long = System.currentTimeMillis()
    private var frameWidth = 0
    private var frameHeight = 0
    private var cornerLength = 0
    /**
     * Laser position in view coordinates. It starts at 0 and is snapped to frameRect.top whenever
     * it lies outside the rectangle.
     */
    private var laserY = 0
    /**
     * Replaced by a fresh Paint in initPaints. Its colour is set only through setFrameColor.
     */
    private var cornerPaint: Paint = Paint()
    private var laserPaint: Paint = Paint()

    init {
        initPaints(context)
    }

    /**
     * Draws eight lines, two per corner, each cornerLength long: one runs along the top or bottom
     * edge and one along the side, both inward from the corner. With left 100, top 50 and
     * cornerLength 40, the top-left corner is (100,50)-(100,90) and (100,50)-(140,50).
     */
    private fun drawCorners(canvas: Canvas) {
        if (PatchProxy.proxy(
                arrayOf<Any>(canvas),
                this,
                changeQuickRedirect,
                false,
                5017683,
                arrayOf(Canvas::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        //四个角，依次为左上、左下、右上、右下，每个角两条线
        canvas.drawLine(frameRect.left.toFloat(), frameRect.top.toFloat(), frameRect.left.toFloat(), (frameRect.top + cornerLength).toFloat(), cornerPaint)
        canvas.drawLine(frameRect.left.toFloat(), frameRect.top.toFloat(), (frameRect.left + cornerLength).toFloat(), frameRect.top.toFloat(), cornerPaint)
        canvas.drawLine(
            frameRect.left.toFloat(),
            frameRect.bottom.toFloat(),
            frameRect.left.toFloat(),
            (frameRect.bottom - cornerLength).toFloat(),
            cornerPaint
        )
        canvas.drawLine(frameRect.left.toFloat(), frameRect.bottom.toFloat(), (frameRect.left + cornerLength).toFloat(), frameRect.bottom.toFloat(), cornerPaint)
        canvas.drawLine(frameRect.right.toFloat(), frameRect.top.toFloat(), (frameRect.right - cornerLength).toFloat(), frameRect.top.toFloat(), cornerPaint)
        canvas.drawLine(frameRect.right.toFloat(), frameRect.top.toFloat(), frameRect.right.toFloat(), (frameRect.top + cornerLength).toFloat(), cornerPaint)
        canvas.drawLine(
            frameRect.right.toFloat(),
            frameRect.bottom.toFloat(),
            frameRect.right.toFloat(),
            (frameRect.bottom - cornerLength).toFloat(),
            cornerPaint
        )
        canvas.drawLine(frameRect.right.toFloat(), frameRect.bottom.toFloat(), (frameRect.right - cornerLength).toFloat(), frameRect.bottom.toFloat(), cornerPaint)
    }

    /**
     * Draws the laser at laserY across frameRect, less LASER_INSET at each end, then moves it down
     * by duration / SCAN_SPEED for the next frame. The bounds check runs before drawing, so the
     * line is never drawn outside top..bottom. With top 200, bottom 800, laserY 796 and duration
     * 20, this frame draws at 796 and laserY becomes 801. The next frame then resets it to 200.
     */
    private fun drawLaser(canvas: Canvas, duration: Long) {
        if (PatchProxy.proxy(
                arrayOf<Any>(canvas, duration),
                this,
                changeQuickRedirect,
                false,
                5017684,
                arrayOf(
                    Canvas::class.java, Long::class.javaPrimitiveType
                ),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        if (laserY > frameRect.bottom || laserY < frameRect.top) laserY = frameRect.top
        canvas.drawLine(
            (frameRect.left + LASER_INSET).toFloat(),
            laserY.toFloat(),
            (frameRect.right - LASER_INSET).toFloat(),
            laserY.toFloat(),
            laserPaint
        )
        laserY += (duration / SCAN_SPEED).toInt()
    }

    /**
     * Called once from init. Both paints stroke at 5 px, and cornerLength is the border_length
     * dimension converted to pixels.
     */
    private fun initPaints(context: Context) {
        if (PatchProxy.proxy(
                arrayOf<Any>(context),
                this,
                changeQuickRedirect,
                false,
                5017680,
                arrayOf(Context::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        cornerPaint = Paint()
        cornerPaint.style = Paint.Style.STROKE
        cornerPaint.strokeWidth = 5f
        laserPaint.style = Paint.Style.STROKE
        laserPaint.strokeWidth = 5f
        cornerLength = context.resources.getDimensionPixelSize(R.dimen.border_length)
    }

    /**
     * Takes the gap since the previous frame before drawing and resets lastDrawTime afterwards, so
     * each laser step equals the time between consecutive draws. The closing invalidate(frameRect)
     * requests the next draw, which keeps the animation running while the view is drawn.
     */
    public override fun onDraw(canvas: Canvas) {
        if (PatchProxy.proxy(
                arrayOf<Any>(canvas),
                this,
                changeQuickRedirect,
                false,
                5017682,
                arrayOf(Canvas::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        val duration = System.currentTimeMillis() - lastDrawTime
        super.onDraw(canvas)
        drawCorners(canvas)
        drawLaser(canvas, duration)
        lastDrawTime = System.currentTimeMillis()
        invalidate(frameRect)
    }

    /**
     * Keeps super's measured size and centres frameRect in it, 80 px smaller than the view each
     * way and clamped to 100–1200 wide and 100–600 high. For a 1080 x 1920 view the frame is 1000
     * x 600, giving left 40, right 1040, top 660, bottom 1260. Integer halving drops a pixel when
     * the frame size is odd.
     */
    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (PatchProxy.proxy(
                arrayOf<Any>(widthMeasureSpec, heightMeasureSpec),
                this,
                changeQuickRedirect,
                false,
                5017681,
                arrayOf(
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                ),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        frameWidth = Math.max(100, Math.min(1200, measuredWidth - 80))
        frameHeight = Math.max(100, Math.min(600, measuredHeight - 80))
        frameRect.left = measuredWidth / 2 - frameWidth / 2
        frameRect.right = measuredWidth / 2 + frameWidth / 2
        frameRect.top = measuredHeight / 2 - frameHeight / 2
        frameRect.bottom = measuredHeight / 2 + frameHeight / 2
    }

    /**
     * Only changes the paint and does not invalidate, so the new colour appears on the next draw.
     */
    fun setFrameColor(@ColorInt color: Int) {
        if (PatchProxy.proxy(
                arrayOf<Any>(color),
                this,
                changeQuickRedirect,
                false,
                5017685,
                arrayOf(Int::class.javaPrimitiveType),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        cornerPaint.color = color
    }

    /**
     * Only changes the paint, so the new laser colour appears on the next draw, as with
     * setFrameColor.
     */
    fun setLaserColor(@ColorInt color: Int) {
        if (PatchProxy.proxy(
                arrayOf<Any>(color),
                this,
                changeQuickRedirect,
                false,
                5017686,
                arrayOf(Int::class.javaPrimitiveType),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        laserPaint.color = color
    }

}
