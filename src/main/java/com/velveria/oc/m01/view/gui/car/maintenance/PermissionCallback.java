package com.velveria.oc.m01.view.gui.car.maintenance;

import com.velveria.oc.m01.common.permissions.M01PermissionHelper;

/** Location granted: locate; denied: the list without a position, in the default city. */
class PermissionCallback implements M01PermissionHelper.PermissionCallbacks {
    final SelectServiceLocationActivity activity;

    PermissionCallback(SelectServiceLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionsGranted() {
        SelectServiceLocationActivity.callLocate(activity);
    }

    @Override
    public void onPermissionDenied() {
        SelectServiceLocationActivity.callResetLocation(activity);
    }
}
