/*
 * Decodes a two-byte record into seven small acknowledgement values and keeps them in plain fields
 * with getters and setters. The only decoder is parseResponse, which cuts bit groups out of the
 * first two bytes through MaintainPlanPresenter.getBits and stores each result as a byte. toString
 * prints all seven values.
 */
package com.velveria.lib.ble.tools.bean;

import com.velveria.lib.ble.java.utils.MaintainPlanPresenter;

public class CommandResponseBean {

    /**
     * Each field holds one getBits result and stays 0 until it is set. The setters accept any byte
     * without checking its range.
     */
    private byte Vkey_BLEDoorLock_ACK;
    private byte Vkey_BLESearchvehicle_ACK;
    private byte Vkey_BLEWindowsOpenCtrl_ACK;
    private byte Vkey_BLEWindowsCloseCtrl_ACK;
    private byte Vkey_BLEPLGCtrlSwitch_ACK;
    private byte Vkey_BLESRCtrl_ACK;
    private byte Vkey_FORCE_START;


    /**
     * Returns null when the record is null or shorter than two bytes, so callers must check the
     * result before using it. Any bytes after index 1 are ignored.
     */
    public static CommandResponseBean parseResponse(byte[] adRecord) {
        if (adRecord != null && adRecord.length >= 2) {
            CommandResponseBean response = new CommandResponseBean();
            // On the first byte the argument pairs are (0,2), (2,2), (4,2) and (6,2). Each pair's
            // sum is the next pair's first value, and the last pair ends at 8.
            response.setVkey_BLEDoorLock_ACK(MaintainPlanPresenter.getBits(adRecord[0], 0, 2));
            response.setVkey_BLESearchvehicle_ACK(MaintainPlanPresenter.getBits(adRecord[0], 2, 2));
            response.setVkey_BLEWindowsOpenCtrl_ACK(MaintainPlanPresenter.getBits(adRecord[0], 4, 2));
            response.setVkey_BLEWindowsCloseCtrl_ACK(MaintainPlanPresenter.getBits(adRecord[0], 6, 2));
            // On the second byte the pairs are (0,3), (3,3) and (6,2): 0+3=3, 3+3=6 and 6+2=8. The
            // three groups here therefore use widths 3, 3 and 2 instead of the uniform width 2
            // used on the first byte.
            response.setVkey_BLEPLGCtrlSwitch_ACK(MaintainPlanPresenter.getBits(adRecord[1], 0, 3));
            response.setVkey_BLESRCtrl_ACK(MaintainPlanPresenter.getBits(adRecord[1], 3, 3));
            response.setVkey_FORCE_START(MaintainPlanPresenter.getBits(adRecord[1], 6, 2));
            return response;
        }
        return null;
    }

    public byte getVkey_BLEDoorLock_ACK() {
        return Vkey_BLEDoorLock_ACK;
    }

    public byte getVkey_BLEPLGCtrlSwitch_ACK() {
        return Vkey_BLEPLGCtrlSwitch_ACK;
    }

    public byte getVkey_BLESRCtrl_ACK() {
        return Vkey_BLESRCtrl_ACK;
    }

    public byte getVkey_BLESearchvehicle_ACK() {
        return Vkey_BLESearchvehicle_ACK;
    }

    public byte getVkey_BLEWindowsCloseCtrl_ACK() {
        return Vkey_BLEWindowsCloseCtrl_ACK;
    }

    public byte getVkey_BLEWindowsOpenCtrl_ACK() {
        return Vkey_BLEWindowsOpenCtrl_ACK;
    }

    public byte getVkey_FORCE_START() {
        return Vkey_FORCE_START;
    }

    public void setVkey_BLEDoorLock_ACK(byte vkey_BLEDoorLock_ACK) {
        Vkey_BLEDoorLock_ACK = vkey_BLEDoorLock_ACK;
    }

    public void setVkey_BLEPLGCtrlSwitch_ACK(byte vkey_BLEPLGCtrlSwitch_ACK) {
        Vkey_BLEPLGCtrlSwitch_ACK = vkey_BLEPLGCtrlSwitch_ACK;
    }

    public void setVkey_BLESRCtrl_ACK(byte vkey_BLESRCtrl_ACK) {
        Vkey_BLESRCtrl_ACK = vkey_BLESRCtrl_ACK;
    }

    public void setVkey_BLESearchvehicle_ACK(byte vkey_BLESearchvehicle_ACK) {
        Vkey_BLESearchvehicle_ACK = vkey_BLESearchvehicle_ACK;
    }

    public void setVkey_BLEWindowsCloseCtrl_ACK(byte vkey_BLEWindowsCloseCtrl_ACK) {
        Vkey_BLEWindowsCloseCtrl_ACK = vkey_BLEWindowsCloseCtrl_ACK;
    }

    public void setVkey_BLEWindowsOpenCtrl_ACK(byte vkey_BLEWindowsOpenCtrl_ACK) {
        Vkey_BLEWindowsOpenCtrl_ACK = vkey_BLEWindowsOpenCtrl_ACK;
    }

    public void setVkey_FORCE_START(byte vkey_FORCE_START) {
        Vkey_FORCE_START = vkey_FORCE_START;
    }

    @Override
    public String toString() {
        return "CommandResponseBean{" +
                "Vkey_BLEDoorLock_ACK=" + Vkey_BLEDoorLock_ACK +
                ", Vkey_BLESearchvehicle_ACK=" + Vkey_BLESearchvehicle_ACK +
                ", Vkey_BLEWindowsOpenCtrl_ACK=" + Vkey_BLEWindowsOpenCtrl_ACK +
                ", Vkey_BLEWindowsCloseCtrl_ACK=" + Vkey_BLEWindowsCloseCtrl_ACK +
                ", Vkey_BLEPLGCtrlSwitch_ACK=" + Vkey_BLEPLGCtrlSwitch_ACK +
                ", Vkey_BLESRCtrl_ACK=" + Vkey_BLESRCtrl_ACK +
                ", Vkey_FORCE_START=" + Vkey_FORCE_START +
                '}';
    }
}
