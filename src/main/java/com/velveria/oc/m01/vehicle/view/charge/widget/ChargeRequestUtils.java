package com.velveria.oc.m01.vehicle.view.charge.widget;

import com.velveria.car.entity.requestbody.AppointmentUpdateReq;
import com.velveria.car.entity.responsebody.ChargeSettingRes;

/** Builds the charge-reservation requests of the reservation card. */
final class ChargeRequestUtils {

    private ChargeRequestUtils() {
    }

    /** The car's current reservation window, switched on or off. */
    static AppointmentUpdateReq createAppointmentUpdateReq(ChargeSettingRes.AppointmentTimeBean time, String vin, boolean on) {
        AppointmentUpdateReq req = new AppointmentUpdateReq();
        req.vin = vin;
        req.chargeOnOff = on ? 1 : 0;
        if (time != null) {
            req.startTime = time.getStartTime();
            req.endTime = time.getEndTime();
            req.isContinue = time.isContinue();
        }
        return req;
    }
}
