/*
 * Holds a static method that does nothing, reachable from Java as a static call.
 */
package com.prilania.android.reactnative

object RNNoOpHelper {

    /**
     *  空实现
     */
     @Suppress("UNUSED_PARAMETER")
     @JvmStatic
     fun noOp() {
     }

}
