/*
 * A React scroll view that corrects touch Y coordinates when the view itself moves on screen
 * during a gesture. ACTION_DOWN fixes the gap between screen Y and local Y, and later events are
 * shifted so that this gap holds.
 */
package com.prilania.shell.nativeview.nestedscroll2

import android.content.Context
import android.os.Build
import android.view.MotionEvent
import com.facebook.react.views.scroll.FpsListener
import com.facebook.react.views.scroll.ReactScrollView

class LXRNNestedScrollView2(
    context: Context,
    fpsListener: FpsListener? = null,
) : ReactScrollView(context, fpsListener) {
    private var touchOffsetY = 0f

    // Keeps the event's Y relative to where the view was at ACTION_DOWN, so the view
    // moving during the gesture does not distort the touch coordinates.
    private fun adjustEventOffset(event: MotionEvent): MotionEvent {
        // getRawY(pointerIndex) needs API 29, so on older versions events pass through unchanged.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return event
        }
        val pointerIndex = when (event.actionMasked) {
            MotionEvent.ACTION_POINTER_DOWN,
            MotionEvent.ACTION_POINTER_UP,
                -> event.actionIndex

            else -> 0
        }
        if (pointerIndex !in 0 until event.pointerCount) {
            return event
        }
        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
            touchOffsetY = event.getRawY(pointerIndex) - event.getY(pointerIndex)
        }
        // Example: a down event at raw 500 and local 100 gives an offset of 400. If the view then
        // moves up 30 px, a move at raw 520 reports local 150. The error is 520 - 400 - 150 = -30,
        // so the copy reads 120, as if the view had not moved.
        val offsetError = event.getRawY(pointerIndex) - touchOffsetY - event.getY(pointerIndex)
        if (offsetError == 0f) {
            return event
        }
        return MotionEvent.obtain(event).apply {
            offsetLocation(0f, offsetError)
        }
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        val adjustedEvent = adjustEventOffset(event)
        // finally recycles the shifted copy even if the superclass throws, and the identity check
        // keeps the caller's own event from being recycled.
        return try{
            super.onInterceptTouchEvent(adjustedEvent)
        }finally {
            if (adjustedEvent !== event){
                adjustedEvent.recycle()
            }
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val adjustedEvent = adjustEventOffset(event)
        return try{
            super.onTouchEvent(adjustedEvent)
        }finally {
            if (adjustedEvent !== event){
                adjustedEvent.recycle()
            }
        }
    }
}
