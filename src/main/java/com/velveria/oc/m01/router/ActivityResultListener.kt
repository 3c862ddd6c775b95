package com.velveria.oc.m01.router

import android.content.Intent

/**
 * A route handler waiting for the result of a screen it started (a payment SDK's page).
 */
interface ActivityResultListener {
    /** Returns true when the result was taken. */
    fun onActivityResult(data: Intent?): Boolean
}
