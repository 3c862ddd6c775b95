/*
 * Connects getLocationV2's permission check to a one-shot location request. Granted permission
 * starts location with NullSafeLocationPromiseCallback; denial resolves an empty map instead of
 * rejecting and does nothing when the promise is null.
 */
package com.velveria.oc.m01.rn.module

import android.app.Activity
import com.velveria.oc.m01.common.location.GaoDeLocationHelper
import com.velveria.oc.m01.common.permissions.M01PermissionHelper
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import logging3.AppLogger

internal class LocationPermissionCallback(
    private val activity: Activity, private val promise: Promise?
) : M01PermissionHelper.PermissionCallbacks {
    override fun onPermissionsGranted() {
        GaoDeLocationHelper.getInstance()
            .startOnceLocation(activity, NullSafeLocationPromiseCallback(promise), true)
    }

    override fun onPermissionDenied() {
        promise?.resolve(Arguments.createMap())
        AppLogger.debugFormat("onPermissionDenied")
    }
}
