/*
 * Holds a vehicle's resource codes as public fields, with a toString that first offers the call to
 * PatchProxy through the shared changeQuickRedirect hook and builds the text itself only when that
 * is not taken up.
 */
package com.velveria.car.entity.responsebody;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.io.Serializable;

/**
 * describe 资产车辆解析类型
 */

public class LiVehicleResourcesRes implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public String toString() {
        // Passes no arguments and String.class to PatchProxy.proxy; when the returned result
        // reports isSupported, its result is cast to String and returned instead of the built
        // text.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5019265,
                new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Only colorCode, interiorCode, wheelCode and minIcon go into the text, so oldColorCode,
        // electricPedal and vertical do not show in the output; a null field prints as null inside
        // the quotes.
        return "LiVehicleResourcesRes{" +
                "colorCode='" + colorCode + '\'' +
                ", interiorCode='" + interiorCode + '\'' +
                ", wheelCode='" + wheelCode + '\'' +
                ", minIcon='" + minIcon + '\'' +
                '}';
    }

    public String colorCode;
    public String oldColorCode;
    public String interiorCode;
    public String wheelCode;
    public String minIcon;
    public String electricPedal;
    public String vertical;

}
