/*
 * A view that outlines a list of rectangles with a faint stroke and erases them a second later.
 * showRects replaces the list and asks for a redraw, and onDraw strokes whatever the list holds at
 * that moment.
 */
package com.prilania.shell.nativeview.scanner

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.view.View

class RectOverlay(context: Context) : View(context) {
    private val rects = mutableListOf<RectF>()
    private var clearGeneration = 0
    private val paint: Paint = Paint().apply {
        style = Paint.Style.STROKE
        // ARGB string: black at a low alpha, so the outlines stay faint.
        color = Color.parseColor("#0F000000")
        strokeWidth = 5f
    }

    fun showRects(rectBounds: List<RectF>) {
        // Clearing before adding means only the latest set is drawn. An empty list simply erases
        // the overlay.
        rects.clear()
        rects.addAll(rectBounds)
        invalidate()
        // clear the highlighted rects again after one second
        val generation = ++clearGeneration
        postDelayed({
            if (generation != clearGeneration) return@postDelayed
            rects.clear()
            invalidate()
        }, 1000)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        for (rect in rects) {
            canvas.drawRect(rect, paint)
        }
    }
}
