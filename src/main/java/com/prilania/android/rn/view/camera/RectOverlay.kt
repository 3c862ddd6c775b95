/*
 * Draws outlined rectangles over other views and wipes them a second after the latest call to
 * showRects.
 */
package com.prilania.android.rn.view.camera

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.view.View

class RectOverlay(context: Context) : View(context) {
    private val rects = mutableListOf<RectF>()
    private var clearGeneration = 0
    private val paint = Paint().apply {
        style = Paint.Style.STROKE
        color = Color.parseColor("#0F000000")
        strokeWidth = 5f
    }

    private fun clearRects(overlay: RectOverlay) {
        overlay.rects.clear()
        overlay.invalidate()
    }

    fun showRects(rectBounds: List<RectF>) {
        rects.clear()
        rects.addAll(rectBounds)
        invalidate()

        // Hide the rectangles again after one second
        val overlay: RectOverlay = this
        // Each call takes a new generation, so only the last pending clear runs: calls at 0 ms and
        // 500 ms get generations 1 and 2, the first callback is skipped, and the overlay clears at
        // 1500 ms.
        val generation = ++clearGeneration
        postDelayed({ if (generation == clearGeneration) clearRects(overlay) }, 1000)
    }

    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        rects.forEach { rect ->
            canvas.drawRect(rect, paint)
        }
    }
}
