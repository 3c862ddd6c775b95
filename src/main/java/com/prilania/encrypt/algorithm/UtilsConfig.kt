/*
 * Exposes ENABLE_RUST as a compile-time constant that is set to true.
 */
package com.prilania.encrypt.algorithm

class UtilsConfig {
    companion object {
        const val ENABLE_RUST = true
    }
}
