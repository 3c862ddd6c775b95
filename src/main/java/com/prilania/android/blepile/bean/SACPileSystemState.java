/*
 * Holds one charging pile's system status as a serializable bean that is exposed through
 * PileSystemInfo. Each field's ProtocolField annotation gives its position index in the protocol
 * record (0 to 15) and a length that matches the Java type's width in bytes: 1 for byte, 2 for
 * short, 4 for int. In index order the lengths add up to 32 bytes. The getters and setters only
 * copy values and do no scaling or range checks, so raw protocol units are stored as they are.
 * toString first offers the call to a PatchProxy hook and otherwise lists the fields in index
 * order.
 */
package com.prilania.android.blepile.bean;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.io.Serializable;

import protocol.ProtocolField;

import app.charge.PileSystemInfo;

public class SACPileSystemState implements Serializable, PileSystemInfo {
    /**
     * Being static, this is not part of the serialized state, and it matches the prefix used by
     * toString rather than the class name.
     */
    public static final String TAG = "PileSystemState";
    /**
     * Passed to PatchProxy.proxy in toString; being static, it is shared by all instances and
     * skipped by serialization.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The annotation name gives 0 as private-pile mode and 1 as universal charging mode.
     */
    @ProtocolField(index = 4, length = 1, name = "0为私桩模式，1为万能充模式")
    private byte chargingMode;
    /**
     * The three erase counters are 4-byte signed ints, so counts above 2147483647 would read as
     * negative.
     */
    @ProtocolField(index = 8, length = 4, name = "片上 eeprom 擦写次数")
    private int eepromEraseCount;
    @ProtocolField(index = 7, length = 4, name = "片外 Flash 擦写次数")
    private int externalFlashEraseCount;
    //硬件版本号
    @ProtocolField(index = 1, length = 2, name = "硬件版本号")
    private short hardwareVer;
    @ProtocolField(index = 6, length = 4, name = "片上 Flash 擦写次数")
    private int internalFlashEraseCount;
    @ProtocolField(index = 3, length = 2, name = "库版本号")
    private short libVer;
    /**
     * The annotation name defines 0 as charging allowed without a fault when ungrounded, and 1 as
     * a fault that blocks charging.
     */
    @ProtocolField(index = 12, length = 1, name = "电桩未接地时是否可充电\n        0：未接地不报故障，有风险，但可正常充电\n        1：未接地报故障，无法充电")
    private byte notGroundedChargingAuthority;
    @ProtocolField(index = 5, length = 2, name = "OTA 总次数")
    private short otaCount;
    /**
     * This and the two other recovery switches use 0 for off and 1 for on.
     */
    @ProtocolField(index = 15, length = 1, name = "电桩过温自恢复开关，0：关闭，1：开启")
    private byte overTemperatureRecovery;
    /**
     * Raw value in 0.01 V steps: 22000 means 220.00 V. A signed short holds at most 32767, which
     * is 327.67 V.
     */
    @ProtocolField(index = 11, length = 2, name = "电桩过压阈值，精度：0.01V")
    private short overVoltage;
    @ProtocolField(index = 14, length = 1, name = "电桩过压自恢复开关，0：关闭，1：开启")
    private byte overVoltageRecovery;
    //供应商编号
    @ProtocolField(index = 0, length = 1, name = "供应商编号 2：巴斯巴 7：万邦")
    private byte provider;
    /**
     * Whole amperes, so a stored 32 means 32 A.
     */
    @ProtocolField(index = 9, length = 2, name = "电桩额定电流，精度：1A")
    private short ratedCurrent;
    //软件版本号
    @ProtocolField(index = 2, length = 2, name = "软件版本号")
    private short softwareVer;
    /**
     * Same 0.01 V units as overVoltage: 18700 means 187.00 V.
     */
    @ProtocolField(index = 10, length = 2, name = "电桩欠压阈值，精度：0.01V")
    private short underVoltage;
    @ProtocolField(index = 13, length = 1, name = "电桩欠压自恢复开关，0：关闭，1：开启")
    private byte underVoltageRecovery;

    public byte getChargingMode() {
        return this.chargingMode;
    }

    public int getEepromEraseCount() {
        return this.eepromEraseCount;
    }

    public int getExternalFlashEraseCount() {
        return this.externalFlashEraseCount;
    }

    public short getHardwareVer() {
        return this.hardwareVer;
    }

    public int getInternalFlashEraseCount() {
        return this.internalFlashEraseCount;
    }

    public short getLibVer() {
        return this.libVer;
    }

    public byte getNotGroundedChargingAuthority() {
        return this.notGroundedChargingAuthority;
    }

    public short getOtaCount() {
        return this.otaCount;
    }

    public byte getOverTemperatureRecovery() {
        return this.overTemperatureRecovery;
    }

    public short getOverVoltage() {
        return this.overVoltage;
    }

    public byte getOverVoltageRecovery() {
        return this.overVoltageRecovery;
    }

    public byte getProvider() {
        return this.provider;
    }

    public short getRatedCurrent() {
        return this.ratedCurrent;
    }

    public short getSoftwareVer() {
        return this.softwareVer;
    }

    public short getUnderVoltage() {
        return this.underVoltage;
    }

    public byte getUnderVoltageRecovery() {
        return this.underVoltageRecovery;
    }

    public void setChargingMode(byte chargingMode) {
        this.chargingMode = chargingMode;
    }

    public void setEepromEraseCount(int eepromEraseCount) {
        this.eepromEraseCount = eepromEraseCount;
    }

    public void setExternalFlashEraseCount(int externalFlashEraseCount) {
        this.externalFlashEraseCount = externalFlashEraseCount;
    }

    public void setHardwareVer(short hardwareVer) {
        this.hardwareVer = hardwareVer;
    }

    public void setInternalFlashEraseCount(int internalFlashEraseCount) {
        this.internalFlashEraseCount = internalFlashEraseCount;
    }

    public void setLibVer(short libVer) {
        this.libVer = libVer;
    }

    public void setNotGroundedChargingAuthority(byte notGroundedChargingAuthority) {
        this.notGroundedChargingAuthority = notGroundedChargingAuthority;
    }

    public void setOtaCount(short otaCount) {
        this.otaCount = otaCount;
    }

    public void setOverTemperatureRecovery(byte overTemperatureRecovery) {
        this.overTemperatureRecovery = overTemperatureRecovery;
    }

    public void setOverVoltage(short overVoltage) {
        this.overVoltage = overVoltage;
    }

    public void setOverVoltageRecovery(byte overVoltageRecovery) {
        this.overVoltageRecovery = overVoltageRecovery;
    }

    public void setProvider(byte provider) {
        this.provider = provider;
    }

    public void setRatedCurrent(short ratedCurrent) {
        this.ratedCurrent = ratedCurrent;
    }

    public void setSoftwareVer(short softwareVer) {
        this.softwareVer = softwareVer;
    }

    public void setUnderVoltage(short underVoltage) {
        this.underVoltage = underVoltage;
    }

    public void setUnderVoltageRecovery(byte underVoltageRecovery) {
        this.underVoltageRecovery = underVoltageRecovery;
    }

    @Override
    public String toString() {
        // When the hook reports isSupported, its result is returned in place of the string built
        // below.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5012135, new Class[0], String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // Bytes and shorts are widened to int, so they print as signed decimals; for example, a
        // provider byte of 0xFF prints as -1.
        return "PileSystemState{provider=" + ((int) this.provider) + ", hardwareVer=" + ((int) this.hardwareVer) + ", softwareVer=" + ((int) this.softwareVer) + ", libVer=" + ((int) this.libVer) + ", chargingMode=" + ((int) this.chargingMode) + ", otaCount=" + ((int) this.otaCount) + ", internalFlashEraseCount=" + this.internalFlashEraseCount + ", externalFlashEraseCount=" + this.externalFlashEraseCount + ", eepromEraseCount=" + this.eepromEraseCount + ", ratedCurrent=" + ((int) this.ratedCurrent) + ", underVoltage=" + ((int) this.underVoltage) + ", overVoltage=" + ((int) this.overVoltage) + ", notGroundedChargingAuthority=" + ((int) this.notGroundedChargingAuthority) + ", underVoltageRecovery=" + ((int) this.underVoltageRecovery) + ", overVoltageRecovery=" + ((int) this.overVoltageRecovery) + ", overTemperatureRecovery=" + ((int) this.overTemperatureRecovery) + '}';
    }
}
