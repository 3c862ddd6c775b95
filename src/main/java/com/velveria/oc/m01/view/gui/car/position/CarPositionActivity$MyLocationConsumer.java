package com.velveria.oc.m01.view.gui.car.position;

import com.jalsania.base.utils.ToastUtils;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.common.permissions.PermissionRequester;

/**
 * The my-location button with location granted: the map moves to the phone's position, or locating starts when
 * it isn't known yet; with the phone's location service off the owner is asked to turn it on.
 */
class CarPositionActivity$MyLocationConsumer implements PermissionRequester.PermissionCallback {
    private final CarPositionActivity activity;
    private final boolean isOpen;

    CarPositionActivity$MyLocationConsumer(CarPositionActivity activity, boolean isOpen) {
        this.activity = activity;
        this.isOpen = isOpen;
    }

    @Override
    public void onGranted() {
        if (!isOpen) {
            ToastUtils.show(activity.getString(R.string.car_position_location_off));
            return;
        }
        if (CarPositionActivity.getCurrentLatLng(activity) == null) {
            CarPositionActivity.triggerStartLocating(activity);
        } else {
            CarPositionActivity.triggerMoveToCurrentLocation(activity);
        }
    }
}
