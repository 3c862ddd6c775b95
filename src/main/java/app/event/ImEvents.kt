/*
 * Event name constants, grouped by feature, for IM login success.
 */
package app.event

object ImEvents {
    object Login {
        const val LOGIN_SUCCESS = "IM_LOGIN_SUCCESS"
    }

}
