package com.velveria.oc.m01.view.gui.car.position;

import com.velveria.oc.m01.common.permissions.PermissionRequester;

/** Location granted on opening the screen: the phone's position is located and shown on the map. */
class CarPositionActivity$PermissionsConsumer implements PermissionRequester.PermissionCallback {
    private final CarPositionActivity activity;

    CarPositionActivity$PermissionsConsumer(CarPositionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted() {
        CarPositionActivity.triggerStartLocating(activity);
    }
}
