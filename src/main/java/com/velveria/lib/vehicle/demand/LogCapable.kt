/*
 * Host logger with four levels; each call carries a tag, a message and a debug flag.
 */
package com.velveria.lib.vehicle.demand

/**
 * 日志需求接入者.
 */
interface LogCapable {
    fun d(tag: String, message: String, debug: Boolean)
    fun i(tag: String, message: String, debug: Boolean)
    fun w(tag: String, message: String, debug: Boolean)
    fun e(tag: String, message: String, debug: Boolean)
}
