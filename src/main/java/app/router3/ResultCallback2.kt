/*
 * Generic contract that delivers one result of type R to onResult.
 */
package app.router3

/**
 * 回调结果
 */
interface ResultCallback2<R> {
    fun onResult(r: R)
}
