/*
 * Holds one decoded charging-pile status frame: 31 ByteField-annotated fields covering mode and
 * work state, output and module voltages and currents, BMS demand and measured values,
 * temperatures, elapsed time, the vehicle VIN and a variable-length run of fault codes. Values
 * stay in raw integer units, and each annotation name gives the scale, such as 0.1 V. Every getter
 * and setter first calls Exist.started(). Getters also overwrite the shared static Exist.started
 * from Exist.enabled, so reading touches global state while writing only calls the hook.
 * getVehicleVinStr and toString consult PatchProxy first and return its result whenever it reports
 * support.
 */
package com.velveria.oc.m01.business.blepile.bean;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.util.Arrays;

import codec.ByteField;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.PileStateGuard;

/**
 * Plain data holder with no validation: setters store any value, and getters return it unchanged,
 * so unit conversion and range checks belong to callers. The ByteField index values rise by one
 * per field even where length is 2 (outputVoltA is 2, outputVoltB is 3), so index gives field
 * order rather than a byte offset.
 */
public class SDCPileStatus implements IPileStatus {

    /**
     * Same label toString prints as its prefix, which differs from the class name.
     */
    public static final String TAG = "CDPileStatus";
    /**
     * Static and therefore shared by every instance; it is handed to PatchProxy.proxy in
     * getVehicleVinStr and toString.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 充电模式
     */
    @ByteField(index = 0, length = 1, name = "模式：0为私桩模式，1为万能充模式")
    private byte chargingMode;
    /**
     * 充电状态
     */
    @ByteField(index = 1, length = 1, name = "充电状态")
    private byte workStt;
    /**
     * 输出电压（k1k2内侧）
     */
    @ByteField(index = 2, length = 2, name = "输出电压(k1k2内侧)，默认0， 精度：0.1V")
    private short outputVoltA;
    /**
     * 输出电压（K1K2外侧）；
     */
    @ByteField(index = 3, length = 2, name = "输出电压（K1K2外侧），默认0， 精度：0.1V")
    private short outputVoltB;
    /**
     * 充电电流
     */
    @ByteField(index = 4, length = 2, name = "充电电流，默认0， 精度：0.1A")
    private short outputCurr;
    /**
     * 插枪状态
     */
    @ByteField(index = 5, length = 1, name = "插枪状态0：未插枪 1：插枪")
    private byte cc1State;
    /**
     * CC1 电压
     */
    @ByteField(index = 6, length = 2, name = "控制引导电压,  精度：0.1V")
    private short cc1Volt;
    /**
     * 辅助电源电压
     */
    @ByteField(index = 7, length = 2, name = "辅助电源电压,  精度：0.1V")
    private short pwrSupplyVolt;

    /**
     * Insulation resistance of DC+ to ground in whole kilo-ohms, so a raw 500 means 500 k. Java
     * short is signed, so a raw value above 32767 reads back negative unless the caller masks it
     * with 0xFFFF.
     */
    @ByteField(index = 8, length = 2, name = "DC+对地绝缘电阻  精度：1k")
    private short gunResP;

    /**
     * Same unit and signed-short limit as gunResP, for DC- to ground.
     */
    @ByteField(index = 9, length = 2, name = "DC-对地绝缘电阻  精度：1k")
    private short gunResN;
    /**
     * 充电模块输出电压
     */
    @ByteField(index = 10, length = 2, name = "充电模块输出电压  精度：0.1V")
    private short chrgModOutVolt;
    /**
     * 充电模块输出电流
     */
    @ByteField(index = 11, length = 2, name = "充电模块输出电流  精度：0.1A")
    private short chrgModOutCurr;

    /**
     * The three module AC input phases A, B and C use 0.1 V steps, so a raw 2205 is 220.5 V.
     */
    @ByteField(index = 12, length = 2, name = "充电模块交流输入电压A  精度：0.1V")
    private short chrgModInVoltA;

    @ByteField(index = 13, length = 2, name = "充电模块交流输入电压B  精度：0.1V")
    private short chrgModInVoltB;

    @ByteField(index = 14, length = 2, name = "充电模块交流输入电压 C 精度：0.1V")
    private short chrgModInVoltC;

    //需求部分
    @ByteField(index = 15, length = 2, name = "需求电压，精度0.1V")
    private short bmsReqVolt;
    /**
     * 0.1 A steps, so a raw 125 requests 12.5 A. The signed short tops out at 32767, or 3276.7 A.
     */
    @ByteField(index = 16, length = 2, name = "需求电流，精度0.1A")
    private short bmsReqCurr;
    /**
     * Measured rather than requested value. A raw 3805 reads as 380.5 V.
     */
    @ByteField(index = 17, length = 2, name = "BMS充电电压测量值，精度0.1V")
    private short bmsChargeVolt;
    /**
     * Measured BMS current in 0.1 A steps, paired with bmsChargeVolt.
     */
    @ByteField(index = 18, length = 2, name = "BMS充电电流测量值，精度0.1A")
    private short bmsChargeCurr;
    //信息读取
    @ByteField(index = 19, length = 1, name = "是否有需要读取的充电记录 0：没有 ，1：有需要按照0x03 指令读取充电记录")
    private byte isHasChargingLog;
    /**
     * Temperatures here are whole degrees in a signed byte, so the raw value is the reading and
     * the range is -128 to 127 °C.
     */
    @ByteField(index = 20, length = 1, name = "最高单体动力蓄电池温度 精度：1°C")
    private byte maxCellTemp;
    /**
     * 0 to 100 fits a signed byte without going negative, so no masking is needed for SOC.
     */
    @ByteField(index = 21, length = 1, name = "当前SOC，范围0-100")
    private byte bmsNowSoc;
    /**
     * Finer scale than the other voltages, 0.001 V, so a raw 3650 is 3.650 V.
     */
    @ByteField(index = 22, length = 2, name = "最高单体动力蓄电池电压精度0.001V")
    private short maxCellVolt;
    @ByteField(index = 23, length = 1, name = "最低单体动力蓄电池温度 精度：1°C")
    private byte minCellTemp;
    /**
     * Gun D+ and D- temperatures share the signed-byte, 1 °C encoding of the cell temperatures.
     */
    @ByteField(index = 24, length = 1, name = "枪D+温度，精度：1°C")
    private byte gunD1Temp;
    @ByteField(index = 25, length = 1, name = "枪D-温度，精度：1°C")
    private byte gunD2Temp;
    @ByteField(index = 26, length = 1, name = "桩温度，精度：1°C")
    private byte pileTemp;
    /**
     * Elapsed minutes. The signed short holds up to 32767 minutes before going negative.
     */
    @ByteField(index = 27, length = 2, name = "已充电时长  min，默认：0")
    private short chargeTime;
    /**
     * Fixed 17-byte field, read as text by getVehicleVinStr.
     */
    @ByteField(index = 28, length = 17, name = "车辆VIN码")
    private byte[] vehicleVin;
    /**
     * Count of fault codes, kept beside errorCode. Nothing in this class checks that the two
     * agree.
     */
    @ByteField(index = 29, length = 1, name = "当前故障码数量，用于后续故障码的读取分析。默认：0，无故障")
    private byte errorCodeNumber;
    /**
     * The only field with varField and no fixed length, so its size is decided by the codec. Each
     * byte is one fault code.
     */
    @ByteField(index = 30,  name = "故障码，每1B表示一个故障", varField = true)
    private byte[] errorCode;

    /**
     * Sets nothing itself: numeric fields start at 0 and both arrays at null until a codec or the
     * setters fill them.
     */
    public SDCPileStatus() {
        if (this == null) {
            PileStateGuard.access$0();
        }
        // Hook call made on construction, before any field is touched.
        Exist.started();
    }

    /**
     * Getter pattern used throughout: call Exist.started(), then set the static Exist.started to 1
     * when Exist.enabled is true and 0 otherwise, then return the raw field.
     */
    public byte getChargingMode() {
        if (this == null) {
            PileStateGuard.access$0();
        }
        Exist.started();
        // Writes shared static state on every read, so calling any getter from several threads
        // updates the same Exist.started field.
        Exist.started = Exist.enabled ? 1 : 0;
        return chargingMode;
    }

    public byte getWorkStt() {
        if (this == null) {
            PileStateGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return workStt;
    }

    /**
     * Raw 0.1 V units. Divide by 10 for volts, for example 3805 gives 380.5 V.
     */
    public short getOutputVoltA() {
        if (this == null) {
            PileStateGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return outputVoltA;
    }

    public short getOutputVoltB() {
        if (this == null) {
            PileStateGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return outputVoltB;
    }

    /**
     * Raw 0.1 A units. Divide by 10 for amps.
     */
    public short getOutputCurr() {
        if (this == null) {
            PileStateGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return outputCurr;
    }

    public byte getCc1State() {
        if (this == null) {
            PileStateGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return cc1State;
    }

    public short getCc1Volt() {
        if (this == null) {
            PileStateGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return cc1Volt;
    }

    public short getPwrSupplyVolt() {
        if (this == null) {
            PileStateGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return pwrSupplyVolt;
    }

    /**
     * Implements IPileStatus, so callers holding the interface type reach the insulation readings
     * through here.
     */
    @Override
    public short getGunResP() {
        if (this == null) {
            PileStateGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return gunResP;
    }

    @Override
    public short getGunResN() {
        if (this == null) {
            PileStateGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return gunResN;
    }

    public short getChrgModOutVolt() {
        if (this == null) {
            PileStateGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return chrgModOutVolt;
    }

    public short getChrgModOutCurr() {
        if (this == null) {
            PileStateGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return chrgModOutCurr;
    }

    public short getChrgModInVoltA() {
        if (this == null) {
            PileStateGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return chrgModInVoltA;
    }

    public short getChrgModInVoltB() {
        if (this == null) {
            PileStateGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return chrgModInVoltB;
    }

    public short getChrgModInVoltC() {
        if (this == null) {
            PileStateGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return chrgModInVoltC;
    }

    /**
     * 需求电压，精度0.1V
     */
    public short getBmsReqVolt() {
        // Same hook sequence as the other getters before the raw demand voltage is returned.
        if (this == null) {
            PileStateGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return bmsReqVolt;
    }

    /**
     * 需求电流，精度0.1A
     */
    public short getBmsReqCurr() {
        if (this == null) {
            PileStateGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return bmsReqCurr;
    }

    /**
     * BMS充电电压测量值，精度0.1V
     */
    public short getBmsChargeVolt() {
        if (this == null) {
            PileStateGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return bmsChargeVolt;
    }

    /**
     * BMS充电电流测量值，精度0.1A
     */
    public short getBmsChargeCurr() {
        if (this == null) {
            PileStateGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return bmsChargeCurr;
    }

    public byte getIsHasChargingLog() {
        if (this == null) {
            PileStateGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return isHasChargingLog;
    }

    /**
     * 最高单体动力蓄电池温度 精度：1°C
     */
    @Override
    public byte getMaxCellTemp() {
        // Interface override. Result is signed, so below-zero temperatures come back as negative
        // bytes.
        if (this == null) {
            PileStateGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return maxCellTemp;
    }

    public byte getBmsNowSoc() {
        if (this == null) {
            PileStateGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return bmsNowSoc;
    }

    /**
     * Result is in 0.001 V steps, unlike the 0.1 V voltages; divide by 1000 for volts.
     */
    public short getMaxCellVolt() {
        if (this == null) {
            PileStateGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return maxCellVolt;
    }

    @Override
    public byte getMinCellTemp() {
        if (this == null) {
            PileStateGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return minCellTemp;
    }

    public byte getGunD1Temp() {
        if (this == null) {
            PileStateGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return gunD1Temp;
    }

    public byte getGunD2Temp() {
        if (this == null) {
            PileStateGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return gunD2Temp;
    }

    public byte getPileTemp() {
        if (this == null) {
            PileStateGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return pileTemp;
    }

    public short getChargeTime() {
        if (this == null) {
            PileStateGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return chargeTime;
    }
    /**
     * Returns the stored array itself, not a copy, so a caller that writes into it changes this
     * object's VIN.
     */
    @Override
    public byte[] getVehicleVin(){
        if (this == null) {
            PileStateGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return vehicleVin;
    }

    /**
     * Converts the raw VIN bytes to text unless a patch handler answers first.
     */
    @Override
    public String getVehicleVinStr() {
        if (this == null) {
            PileStateGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // The handler gets no arguments and a String return type. If it reports isSupported, its
        // result replaces the local conversion entirely.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this,
                changeQuickRedirect, false, 164024409,
                new Class[0], String.class);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        // Local copy of the field reference so the null check and the conversion see the same
        // array.
        byte[] vehicleVin = this.vehicleVin;
        // A VIN that was never decoded or set stays null, and null is returned rather than an
        // empty string.
        if (vehicleVin == null) {
            return null;
        } else {
            // Decodes with the platform default charset and keeps every byte, so a 17-byte ASCII
            // VIN gives a 17-character string, and padding bytes stay in the text.
            return new String(vehicleVin);
        }
    }

    public byte getErrorCodeNumber() {
        if (this == null) {
            PileStateGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return errorCodeNumber;
    }

    /**
     * Returns the stored array by reference. Its length, not errorCodeNumber, tells how many bytes
     * it actually holds.
     */
    public byte[] getErrorCode() {
        if (this == null) {
            PileStateGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return errorCode;
    }

    /**
     * Setter pattern used throughout: call Exist.started(), then store the value. Unlike getters,
     * setters leave Exist.started unchanged.
     */
    public void setChargingMode(byte chargingMode) {
        if (this == null) {
            PileStateGuard.access$0();
        }
        Exist.started();
        this.chargingMode = chargingMode;
    }

    public void setWorkStt(byte workStt) {
        if (this == null) {
            PileStateGuard.access$0();
        }
        Exist.started();
        this.workStt = workStt;
    }

    public void setOutputVoltA(short outputVoltA) {
        if (this == null) {
            PileStateGuard.access$0();
        }
        Exist.started();
        this.outputVoltA = outputVoltA;
    }

    public void setOutputVoltB(short outputVoltB) {
        if (this == null) {
            PileStateGuard.access$0();
        }
        Exist.started();
        this.outputVoltB = outputVoltB;
    }

    public void setOutputCurr(short outputCurr) {
        if (this == null) {
            PileStateGuard.access$0();
        }
        Exist.started();
        this.outputCurr = outputCurr;
    }

    public void setCc1State(byte cc1State) {
        if (this == null) {
            PileStateGuard.access$0();
        }
        Exist.started();
        this.cc1State = cc1State;
    }

    public void setCc1Volt(short cc1Volt) {
        if (this == null) {
            PileStateGuard.access$0();
        }
        Exist.started();
        this.cc1Volt = cc1Volt;
    }

    public void setPwrSupplyVolt(short pwrSupplyVolt) {
        if (this == null) {
            PileStateGuard.access$0();
        }
        Exist.started();
        this.pwrSupplyVolt = pwrSupplyVolt;
    }

    /**
     * No range check: any short is stored, including negatives.
     */
    public void setGunResP(short gunResP) {
        if (this == null) {
            PileStateGuard.access$0();
        }
        Exist.started();
        this.gunResP = gunResP;
    }

    public void setGunResN(short gunResN) {
        if (this == null) {
            PileStateGuard.access$0();
        }
        Exist.started();
        this.gunResN = gunResN;
    }

    public void setChrgModOutVolt(short chrgModOutVolt) {
        if (this == null) {
            PileStateGuard.access$0();
        }
        Exist.started();
        this.chrgModOutVolt = chrgModOutVolt;
    }

    public void setChrgModOutCurr(short chrgModOutCurr) {
        if (this == null) {
            PileStateGuard.access$0();
        }
        Exist.started();
        this.chrgModOutCurr = chrgModOutCurr;
    }

    public void setChrgModInVoltA(short chrgModInVoltA) {
        if (this == null) {
            PileStateGuard.access$0();
        }
        Exist.started();
        this.chrgModInVoltA = chrgModInVoltA;
    }

    public void setChrgModInVoltB(short chrgModInVoltB) {
        if (this == null) {
            PileStateGuard.access$0();
        }
        Exist.started();
        this.chrgModInVoltB = chrgModInVoltB;
    }

    public void setChrgModInVoltC(short chrgModInVoltC) {
        if (this == null) {
            PileStateGuard.access$0();
        }
        Exist.started();
        this.chrgModInVoltC = chrgModInVoltC;
    }

    public void setBmsReqVolt(short bmsReqVolt) {
        if (this == null) {
            PileStateGuard.access$0();
        }
        Exist.started();
        this.bmsReqVolt = bmsReqVolt;
    }

    public void setBmsReqCurr(short bmsReqCurr) {
        if (this == null) {
            PileStateGuard.access$0();
        }
        Exist.started();
        this.bmsReqCurr = bmsReqCurr;
    }

    public void setBmsChargeVolt(short bmsChargeVolt) {
        if (this == null) {
            PileStateGuard.access$0();
        }
        Exist.started();
        this.bmsChargeVolt = bmsChargeVolt;
    }

    public void setBmsChargeCurr(short bmsChargeCurr) {
        if (this == null) {
            PileStateGuard.access$0();
        }
        Exist.started();
        this.bmsChargeCurr = bmsChargeCurr;
    }

    public void setIsHasChargingLog(byte isHasChargingLog) {
        if (this == null) {
            PileStateGuard.access$0();
        }
        Exist.started();
        this.isHasChargingLog = isHasChargingLog;
    }

    public void setMaxCellTemp(byte maxCellTemp) {
        if (this == null) {
            PileStateGuard.access$0();
        }
        Exist.started();
        this.maxCellTemp = maxCellTemp;
    }

    public void setBmsNowSoc(byte bmsNowSoc) {
        if (this == null) {
            PileStateGuard.access$0();
        }
        Exist.started();
        this.bmsNowSoc = bmsNowSoc;
    }

    public void setMaxCellVolt(short maxCellVolt) {
        if (this == null) {
            PileStateGuard.access$0();
        }
        Exist.started();
        this.maxCellVolt = maxCellVolt;
    }

    public void setMinCellTemp(byte minCellTemp) {
        if (this == null) {
            PileStateGuard.access$0();
        }
        Exist.started();
        this.minCellTemp = minCellTemp;
    }

    public void setGunD1Temp(byte gunD1Temp) {
        if (this == null) {
            PileStateGuard.access$0();
        }
        Exist.started();
        this.gunD1Temp = gunD1Temp;
    }

    public void setGunD2Temp(byte gunD2Temp) {
        if (this == null) {
            PileStateGuard.access$0();
        }
        Exist.started();
        this.gunD2Temp = gunD2Temp;
    }

    public void setPileTemp(byte pileTemp) {
        if (this == null) {
            PileStateGuard.access$0();
        }
        Exist.started();
        this.pileTemp = pileTemp;
    }

    public void setChargeTime(short chargeTime) {
        if (this == null) {
            PileStateGuard.access$0();
        }
        Exist.started();
        this.chargeTime = chargeTime;
    }

    /**
     * Stores the given reference without copying or checking the length, so later reads see
     * whatever length this array has.
     */
    public void setVehicleVin(byte[] vehicleVin) {
        if (this == null) {
            PileStateGuard.access$0();
        }
        Exist.started();
        this.vehicleVin = vehicleVin;
    }

    public void setErrorCodeNumber(byte errorCodeNumber) {
        if (this == null) {
            PileStateGuard.access$0();
        }
        Exist.started();
        this.errorCodeNumber = errorCodeNumber;
    }

    /**
     * Stored as given. errorCodeNumber is not updated here, so a caller changing the codes must
     * set the count separately.
     */
    public void setErrorCode(byte[] errorCode) {
        if (this == null) {
            PileStateGuard.access$0();
        }
        Exist.started();
        this.errorCode = errorCode;
    }

    /**
     * Debug text of every field in raw units. It is returned directly unless PatchProxy supplies a
     * replacement.
     */
    @Override
    public String toString() {
        if (this == null) {
            PileStateGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // Same proxy check as getVehicleVinStr, with its own numeric key.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this,
                changeQuickRedirect, false, 164024410,
                new Class[0], String.class);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        // Arrays.toString prints bytes as signed numbers, so an ASCII 'L' in the VIN shows as 76,
        // and a null array prints as null.
        return "CDPileStatus{" +
                "chargingMode=" + chargingMode +
                ", workStt=" + workStt +
                ", outputVoltA=" + outputVoltA +
                ", outputVoltB=" + outputVoltB +
                ", outputCurr=" + outputCurr +
                ", cc1State=" + cc1State +
                ", cc1Volt=" + cc1Volt +
                ", pwrSupplyVolt=" + pwrSupplyVolt +
                ", gunResP=" + gunResP +
                ", gunResN=" + gunResN +
                ", chrgModOutVolt=" + chrgModOutVolt +
                ", chrgModOutCurr=" + chrgModOutCurr +
                ", chrgModInVoltA=" + chrgModInVoltA +
                ", chrgModInVoltB=" + chrgModInVoltB +
                ", chrgModInVoltC=" + chrgModInVoltC +
                ", bmsReqVolt=" + bmsReqVolt +
                ", bmsReqCurr=" + bmsReqCurr +
                ", bmsChargeVolt=" + bmsChargeVolt +
                ", bmsChargeCurr=" + bmsChargeCurr +
                ", isHasChargingLog=" + isHasChargingLog +
                ", maxCellTemp=" + maxCellTemp +
                ", bmsNowSoc=" + bmsNowSoc +
                ", maxCellVolt=" + maxCellVolt +
                ", minCellTemp=" + minCellTemp +
                ", gunD1Temp=" + gunD1Temp +
                ", gunD2Temp=" + gunD2Temp +
                ", pileTemp=" + pileTemp +
                ", chargeTime=" + chargeTime +
                ", vehicleVin=" + Arrays.toString(vehicleVin) +
                ", errorCodeNumber=" + errorCodeNumber +
                ", errorCode=" + Arrays.toString(errorCode) +
                '}';
    }
}
