/*
 * Draws a centered scan frame as four corner brackets, with a horizontal laser line that moves
 * down through it and jumps back to the top. onMeasure sizes and centers frameRect from the view's
 * measured size. onDraw then draws the corners and the laser inside that rectangle and asks for
 * another redraw of it, so the animation runs on every frame. The laser's speed comes from the
 * time between draws, kept in lastFrameTime.
 */
package com.prilania.shell.nativeview.scanner.barcode

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View

/**
 * 自定义扫码视图，支持可配置框、激光条动画
 */
class BarcodeFrame (context: Context) : View(context) {
    companion object {
    /**
     * Gap in pixels on each side, so the laser line starts and ends inside the frame edges.
     */
    private const val LASER_INSET = 5 // 激光条内边距
        /**
         * Milliseconds of elapsed time per pixel of laser movement; for example, 16 ms between
         * frames moves the laser 4 px.
         */
        private const val LASER_SPEED_DIVISOR = 4 // 激光条速度除数
    }

    private var frameWidth = 0
    private var frameHeight = 0
    private var cornerLength = 0
    private var framePaint: Paint = Paint()
    private var laserPaint: Paint = Paint()
    /**
     * drawLaser resets this to frameRect.top whenever it lies outside the frame, which includes
     * the first draw when the frame top is above 0.
     */
    private var laserY = 0 // 激光条当前位置
    /**
     * Set at construction, so the first frame's step also counts the time until the first draw.
     */
    private var lastFrameTime = System.currentTimeMillis()
    var frameRect: Rect = Rect()

    init {
        initPaints(context)
    }

    private fun initPaints(context: Context) {
        framePaint = Paint().apply {
            style = Paint.Style.STROKE
            strokeWidth = 5f
        }
        laserPaint.apply {
            style = Paint.Style.STROKE
            strokeWidth = 5f
        }
        // Length in pixels of each corner arm along both edges.
        cornerLength = 40
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // 扫描框居中，宽高限制在范围内
        frameWidth = maxOf(100, minOf(1200, measuredWidth - 80))
        // Example: a 1080x1920 view gives frameWidth = min(1200, 1000) = 1000 and frameHeight =
        // min(600, 1840) = 600. The floor of 100 applies even to tiny views, so the frame can be
        // larger than the view.
        frameHeight = maxOf(100, minOf(600, measuredHeight - 80))
        // Integer halving centers the frame; with width 1080 and frameWidth 1000, left = 540 - 500
        // = 40 and right = 1040.
        frameRect.left = measuredWidth / 2 - frameWidth / 2
        frameRect.right = measuredWidth / 2 + frameWidth / 2
        frameRect.top = measuredHeight / 2 - frameHeight / 2
        frameRect.bottom = measuredHeight / 2 + frameHeight / 2
    }

    fun setFrameColor(color: Int) {
        framePaint.color = color
    }

    fun setLaserColor(color: Int) {
        laserPaint.color = color
    }

    override fun onDraw(canvas: Canvas) {
        // 激光条动画
        val duration = System.currentTimeMillis() - lastFrameTime
        super.onDraw(canvas)
        // 绘制四个角
        drawCorners(canvas)
        // 绘制扫描激光条
        drawLaser(canvas, duration)
        // 刷新
        lastFrameTime = System.currentTimeMillis()
        // Redraws only the frame area; calling this from onDraw schedules the next frame, so the
        // animation continues for as long as the view is drawn.
        invalidate(frameRect)
    }

    private fun drawCorners(canvas: Canvas) {
        val rect = frameRect
        val left = rect.left.toFloat()
        val top = rect.top.toFloat()
        val right = rect.right.toFloat()
        val bottom = rect.bottom.toFloat()
        // 四角
        canvas.drawLine(left, top, left, top + cornerLength, framePaint)
        canvas.drawLine(left, top, left + cornerLength, top, framePaint)
        canvas.drawLine(left, bottom, left, bottom - cornerLength, framePaint)
        canvas.drawLine(left, bottom, left + cornerLength, bottom, framePaint)
        canvas.drawLine(right, top, right - cornerLength, top, framePaint)
        canvas.drawLine(right, top, right, top + cornerLength, framePaint)
        canvas.drawLine(right, bottom, right, bottom - cornerLength, framePaint)
        canvas.drawLine(right, bottom, right - cornerLength, bottom, framePaint)
    }

    private fun drawLaser(canvas: Canvas, duration: Long) {
        val rect = frameRect
        // 超出扫描框时回到顶部
        if (laserY > rect.bottom || laserY < rect.top) {
            laserY = rect.top
        }
        val startX = (rect.left + LASER_INSET).toFloat()
        val endX = (rect.right - LASER_INSET).toFloat()
        canvas.drawLine(startX, laserY.toFloat(), endX, laserY.toFloat(), laserPaint)
        // The laser advances after it is drawn, using integer division; 33 ms gives 8 px, and
        // under 4 ms gives no movement, because the remainder is dropped when lastFrameTime
        // resets.
        laserY += (duration / LASER_SPEED_DIVISOR).toInt()
    }
}
