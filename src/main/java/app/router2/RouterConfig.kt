/*
 * Holds the router host, which can be changed at runtime, plus two fixed router constants.
 */
package app.router2

object RouterConfig {
    var host: String = "router.example"
        get() = field
        set(value) {
            field = value
        }
    const val requestCodeKey = "_RequestCode"
    const val activityManagerPath = "/lxRouter/service/activityManager"
}
