/*
 * Holds two process-wide timestamps, both starting at -1L, and two start/stop hooks whose bodies
 * are empty.
 */
package com.velveria.oc.m01.common.util

import kotlin.jvm.JvmStatic

object TimestampStore {
    @JvmStatic
    var firstTimestamp: Long = -1L
    @JvmStatic
    var secondTimestamp: Long = -1L

    @JvmStatic
    fun onStartHook(){

    }

    @JvmStatic
    fun onStopHook(){
    }
}
