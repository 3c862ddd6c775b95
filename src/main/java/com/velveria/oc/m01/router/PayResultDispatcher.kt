package com.velveria.oc.m01.router

/**
 * Holds the one route handler waiting for a payment screen's result; a later register replaces it.
 */
object PayResultDispatcher {

    @Volatile
    private var listener: ActivityResultListener? = null

    fun register(listener: ActivityResultListener) {
        this.listener = listener
    }

    fun unregister() {
        listener = null
    }
}
