/*
 * Draws a wide gradient quadratic curve from the view centre to the top or bottom edge, bent left
 * or right by a progress value, with arrow bitmaps laid along it that pulse one after another.
 * setIsFront picks the edge, and setArg animates progress, which updateGeometry turns into the
 * curve's end point on every onDraw. startArrows runs an endless flow animator that only triggers
 * redraws, plus one alpha animator per arrow. The arrow count is fixed on the first draw, so the
 * arrow animators can only exist after a draw; stopArrows and detaching cancel them all.
 */
package com.velveria.oc.m01.vehicle.view.parking.leave.ui.component.core.layer1

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.core.content.ContextCompat
import androidx.core.view.animation.PathInterpolatorCompat
import com.jalsania.base.utils.DeviceUtils2
import com.velveria.oc.m01.ble.gui.component.AnimatorHelper
import com.velveria.oc.m01.vehicle.R
import kotlin.math.atan2

class LeaveParkingLeadingView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    val viewCache = mutableMapOf<Int, View>()

    fun findViewCached(id: Int): View? {
        var v = viewCache[id]
        if (v == null) {
            v = findViewById(id)
            if (v != null) {
                viewCache[id] = v
            }
        }
        return v
    }

    fun clearViewCache() {
        viewCache.clear()
    }

    private var isFront = false

    /**
     * Fades in and redraws when the direction changes, and also on the first call even when the
     * value equals the default false. hasSetFront is set afterwards, so later calls with an
     * unchanged value do nothing.
     */
    fun setIsFront(front: Boolean) {
        if (isFront != front || !hasSetFront) {
            AnimatorHelper.fadeIn(this)
            isFront = front
            invalidate()
        }

        hasSetFront = true
    }
    var hasSetFront = false
    private val strokePaint = Paint()
    private val arrowPaint = Paint()
    private val path = Path()

    /**
     * Decoded once, scaled to 48 x 22 dp, then turned 90 degrees, so the final bitmap is 22 dp
     * wide and 48 dp tall; onDraw centres it on the curve using these swapped sizes.
     */
    private val arrowBitmap: Bitmap =
        BitmapFactory.decodeResource(context.resources, R.drawable.vehicle_leave_parking_moving_arrow).let {
            Bitmap.createScaledBitmap(it, DeviceUtils2.dpToPx(48f), DeviceUtils2.dpToPx(22f), false) // 缩放图标
        }.let {
            val matrix = android.graphics.Matrix().apply { postRotate(90f) }
            Bitmap.createBitmap(it, 0, 0, it.width, it.height, matrix, true)
        }
    private var arrowSpacing = DeviceUtils2.dpToPx(22f).toFloat() // 箭头间距
    private var arrowCount: Int = 0
    private var arrowAnimators: MutableList<ValueAnimator>? = null
    private var arrowX = 0f
    private var arrowY = 0f
    private var rotation = 0f
    private var progress = 0f
    private var startX = 0f
    private var controlY = 0f
    private var endX = 0f
    private var endY = 0f
    private var centerX = 0f
    private var centerY = 0f
    private var reversed = false
    private var endGradientX = 0f
    private var endGradientY = 0f
    private var argAnimator: ValueAnimator? = null

    /**
     * Cancels any running animation and goes from the current progress, including a value left
     * part way by that animation, to arg in 500 ms at constant speed, redrawing on every frame.
     */
    fun setArg(arg: Float) {
        argAnimator?.cancel()
        argAnimator = ValueAnimator.ofFloat(progress, arg).apply {
            duration = 500
            repeatCount = 0
            repeatMode = ValueAnimator.RESTART
            interpolator = LinearInterpolator()
            addUpdateListener(::onProgressUpdate)
        }
        argAnimator?.start()
    }

    private fun onProgressUpdate(animator: ValueAnimator) {
        progress = (animator.animatedValue as? Float) ?: 0f
        invalidate()
    }

    /**
     * Runs 0 to 1 forever and only calls invalidate, which keeps the arrow alphas redrawn; its
     * running state also gates startArrows and the delayed arrow starts.
     */
    private val flowAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
        duration = 1000
        repeatCount = ValueAnimator.INFINITE
        repeatMode = ValueAnimator.RESTART
        interpolator = LinearInterpolator()
        addUpdateListener(::onFlowUpdate)
    }

    private fun onFlowUpdate(animator: ValueAnimator) {
        invalidate()
    }

    private fun createArrowAnimator(): ValueAnimator {
        // The values 0, 1, 0, 0 become the arrow's alpha: it fades in over the first third of each
        // second, fades out over the second third and stays hidden for the last. No update
        // listener is attached, so redraws come from the flow animator.
        return ValueAnimator.ofFloat(0f, 1f, 0f, 0f).apply {
            duration = 1000
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
            interpolator = PathInterpolatorCompat.create(0.37f, 0f, 0.63f, 1f)
        }
    }

    /**
     * A positive progress bends the end point to the left, otherwise to the right. The sideways
     * offset is tan(|progress| / 15.8 degrees) times half the height: progress 158 on a 400 px
     * tall view gives tan(10°) ≈ 0.176 × 200 ≈ 35 px. The gradient ends 60 percent of the way from
     * the centre toward that corner.
     */
    private fun updateGeometry() {
        centerX = width.toFloat() / 2
        centerY = height.toFloat() / 2

        reversed = progress > 0

        val angle = Math.tan(Math.toRadians(Math.abs(progress / 15.8))).toFloat() * (height.toFloat() / 2)
        if (isFront) {
            endY = 0f
            endGradientY = centerY - centerY * CURVE_RATIO
        } else {
            endGradientY = centerY + centerY * CURVE_RATIO
            endY = height.toFloat()
        }
        if (reversed) {
            endX = width.toFloat() / 2 - angle
            endGradientX = centerX - centerX * CURVE_RATIO
        } else {
            endX = width.toFloat() / 2 + angle
            endGradientX = centerX + centerX * CURVE_RATIO
        }

        // The control point sits on the vertical centre line, a third of the height above or below
        // the centre, so the curve leaves the centre vertically and bends only toward its end.
        startX = centerX
        controlY = if (isFront) {
            centerY - height.toFloat() / 3
        } else {
            centerY + height.toFloat() / 3
        }
    }

    /**
     * Arrow animators are built only once onDraw has set arrowCount; a call before the first draw
     * starts just the flow animator, and the first draw then starts the arrows. Later calls return
     * at the running check until stopArrows().
     */
    fun startArrows() {
        if (flowAnimator.isRunning) return
        flowAnimator.start()
        if (arrowCount == 0) {
            return
        }
        if (arrowAnimators == null) {
            arrowAnimators = mutableListOf()
            repeat(arrowCount) {
                arrowAnimators?.add(createArrowAnimator())
            }
        }
        arrowAnimators?.forEachIndexed { index, animator ->
            postDelayed({
                // Index 0 starts at once and index 4 after 400 ms; the check skips the start if
                // the flow animator was stopped in the meantime.
                if (flowAnimator.isRunning) animator.start()
            }, 100L * index)
        }
    }

    fun stopArrows() {
        flowAnimator.cancel()
        arrowAnimators?.forEach {
            it.cancel()
            // With the fraction reset to 0, animatedValue reads 0, so the next draw paints every
            // arrow fully transparent instead of leaving it part way through a pulse.
            it.setCurrentFraction(0f)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopArrows().also { clearAnimation() }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        updateGeometry()

        // 设置线条渐变色
        val strokeGradientRadius = if (isFront) DeviceUtils2.dpToPx(80f) else DeviceUtils2.dpToPx(80f)
        val strokeWidth = DeviceUtils2.dpToPx(70f).toFloat()
        val strokeShader = LinearGradient(
            centerX,
            centerY,
            endGradientX,
            endGradientY,
            ContextCompat.getColor(context, R.color.vehicle_leave_parking_line_bg_start),
            ContextCompat.getColor(context, R.color.vehicle_leave_parking_line_bg_end),
            Shader.TileMode.CLAMP
        )

        strokePaint.apply {
            isAntiAlias = true
            style = Paint.Style.STROKE
            this.strokeWidth = strokeWidth
            shader = strokeShader
        }

        // 绘制贝塞尔曲线路径
        path.reset()
        path.moveTo(centerX, centerY)
        path.quadTo(startX, controlY, endX, endY)
        canvas.drawPath(path, strokePaint)

        val pathMeasure = PathMeasure(path, false)
        val pathLength = pathMeasure.length * CURVE_RATIO
        if (arrowCount == 0) {
            // Computed only on the first draw and not recalculated when size or progress change.
            // Example: a 500 px curve counts as 300 px; with 66 px spacing that is 4 whole gaps
            // plus 1, so 5 arrows.
            arrowCount = (pathLength / arrowSpacing).toInt() + 1
            // If startArrows ran before this first draw, it started only the flow animator.
            // Cancelling it lets startArrows pass its running check and now build and start the
            // arrow animators.
            if (flowAnimator.isRunning && arrowAnimators == null) {
                flowAnimator.cancel()
                startArrows()
            }
        }

        var distance = arrowSpacing // 起始间距

        repeat(arrowCount) { index ->
            val pos = floatArrayOf(0f, 0f)
            val tan = floatArrayOf(0f, 0f)
            pathMeasure.getPosTan(distance, pos, tan)

            val angle = atan2(tan[1], tan[0])

            arrowX = pos[0] - arrowBitmap.width / 2
            arrowY = pos[1] - arrowBitmap.height / 2
            rotation = Math.toDegrees(angle.toDouble()).toFloat()

            val animator = arrowAnimators?.get(index)
            // Until the arrow animators exist the value falls back to 0, so the arrows stay
            // invisible.
            val currentAlpha = animator?.animatedValue as? Float ?: 0.0f
            arrowPaint.alpha = (currentAlpha * 255).toInt()

            val pivotX = arrowX + arrowBitmap.width / 2
            val pivotY = arrowY + arrowBitmap.height / 2

            canvas.save()
            // Rotating about the bitmap centre by the tangent angle points each arrow along the
            // curve at that spot.
            canvas.rotate(rotation, pivotX, pivotY)
            canvas.drawBitmap(arrowBitmap, arrowX, arrowY, arrowPaint)
            canvas.restore()

            distance += arrowSpacing
        }


    }

    companion object {
        const val CURVE_RATIO = 0.6f
        const val TAG = "LeaveParkingLeadingView"
    }
}
