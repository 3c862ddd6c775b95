/*
 * Receives the raw response body of each signal-path poll made by XAbsHttpControl.waitPathSync.
 */
package com.velveria.lib.vehicle.http.x.control;

public interface ControlPathResultCallback {
    /**
     * 解析信号查询结果集
     */
    void parsePathData(String data);
}
