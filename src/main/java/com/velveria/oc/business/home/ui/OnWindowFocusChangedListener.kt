/*
 * Callback contract for reacting to changes in whether a window has input focus.
 */
package com.velveria.oc.business.home.ui

interface OnWindowFocusChangedListener {
    fun onWindowFocusChanged(hasFocus: Boolean)
}
