/*
 * Fallback LogCapable that prints every level the same way, as the tag, a tab and the message on
 * standard output, ignoring flag.
 */
package com.velveria.lib.vehicle.demand.undefined

import com.velveria.lib.vehicle.demand.LogCapable

class DefaultLogCapable:LogCapable{

    override fun d(tag: String, msg: String, flag: Boolean) {
        println("$tag\t$msg")
    }

    override fun e(tag: String, msg: String, flag: Boolean) {
        println("$tag\t$msg")
    }

    override fun i(tag: String, msg: String, flag: Boolean) {
        println("$tag\t$msg")
    }

    override fun w(tag: String, msg: String, flag: Boolean) {
        println("$tag\t$msg")
    }

}
