/*
 * Applies a zoom ratio to a CameraX camera through its camera control, returning false without a
 * camera.
 */
package com.prilania.android.rn.view.camera

import androidx.camera.core.Camera
import logging3.AppLogger

object CameraSourceUtils {
    fun setZoom(camera: Camera?, zoomRatio: Float): Boolean {
        AppLogger.info("CameraSourceUtils", "setZoom "+zoomRatio)
        camera ?: return false
        camera.cameraControl.setZoomRatio(zoomRatio)
        return true
    }
}
