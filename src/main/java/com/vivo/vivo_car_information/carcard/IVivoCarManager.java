/*
 * Declares one call that requests the latest car status and returns nothing directly.
 */
package com.vivo.vivo_car_information.carcard;

public interface IVivoCarManager {
    /**
     * 获取车辆最新控车车况信息
     */
    void getCarStatus();
}
