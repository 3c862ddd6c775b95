/*
 * Holds one charging pile's system-state record as sixteen primitive fields, each tagged with a
 * FieldSpec giving its index, byte length and a label that explains the value. Values go in only
 * through the setters and come out through the getters or toString, and no method computes one
 * field from another. Every constructor, getter and setter first calls Exist.started(). The
 * getters and toString also set the static Exist.started to 1 or 0 from Exist.enabled, so reads
 * change shared static state and writes do not. toString asks PatchProxy for a string first and
 * builds its own only when the proxy result is not supported.
 */
package com.velveria.oc.m01.business.blepile.bean;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.io.Serializable;

import protocol.FieldSpec;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.PileStateGuard;

/**
 * The FieldSpec indexes run from 0 to 15 with no gaps, and each length matches the Java type's
 * width (byte 1, short 2, int 4). The lengths add up to 32 bytes: 1+2+2+2+1+2+4+4+4+2+2+2+1+1+1+1.
 * A new field should take index 16 and keep its length equal to its type's width.
 */
public class SACPileSystemState implements Serializable, IPileSystemState {
    /**
     * This tag text, not the class name, also starts the string that toString builds.
     */
    public static final String TAG = "PileSystemState";
    /**
     * This static field is passed as is to PatchProxy.proxy in toString, and nothing in this class
     * assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * A supplier code, and the label lists the supplier names for codes 2 and 7. Java bytes are
     * signed, so a raw 0xFF is stored and returned as -1.
     */
    @FieldSpec(
            index = 0,
            length = 1,
            name = "供应商编号 2：巴斯巴 7：万邦"
    )
    private byte provider;
    /**
     * The three version fields are raw 2-byte values kept as signed shorts. A raw 0x8000 or higher
     * reads back negative, so use Short.toUnsignedInt where an unsigned number is wanted.
     */
    @FieldSpec(
            index = 1,
            length = 2,
            name = "硬件版本号"
    )
    private short hardwareVer;

    @FieldSpec(
            index = 2,
            length = 2,
            name = "软件版本号"
    )
    private short softwareVer;

    @FieldSpec(
            index = 3,
            length = 2,
            name = "库版本号"
    )
    private short libVer;

    /**
     * The label gives 0 as private-pile mode and 1 as universal-charging mode. The setter accepts
     * any byte, so other values are not rejected here.
     */
    @FieldSpec(
            index = 4,
            length = 1,
            name = "0为私桩模式，1为万能充模式"
    )
    private byte chargingMode;

    /**
     * This is a total OTA count in two bytes. As a signed short, any count above 32767 shows as
     * negative.
     */
    @FieldSpec(
            index = 5,
            length = 2,
            name = "OTA 总次数"
    )
    private short otaCount;

    /**
     * The three erase counters are 4-byte ints, so a count above 2147483647 reads back negative.
     */
    @FieldSpec(
            index = 6,
            length = 4,
            name = "片上 Flash 擦写次数"
    )
    private int internalFlashEraseCount;

    @FieldSpec(
            index = 7,
            length = 4,
            name = "片外 Flash 擦写次数"
    )
    private int externalFlashEraseCount;

    @FieldSpec(
            index = 8,
            length = 4,
            name = "片上 eeprom 擦写次数"
    )
    private int eepromEraseCount;

    /**
     * The rated current is in steps of 1 A, so 32 means 32 A.
     */
    @FieldSpec(
            index = 9,
            length = 2,
            name = "电桩额定电流，精度：1A"
    )
    private short ratedCurrent;

    /**
     * The label gives a precision of 0.01 V, so 18700 stands for 187.00 V. The signed short limits
     * this field to at most 327.67 V.
     */
    @FieldSpec(
            index = 10,
            length = 2,
            name = "电桩欠压阈值，精度：0.01V"
    )
    private short underVoltage;

    /**
     * This uses the same 0.01 V scale as underVoltage, so 26400 stands for 264.00 V. Nothing in
     * this class checks that it is above underVoltage.
     */
    @FieldSpec(
            index = 11,
            length = 2,
            name = "电桩过压阈值，精度：0.01V"
    )
    private short overVoltage;

    /**
     * The label gives 0 as "no fault when ungrounded, charging allowed with risk" and 1 as "fault
     * when ungrounded, charging blocked".
     */
    @FieldSpec(
            index = 12,
            length = 1,
            name = "电桩未接地时是否可充电\n        0：未接地不报故障，有风险，但可正常充电\n        1：未接地报故障，无法充电"
    )
    private byte notGroundedChargingAuthority;

    /**
     * The three recovery fields are on/off switches, where the label gives 0 as off and 1 as on.
     */
    @FieldSpec(
            index = 13,
            length = 1,
            name = "电桩欠压自恢复开关，0：关闭，1：开启"
    )
    private byte underVoltageRecovery;

    @FieldSpec(
            index = 14,
            length = 1,
            name = "电桩过压自恢复开关，0：关闭，1：开启"
    )
    private byte overVoltageRecovery;

    @FieldSpec(
            index = 15,
            length = 1,
            name = "电桩过温自恢复开关，0：关闭，1：开启"
    )
    private byte overTemperatureRecovery;

    /**
     * A new instance starts with every field at its Java default of zero. With the labels above,
     * that reads as private-pile mode, grounding fault off and all recovery switches off.
     */
    public SACPileSystemState() {
        if (this == null) {
            PileStateGuard.throwNull();
        }

        Exist.started();
    }

    /**
     * Each getter returns its field unchanged, with no scaling. Callers must apply the 0.01 V or 1
     * A steps themselves.
     */
    public byte getProvider() {
        if (this == null) {
            PileStateGuard.throwNull();
        }

        Exist.started();
        // The same assignment appears in every getter and in toString, so each read overwrites the
        // shared static Exist.started.
        Exist.started = Exist.enabled ? 1 : 0;
        return this.provider;
    }

    public short getHardwareVer() {
        if (this == null) {
            PileStateGuard.throwNull();
        }

        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return this.hardwareVer;
    }

    public short getSoftwareVer() {
        if (this == null) {
            PileStateGuard.throwNull();
        }

        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return this.softwareVer;
    }

    public short getLibVer() {
        if (this == null) {
            PileStateGuard.throwNull();
        }

        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return this.libVer;
    }

    public byte getChargingMode() {
        if (this == null) {
            PileStateGuard.throwNull();
        }

        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return this.chargingMode;
    }

    public short getOtaCount() {
        if (this == null) {
            PileStateGuard.throwNull();
        }

        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return this.otaCount;
    }

    public int getInternalFlashEraseCount() {
        if (this == null) {
            PileStateGuard.throwNull();
        }

        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return this.internalFlashEraseCount;
    }

    public int getExternalFlashEraseCount() {
        if (this == null) {
            PileStateGuard.throwNull();
        }

        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return this.externalFlashEraseCount;
    }

    public int getEepromEraseCount() {
        if (this == null) {
            PileStateGuard.throwNull();
        }

        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return this.eepromEraseCount;
    }

    public short getRatedCurrent() {
        if (this == null) {
            PileStateGuard.throwNull();
        }

        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return this.ratedCurrent;
    }

    public short getUnderVoltage() {
        if (this == null) {
            PileStateGuard.throwNull();
        }

        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return this.underVoltage;
    }

    public short getOverVoltage() {
        if (this == null) {
            PileStateGuard.throwNull();
        }

        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return this.overVoltage;
    }

    public byte getNotGroundedChargingAuthority() {
        if (this == null) {
            PileStateGuard.throwNull();
        }

        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return this.notGroundedChargingAuthority;
    }

    public byte getUnderVoltageRecovery() {
        if (this == null) {
            PileStateGuard.throwNull();
        }

        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return this.underVoltageRecovery;
    }

    public byte getOverVoltageRecovery() {
        if (this == null) {
            PileStateGuard.throwNull();
        }

        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return this.overVoltageRecovery;
    }

    public byte getOverTemperatureRecovery() {
        if (this == null) {
            PileStateGuard.throwNull();
        }

        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return this.overTemperatureRecovery;
    }

    /**
     * Each setter stores its argument as given, with no range or code checks. Unlike the getters,
     * setters do not touch Exist.started.
     */
    public void setProvider(byte provider) {
        if (this == null) {
            PileStateGuard.throwNull();
        }

        Exist.started();
        this.provider = provider;
    }

    public void setHardwareVer(short hardwareVer) {
        if (this == null) {
            PileStateGuard.throwNull();
        }

        Exist.started();
        this.hardwareVer = hardwareVer;
    }

    public void setSoftwareVer(short softwareVer) {
        if (this == null) {
            PileStateGuard.throwNull();
        }

        Exist.started();
        this.softwareVer = softwareVer;
    }

    public void setLibVer(short libVer) {
        if (this == null) {
            PileStateGuard.throwNull();
        }

        Exist.started();
        this.libVer = libVer;
    }

    public void setChargingMode(byte chargingMode) {
        if (this == null) {
            PileStateGuard.throwNull();
        }

        Exist.started();
        this.chargingMode = chargingMode;
    }

    public void setOtaCount(short otaCount) {
        if (this == null) {
            PileStateGuard.throwNull();
        }

        Exist.started();
        this.otaCount = otaCount;
    }

    public void setInternalFlashEraseCount(int internalFlashEraseCount) {
        if (this == null) {
            PileStateGuard.throwNull();
        }

        Exist.started();
        this.internalFlashEraseCount = internalFlashEraseCount;
    }

    public void setExternalFlashEraseCount(int externalFlashEraseCount) {
        if (this == null) {
            PileStateGuard.throwNull();
        }

        Exist.started();
        this.externalFlashEraseCount = externalFlashEraseCount;
    }

    public void setEepromEraseCount(int eepromEraseCount) {
        if (this == null) {
            PileStateGuard.throwNull();
        }

        Exist.started();
        this.eepromEraseCount = eepromEraseCount;
    }

    public void setRatedCurrent(short ratedCurrent) {
        if (this == null) {
            PileStateGuard.throwNull();
        }

        Exist.started();
        this.ratedCurrent = ratedCurrent;
    }

    public void setUnderVoltage(short underVoltage) {
        if (this == null) {
            PileStateGuard.throwNull();
        }

        Exist.started();
        this.underVoltage = underVoltage;
    }

    public void setOverVoltage(short overVoltage) {
        if (this == null) {
            PileStateGuard.throwNull();
        }

        Exist.started();
        this.overVoltage = overVoltage;
    }

    public void setNotGroundedChargingAuthority(byte notGroundedChargingAuthority) {
        if (this == null) {
            PileStateGuard.throwNull();
        }

        Exist.started();
        this.notGroundedChargingAuthority = notGroundedChargingAuthority;
    }

    public void setUnderVoltageRecovery(byte underVoltageRecovery) {
        if (this == null) {
            PileStateGuard.throwNull();
        }

        Exist.started();
        this.underVoltageRecovery = underVoltageRecovery;
    }

    public void setOverVoltageRecovery(byte overVoltageRecovery) {
        if (this == null) {
            PileStateGuard.throwNull();
        }

        Exist.started();
        this.overVoltageRecovery = overVoltageRecovery;
    }

    public void setOverTemperatureRecovery(byte overTemperatureRecovery) {
        if (this == null) {
            PileStateGuard.throwNull();
        }

        Exist.started();
        this.overTemperatureRecovery = overTemperatureRecovery;
    }

    @Override
    public String toString() {
        if (this == null) {
            PileStateGuard.throwNull();
        }

        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // The empty Object and Class arrays mean no arguments are passed, String.class names the
        // return type, and the int is a fixed constant. If the result reports isSupported, its
        // result cast to String is returned and the text below is never built.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164024408, new Class[0], String.class);
        // The fields are printed in FieldSpec index order as plain decimal numbers, including the
        // signed bytes and shorts. For example, provider 2 with underVoltage 18700 prints
        // "provider=2" and "underVoltage=18700".
        return proxy.isSupported ? (String) proxy.result : "PileSystemState{" +
                "provider=" + provider +
                ", hardwareVer=" + hardwareVer +
                ", softwareVer=" + softwareVer +
                ", libVer=" + libVer +
                ", chargingMode=" + chargingMode +
                ", otaCount=" + otaCount +
                ", internalFlashEraseCount=" + internalFlashEraseCount +
                ", externalFlashEraseCount=" + externalFlashEraseCount +
                ", eepromEraseCount=" + eepromEraseCount +
                ", ratedCurrent=" + ratedCurrent +
                ", underVoltage=" + underVoltage +
                ", overVoltage=" + overVoltage +
                ", notGroundedChargingAuthority=" + notGroundedChargingAuthority +
                ", underVoltageRecovery=" + underVoltageRecovery +
                ", overVoltageRecovery=" + overVoltageRecovery +
                ", overTemperatureRecovery=" + overTemperatureRecovery +
                '}';
    }
}
