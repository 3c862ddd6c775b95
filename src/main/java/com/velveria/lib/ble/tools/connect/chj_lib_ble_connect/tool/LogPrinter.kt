/*
 * Forwards log calls at four levels to one replaceable printer held in a companion field; until a
 * printer is assigned, each call is dropped without output.
 */
package com.velveria.lib.ble.tools.connect.chj_lib_ble_connect.tool

class LogPrinter {

    /**
     * Implementations decide how the tag, message and important flag are written.
     */
    interface ILogPrinter{
        fun d(tag: String, msg: String, important: Boolean)
        fun i(tag: String, msg: String, important: Boolean)
        fun w(tag: String, msg: String, important: Boolean)
        fun e(tag: String, msg: String, important: Boolean)
    }

    companion object{
        /**
         * Shared by every caller; assigning it redirects all later logs, and null turns logging
         * off.
         */
        var printer: ILogPrinter? = null

        fun d(tag: String, msg: String, important: Boolean){
            printer?.d(tag, msg, important)
        }

        fun i(tag: String, msg: String, important: Boolean){
            printer?.i(tag, msg, important)
        }

        fun w(tag: String, msg: String, important: Boolean){
            printer?.w(tag, msg, important)
        }

        fun e(tag: String, msg: String, important: Boolean){
            printer?.e(tag, msg, important)
        }
    }

}
