package com.velveria.oc.m01.view.gui.car.position;

import com.google.gson.reflect.TypeToken;
import com.velveria.car.entity.responsebody.VehiclePicturesRes;

/** The Gson type of the car pictures kept per material number. */
class CarPositionActivity$PicturesTypeToken extends TypeToken<VehiclePicturesRes> {
    CarPositionActivity$PicturesTypeToken(CarPositionActivity activity) {
    }
}
