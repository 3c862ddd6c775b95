package com.velveria.oc.m01.view.gui.car.position;

import com.jalsania.base.utils.ToastUtils;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.common.permissions.PermissionRequester;

/** The share button with location granted: shares the car's position (with the way from the phone); needs the location service on. */
class CarPositionActivity$ShareConsumer implements PermissionRequester.PermissionCallback {
    private final CarPositionActivity activity;
    private final boolean isOpen;

    CarPositionActivity$ShareConsumer(CarPositionActivity activity, boolean isOpen) {
        this.activity = activity;
        this.isOpen = isOpen;
    }

    @Override
    public void onGranted() {
        if (!isOpen) {
            ToastUtils.show(activity.getString(R.string.car_position_location_off));
            return;
        }
        CarPositionActivity.triggerShareCarPosition(activity);
    }
}
