/*
 * Holds two compile-time boolean switches as constants.
 */
package com.velveria.oc.m01.ble.lib.java.utils

class UtilsConfig {
    companion object {
        const val ENABLE_RUST = false
        const val ENABLE_RUST_VERIFY = true
    }
}
