/*
 * Counts elapsed time in fixed steps through a main-looper Handler, so the count survives a pause.
 * start and resume schedule the ticker, each tick reschedules itself while running, pause removes
 * it but keeps elapsed, and cancel removes it and resets elapsed to zero.
 */
package com.velveria.oc.m01.business.vehicle.util

import android.os.Handler
import android.os.Looper
import logging3.AppLogger

class PausableTimer(private val interval: Long) {
    private val TAG = "DVRService2"
    private val handler = Handler(Looper.getMainLooper())
    private var running = false
    private var elapsed = 0L
    private val ticker = object : Runnable {
        override fun run() {
            // Each tick adds a whole interval however late it actually ran; with interval 500,
            // three ticks give 1500.
            elapsed += interval
            onTick(elapsed)
            if (running) {
                handler.postDelayed(this, interval)
            }
        }
    }

    fun onTick(tick:Long){
    }

    fun start() {
        if (!running) {
            AppLogger.info(TAG,"PausableTimer 开始计时 当前时间为 $elapsed")
            running = true
            handler.postDelayed(ticker, interval)
        }
    }

    fun pause() {
        if (running) {
            AppLogger.info(TAG,"PausableTimer 暂停计时 当前时间为 $elapsed")
            running = false
            handler.removeCallbacks(ticker)
        }
    }

    fun resume() {
        if (!running) {
            AppLogger.info(TAG,"PausableTimer 继续计时 当前时间为 $elapsed")
            running = true
            // The next tick comes a full interval after resuming, so the partial interval before
            // the pause is never counted.
            handler.postDelayed(ticker, interval)
        }
    }

    fun cancel() {
        running = false
        AppLogger.info(TAG,"PausableTimer 取消计时 当前时间为 $elapsed")
        handler.removeCallbacks(ticker)
        elapsed = 0L
    }

    fun getElapsed(): Long = elapsed
}
