/*
 * Draws a grid of small half-transparent gray dots and moves the whole view by rotation and
 * vertical offset while setRunning reports running. onMeasure sizes the grid from the screen size,
 * and onDraw paints one oval per cell from the view's top-left corner. setRunning starts
 * one-second linear animators whose listeners write rotation and translationY through the
 * companion helpers. Each run starts from the view's current values, so repeated calls carry the
 * movement further. Every method here first calls PatchProxy.proxy and returns early when it
 * reports isSupported.
 */
package com.velveria.oc.m01.vehicle.view.parking.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.animation.LinearInterpolator

import androidx.core.content.ContextCompat

import com.jalsania.base.base.BaseApplication
import com.jalsania.base.utils.DeviceUtils2
import com.velveria.oc.m01.vehicle.R
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import com.prilania.shield.base.PatchProxyResult

import logging3.AppLogger

class ParkingRunningBgView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        private const val TAG = "ParkingRunningBgView"
        /**
         * Both sizes are in dp; dotRadius and dotSpacing below turn them into pixels once, at
         * construction, from this view's display metrics.
         */
        private const val dotRadiusDp = 2.5f
        private const val dotSpacingDp = 40f

        /**
         * Copies the animator's current value into the view's rotation; a value that is not a
         * Float resets rotation to 0 rather than leaving it as it was. updateTranslationY does the
         * same for translationY.
         */
        private fun updateRotation(view: ParkingRunningBgView, animator: ValueAnimator) {
            if (PatchProxy.proxy(
                    arrayOf<Any>(view, animator),
                    null,
                    changeQuickRedirect,
                    true,
                    5013214,
                    arrayOf<Class<*>>(ParkingRunningBgView::class.java, ValueAnimator::class.java),
                    Void.TYPE
                ).isSupported
            ) {
                return
            }
            (animator.animatedValue as? Float)?.apply {
                view.rotation = this
            } ?: run {
                view.rotation = 0f
            }
        }

        private fun updateTranslationY(view: ParkingRunningBgView, animator: ValueAnimator) {
            if (PatchProxy.proxy(
                    arrayOf<Any>(view, animator),
                    null,
                    changeQuickRedirect,
                    true,
                    5013215,
                    arrayOf<Class<*>>(ParkingRunningBgView::class.java, ValueAnimator::class.java),
                    Void.TYPE
                ).isSupported
            ) {
                return
            }
            (animator.animatedValue as? Float)?.apply {
                view.translationY = this
            } ?: run {
                view.translationY = 0f
            }
        }
    }

    /**
     * Dots use the gray_d8 colour at alpha 128, about half of full opacity 255; the colour comes
     * from the application instance, not from this view's context.
     */
    private val dotPaint = Paint().apply {
        color = ContextCompat.getColor(BaseApplication.getInstance(), R.color.gray_d8)
        alpha = 128
    }

    private val dotRadius: Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dotRadiusDp, resources.displayMetrics)
    private val dotSpacing: Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dotSpacingDp, resources.displayMetrics)
    /**
     * Both counts stay 0 until the first onMeasure, so onDraw paints nothing before layout.
     */
    private var rowCount: Int = 0
    private var columnCount: Int = 0
    private val dotRect: RectF = RectF()

    /**
     * A cell is the dot diameter plus the spacing, each cut to whole pixels, and the grid spans
     * four screen widths plus one column. At density 3 that is 15 + 120 = 135 px, so a 1080 px
     * wide screen gives 4 * 1080 / 135 + 1 = 33 columns. The measured view width plays no part.
     */
    private fun calcColumnCount(): Int {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any>(),
            this,
            changeQuickRedirect,
            false,
            5013208,
            arrayOf<Class<*>>(),
            Int::class.javaPrimitiveType
        )
        if (result.isSupported) {
            return result.result as Int
        }
        val space = (dotRadius * 2).toInt() + dotSpacing.toInt()
        val screenWidth: Int = DeviceUtils2.getScreenWidthDefault()
        return 4 * screenWidth / space + 1
    }

    /**
     * Same rule along the screen height; at density 3 a 2400 px tall screen gives 4 * 2400 / 135 +
     * 1 = 72 rows.
     */
    private fun calcRowCount(): Int {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any>(),
            this,
            changeQuickRedirect,
            false,
            5013209,
            arrayOf<Class<*>>(),
            Int::class.javaPrimitiveType
        )
        if (result.isSupported) {
            return result.result as Int
        }
        val space = (dotRadius * 2).toInt() + dotSpacing.toInt()
        val screenHeight: Int = DeviceUtils2.getScreenHeightDefault()
        return 4 * screenHeight / space + 1
    }

    private var rotationAnimator: ValueAnimator? = null
    private var translationAnimator: ValueAnimator? = null

    /**
     * The rotate flag only decides whether a new rotation is started; when running is true the
     * vertical movement is always restarted.
     */
    fun setRunning(running: Boolean, clockwise: Boolean, downward: Boolean, rotate: Boolean = true) {
        // booleans are handed to the patch proxy as bytes
        if (PatchProxy.proxy(
                arrayOf<Any>(
                    (if (running) 1 else 0).toByte(),
                    (if (clockwise) 1 else 0).toByte(),
                    (if (downward) 1 else 0).toByte(),
                    (if (rotate) 1 else 0).toByte()
                ),
                this,
                changeQuickRedirect,
                false,
                5013210,
                arrayOf(
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType
                ),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        AppLogger.info(TAG, "$running $clockwise $downward")
        // Cancelling stops the animators where they are, so the view keeps the rotation and offset
        // reached so far.
        if (!running) {
            rotationAnimator?.cancel()
            translationAnimator?.cancel()
        } else {
            // The old rotation animator is cancelled even when rotate is false, so rotate = false
            // also halts a rotation still in progress.
            rotationAnimator?.cancel()
            if (rotate) {
                // Turns 4 degrees from the current angle over one second, once: from 10 it ends at
                // 14 when clockwise and at 6 otherwise.
                rotationAnimator = ValueAnimator.ofFloat(rotation, if (clockwise) rotation + 4 else rotation - 4).apply {
                    duration = 1000
                    repeatCount = 0
                    repeatMode = ValueAnimator.RESTART
                    interpolator = LinearInterpolator()
                    addUpdateListener { animator ->
                        updateRotation(this@ParkingRunningBgView, animator)
                    }
                    start()
                }
            }
            translationAnimator?.cancel()
            // Moves by DeviceUtils2.dpToPx(25f) down or up from the current translationY; since
            // the start is the current value, each call adds one more step on top of the last.
            translationAnimator = ValueAnimator.ofFloat(translationY, if (downward) translationY + DeviceUtils2.dpToPx(25f) else translationY - DeviceUtils2.dpToPx(25f)).apply {
                duration = 1000
                repeatCount = 0
                repeatMode = ValueAnimator.RESTART
                interpolator = LinearInterpolator()
                addUpdateListener { animator ->
                    updateTranslationY(this@ParkingRunningBgView, animator)
                }
                start()
            }
        }
    }

    /**
     * The grid size is recomputed on every measure pass; the measure specs reach only super and do
     * not change the counts.
     */
    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (PatchProxy.proxy(
                arrayOf(widthMeasureSpec, heightMeasureSpec),
                this,
                changeQuickRedirect,
                false,
                5013206,
                arrayOf(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        columnCount = calcColumnCount()
        rowCount = calcRowCount()
    }

    public override fun onDetachedFromWindow() {
        if (PatchProxy.proxy(
                arrayOf<Any>(),
                this,
                changeQuickRedirect,
                false,
                5013211,
                arrayOf<Class<*>>(),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        super.onDetachedFromWindow()
        // Both animators are cancelled as well, so their listeners stop writing to a view that is
        // no longer attached.
        clearAnimation()
        rotationAnimator?.cancel()
        translationAnimator?.cancel()
    }

    public override fun onDraw(canvas: Canvas) {
        if (PatchProxy.proxy(
                arrayOf<Any>(canvas),
                this,
                changeQuickRedirect,
                false,
                5013207,
                arrayOf<Class<*>>(Canvas::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        val width = 0f
        val height = 0f
        super.onDraw(canvas)

        for (i in 0 until columnCount) {
            for (j in 0 until rowCount) {

                // The pitch here is spacing plus diameter without the truncation used when
                // counting; at density 3 it is 135 px, so column 2 starts at x = 270, and each dot
                // fills a box one diameter square.
                val x = width + (dotSpacing + dotRadius * 2) * i
                val y = height + (dotSpacing + dotRadius * 2) * j
                dotRect.set(x, y, x + dotRadius * 2, y + dotRadius * 2)
                canvas.drawOval(dotRect, dotPaint)
            }
        }
    }
}
