/*
 * Mirrors a Surface horizontally through native code, returning false if the library failed to
 * load or the native call returns nonzero.
 */
package com.prilania.shell.nativeview.unity

import android.view.Surface

object UnitySurfaceTransform {
    private val loaded = runCatching {
        System.loadLibrary("lx_nativeview_surface")
    }.isSuccess

    private external fun nativeSetMirrorX(surface: Surface, mirror: Boolean): Int

    fun setMirrorX(surface: Surface, enabled: Boolean): Boolean =
        loaded && nativeSetMirrorX(surface, enabled) == 0
}
