/*
 * Decides whether a failed mini-program link shows the network-error toast: never while bundles
 * come from a Metro dev server, and not for a bundle the app ships built in (it opens from there).
 */
package com.prilania.shell.react.link.interceptor

object MiniAppToastPolicy {
    @JvmStatic
    fun shouldShowFailureToast(mode: String, isInstalled: Boolean): Boolean =
        mode != "Metro" && !isInstalled
}
