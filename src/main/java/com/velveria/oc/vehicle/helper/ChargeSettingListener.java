/*
 * Receives one true or false outcome of a charge setting.
 */
package com.velveria.oc.vehicle.helper;

public interface ChargeSettingListener {
    void onResult(boolean state);
}
