package com.velveria.oc.m01.vendor.base;

import com.velveria.oc.m01.vendor.bean.VehicleInfoBean;
import com.velveria.oc.m01.vendor.bean.VehicleStatusBean;

import vendor2.VendorApi;

/**
 * These are callbacks from the vendor layer into the helper. AbstractVendorHelper stores the
 * VendorApi from setStatusListener, and DefaultVendorHelper ignores every event and returns 0 from
 * getBleState.
 */
public interface VendorEventListener {

    /**
     * setStatusListener.
     */
    void setStatusListener(VendorApi vendorApi);

    /**
     * onCommandResult
     *
     * @param command    Command
     * @param resultCode ResultCode
     */
    void onCommandResult(String command, int resultCode);

    /**
     * onDataReceived.
     *
     * @param required Req
     * @param user     User
     * @param arg1     Arg1
     * @param arg2     Arg2
     */
    void onDataReceived(int required, String user, String arg1, long arg2);

    /**
     * getBleState.
     *
     * @param bleState Ble
     * @return int
     */
    int getBleState(int bleState);

    /**
     * onBleStateChanged.
     */
    void onBleStateChanged(int bleOn);

    /**
     * @param connected        connected
     * @param address          address
     * @param attempt          attempt
     * @param lastErrorMessage lastErrorMessage
     */
    void onBleConnectionChanged(boolean connected, String address, int attempt, String lastErrorMessage);

    /**
     * onVehicleStatus
     *
     * @param vehicleStatus Status
     */
    void onVehicleStatus(VehicleStatusBean vehicleStatus);

    /**
     * onVehicleInfo.
     *
     * @param vehicleInfo Info
     */
    void onVehicleInfo(VehicleInfoBean vehicleInfo);
}
