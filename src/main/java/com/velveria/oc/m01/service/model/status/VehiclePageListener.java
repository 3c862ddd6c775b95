/*
 * Implements every VehicleEventListener callback with an empty body, so a caller can extend it and
 * override only the events it handles.
 */
package com.velveria.oc.m01.service.model.status;

import com.velveria.mall.entity.responsebody.VehiclesBaseBean;
import com.prilania.shield.ChangeQuickRedirect;

public class VehiclePageListener implements VehicleEventListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override // com.velveria.oc.m01.service.model.status.VehicleEventListener
    public void clickVehicleTab(int index, boolean change) {
    }

    @Override // com.velveria.oc.m01.service.model.status.VehicleEventListener
    public void executeCommand(int functionId) {
    }

    /**
     * onLoginChanged is deprecated in the interface but still declared there, so this empty
     * override is needed for the class to be concrete.
     */
    @Override // com.velveria.oc.m01.service.model.status.VehicleEventListener
    public void onLoginChanged() {
    }

    @Override // com.velveria.oc.m01.service.model.status.VehicleEventListener
    public void onVehicleChanged(VehiclesBaseBean vehiclesBaseBean) {
    }

    @Override // com.velveria.oc.m01.service.model.status.VehicleEventListener
    public void onVehicleProcessLifecycle(boolean isPageSuspend) {
    }

    @Override // com.velveria.oc.m01.service.model.status.VehicleEventListener
    public void onVehicleVisibleChanged(boolean isPageVisible) {
    }
}
