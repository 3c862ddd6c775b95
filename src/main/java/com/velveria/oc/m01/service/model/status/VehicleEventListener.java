/*
 * Callbacks for vehicle switches, tab clicks, command execution, login changes, page visibility
 * and page suspension; VehiclePageListener implements them all as no-ops.
 */
package com.velveria.oc.m01.service.model.status;

import com.velveria.mall.entity.responsebody.VehiclesBaseBean;

public interface VehicleEventListener {

    void onVehicleChanged(VehiclesBaseBean vehiclesBaseBean);

    void clickVehicleTab(int index, boolean change);

    void executeCommand(int functionId);

    @Deprecated
    void onLoginChanged();

    void onVehicleVisibleChanged(boolean isPageVisible);

    void onVehicleProcessLifecycle(boolean isPageSuspend);
}
