package com.velveria.oc.m01.service.model.status;

import com.velveria.car.entity.responsebody.DynamicinfoRes;
import com.velveria.mall.entity.responsebody.VehiclesBaseBean;

import java.util.HashMap;

/**
 * Power mode of the selected vehicle, from the dynamic info's vehPowerMode (mode and flag, both
 * text). Until the first report both are null.
 */
@Deprecated
public class VehiclePowerStatus extends AbsVehicleStatus {
    private String powerMode;
    private String powerModeFlag;

    public VehiclePowerStatus() {
        super(null);
    }

    @Override
    public void parseMStatus(DynamicinfoRes resEntity, VehiclesBaseBean vehiclesBaseBean, byte source) {
        // A response without the power block leaves the held mode as it was.
        if (resEntity == null || resEntity.getVehPowerMode() == null) {
            return;
        }
        this.powerMode = modifyField(this.powerMode, resEntity.getVehPowerMode().getPowerMode());
        this.powerModeFlag = modifyField(this.powerModeFlag, resEntity.getVehPowerMode().getPowerModeFlag());
    }

    @Override
    public void parseXStatus(HashMap<String, Object> resMap, VehiclesBaseBean vehiclesBaseBean, byte source) {
        // The X series' status map carries no power mode.
    }

    @Override
    public void resetDefaultStatus() {
        this.powerMode = null;
        this.powerModeFlag = null;
    }
}
