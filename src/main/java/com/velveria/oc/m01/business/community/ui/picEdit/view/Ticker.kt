/*
 * Holds one draggable text sticker: its text, its colours, and a position, scale and rotation that
 * updateMatrix folds into one matrix. draw lays out the text and sizes bounds around it in local
 * coordinates centred on the origin. It paints the background and text through that matrix, and in
 * editing mode it then places four icons at the transformed corners in plain canvas coordinates.
 * containsPoint and getButtonAt test touches against the bounds and icon squares left by the
 * latest draw, so a draw must run first for either to hit anything.
 */
package com.velveria.oc.m01.business.community.ui.picEdit.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.text.StaticLayout
import android.text.TextPaint
import android.util.TypedValue

import androidx.core.content.ContextCompat

import com.velveria.oc.m01.business.community.R

// 可拖拽的文本包装类
data class Ticker(
        var content: String,
        var position: PointF = PointF(0f, 0f),
        var scale: Float = 1f,
        var rotation: Float = 0f,
        var matrix: Matrix = Matrix(),
        var textSize: Float = 40f,
        var textColor: Int = Color.WHITE,
        var backgroundColor: Int = Color.BLACK,
        var padding: Float = 16f,
        var cornerRadius: Float = 8f,
        private val context: Context
    ) {

    /**
     * Box around the text in the sticker's own coordinates, centred on the origin so that position
     * becomes its centre; draw recomputes it every frame, and containsPoint tests against it after
     * undoing the matrix.
     */
    val bounds = RectF()

    /**
     * Colour and size are read from the constructor values once; later changes must go through
     * update so the paint follows them.
     */
    private val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
        color = textColor
        textSize = this@Ticker.textSize
    }

    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = backgroundColor
        style = Paint.Style.FILL
    }

    /**
     * Icons are a fixed 20dp square whatever the sticker's scale, so they stay the same size when
     * the sticker is small.
     */
    private val iconSize = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, 20f, context.resources.displayMetrics
    )
    private val iconRadius = iconSize / 2

    private val removeIcon = ContextCompat.getDrawable(context, R.drawable.community_ticker_remove)
    private val editIcon = ContextCompat.getDrawable(context, R.drawable.community_ticker_edit)
    private val copyIcon = ContextCompat.getDrawable(context, R.drawable.community_ticker_copy)
    private val rotateIcon = ContextCompat.getDrawable(context, R.drawable.community_ticker_rotate)

    private val deleteBounds = RectF()
    private val editBounds = RectF()
    private val copyBounds = RectF()
    private val rotateBounds = RectF()

    /**
     * Maps the four local corners of bounds through matrix and centres an icon square on each:
     * top-left delete, top-right edit, bottom-left copy, bottom-right rotate. Only draw calls
     * this, and only while editing.
     */
    private fun updateHandleBounds() {
        val points = floatArrayOf(
            bounds.left, bounds.top,
            bounds.right, bounds.top,
            bounds.left, bounds.bottom,
            bounds.right, bounds.bottom
        )
        matrix.mapPoints(points)

        deleteBounds.set(
            points[0] - iconRadius, points[1] - iconRadius,
            points[0] + iconRadius, points[1] + iconRadius
        )
        editBounds.set(
            points[2] - iconRadius, points[3] - iconRadius,
            points[2] + iconRadius, points[3] + iconRadius
        )
        copyBounds.set(
            points[4] - iconRadius, points[5] - iconRadius,
            points[4] + iconRadius, points[5] + iconRadius
        )
        rotateBounds.set(
            points[6] - iconRadius, points[7] - iconRadius,
            points[6] + iconRadius, points[7] + iconRadius
        )
    }

    /**
     * Each null argument leaves its setting unchanged. Text size and colours are written to both
     * the property and its paint, because draw reads only the paints; padding and corner radius
     * take effect on the next draw.
     */
    fun update(
        textSize: Float? = null,
        textColor: Int? = null,
        backgroundColor: Int? = null,
        padding: Float? = null,
        cornerRadius: Float? = null
    ) {
        textSize?.let {
            this.textSize = it
            textPaint.textSize = it
        }
        textColor?.let {
            this.textColor = it
            textPaint.color = it
        }
        backgroundColor?.let {
            this.backgroundColor = it
            backgroundPaint.color = it
        }
        padding?.let { this.padding = it }
        cornerRadius?.let { this.cornerRadius = it }
    }

    /**
     * Checks the icon squares in this order, so where two overlap on a small sticker the earlier
     * button wins. The squares stay empty until an editing draw has run, and until then every
     * point returns NONE.
     */
    fun getButtonAt(x: Float, y: Float): ButtonType {
        return when {
            deleteBounds.contains(x, y) -> ButtonType.DELETE
            editBounds.contains(x, y) -> ButtonType.EDIT
            copyBounds.contains(x, y) -> ButtonType.COPY
            rotateBounds.contains(x, y) -> ButtonType.ROTATE
            else -> ButtonType.NONE
        }
    }

    fun containsPoint(x: Float, y: Float): Boolean {
        // Rebuilds the matrix from position, scale and rotation first, so a drag that changed them
        // counts before the next draw.
        updateMatrix()
        val points = floatArrayOf(x, y)
        // Maps the touch back into local coordinates, so an axis-aligned test against bounds
        // covers rotation and scale.
        val inverseMatrix = Matrix().also { matrix.invert(it) }
        inverseMatrix.mapPoints(points)
        return bounds.contains(points[0], points[1])
    }

    fun setBounds(left: Float, top: Float, right: Float, bottom: Float) {
        bounds.set(left, top, right, bottom)
    }

    /**
     * Translates, then scales and rotates about position, so a local point ends up at position
     * plus its scaled, rotated offset. With position (100, 50), scale 2 and no rotation, local
     * (10, 0) goes to (110, 50) and then to (120, 50).
     */
    fun updateMatrix() {
        matrix.reset()
        matrix.postTranslate(position.x, position.y)
        matrix.postScale(scale, scale, position.x, position.y)
        matrix.postRotate(rotation, position.x, position.y)
    }

    /**
     * Keeps scale within the companion limits: 7 becomes 5 and 0.2 becomes 0.5.
     */
    fun setClampedScale(newScale: Float) {
        scale = newScale.coerceIn(MIN_SCALE, MAX_SCALE)
    }

    fun draw(canvas: Canvas, isEditing: Boolean = false) {
        // Unbounded width means lines break only at newlines in content, never by wrapping.
        val staticLayout = StaticLayout.Builder.obtain(
            content, 0, content.length, textPaint, Int.MAX_VALUE
        ).build()

        // The widest line sets the box width; shorter lines start at the same left edge inside the
        // padding.
        val width = (0 until staticLayout.lineCount).maxOf { staticLayout.getLineWidth(it) }
        val height = staticLayout.height.toFloat()
        val metrics = textPaint.fontMetrics
        // Puts each line's baseline so its glyphs' vertical midpoint sits at that line's centre. For a
        // single line with height 50, ascent -37 and descent 10, this gives 25 + 13.5 = 38.5 below the top.
        val glyphCentreOffset = -((metrics.ascent + metrics.descent) / 2)

        // Centring the box on the origin makes position, after the matrix, the sticker's centre.
        // For example, width 100 and padding 16 give left -66 and right 66.
        val left = -width / 2 - padding
        val top = -height / 2 - padding
        val right = width / 2 + padding
        val bottom = height / 2 + padding

        setBounds(left, top, right, bottom)

        canvas.save()
        // The matrix is used as it was last set; draw does not rebuild it.
        canvas.concat(matrix)

        // 绘制背景
        canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, backgroundPaint)

        // 绘制文字
        for (i in 0 until staticLayout.lineCount) {
            val lineTop = staticLayout.getLineTop(i).toFloat()
            val lineHeight = staticLayout.getLineBottom(i) - lineTop
            canvas.drawText(
                content,
                staticLayout.getLineStart(i),
                staticLayout.getLineVisibleEnd(i),
                left + padding,
                top + padding + lineTop + lineHeight / 2 + glyphCentreOffset,
                textPaint
            )
        }

        // Restoring before the icons places them in canvas coordinates, so they keep their size
        // and orientation while the sticker scales or rotates.
        canvas.restore()


        if (isEditing) {
            updateHandleBounds()
            removeIcon?.let {
                // The float corners are truncated to whole pixels for the drawable.
                it.setBounds(
                    Rect(
                        deleteBounds.left.toInt(),
                        deleteBounds.top.toInt(),
                        deleteBounds.right.toInt(),
                        deleteBounds.bottom.toInt()
                    )
                )
                it.draw(canvas)
            }
            editIcon?.let {
                it.setBounds(
                    Rect(
                        editBounds.left.toInt(),
                        editBounds.top.toInt(),
                        editBounds.right.toInt(),
                        editBounds.bottom.toInt()
                    )
                )
                it.draw(canvas)
            }
            copyIcon?.let {
                it.setBounds(
                    Rect(
                        copyBounds.left.toInt(),
                        copyBounds.top.toInt(),
                        copyBounds.right.toInt(),
                        copyBounds.bottom.toInt()
                    )
                )
                it.draw(canvas)
            }
            rotateIcon?.let {
                it.setBounds(
                    Rect(
                        rotateBounds.left.toInt(),
                        rotateBounds.top.toInt(),
                        rotateBounds.right.toInt(),
                        rotateBounds.bottom.toInt()
                    )
                )
                it.draw(canvas)
            }
        }
    }

    companion object {
        /**
         * These limits are applied only by setClampedScale; assigning scale directly skips them.
         */
        const val MIN_SCALE = 0.5f
        const val MAX_SCALE = 5f
    }
}
