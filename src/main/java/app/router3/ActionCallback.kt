/*
 * Declares a single callback that takes no arguments and returns nothing.
 */
package app.router3

interface ActionCallback {
    fun callback()
}
