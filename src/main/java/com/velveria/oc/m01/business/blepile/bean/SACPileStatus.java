/*
 * Holds one decoded status snapshot of a charging pile as a plain mutable bean: the live current,
 * voltage and cp voltage readings, three temperatures, a set of one-byte fault codes and a
 * pending-record flag. Each field carries a ProtocolField annotation giving its position (indexes
 * 0 to 23 in declaration order) and its byte width (1, 2 or 4), so the declared widths add up to
 * 36 bytes. Values arrive and leave only through the plain getters and setters, none of which
 * checks ranges. toString first offers its result to the shared changeQuickRedirect hook and only
 * builds its own text when the hook does not supply one.
 */
package com.velveria.oc.m01.business.blepile.bean;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import protocol.ProtocolField;

/**
 * Current pile status (more detail)
 */
public class SACPileStatus implements IPileStatus {

    /**
     * Label string; toString writes the same "PileStatus" text as a literal rather than reading
     * this constant.
     */
    public static final String TAG = "PileStatus";

    /**
     * Static and public, so one value is shared by every instance and is set from outside this
     * class; toString passes it to PatchProxy.proxy on each call.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Mode
     * <p>
     * 0: private pile charging mode
     * 1: universal charging mode
     */
    @ProtocolField(index = 0, length = 1, name = "模式：0为私桩模式，1为万能充模式")
    private byte chargingMode;

    /**
     * Charge status
     */
    @ProtocolField(index = 1, length = 1, name = "充电状态")
    private byte chargeState;

    /**
     * Current charging current
     */
    @ProtocolField(index = 2, length = 2, name = "当前电流")
    private short current;

    /**
     * Current charging voltage
     */
    @ProtocolField(index = 3, length = 2, name = "当前电压")
    private short voltage;

    /**
     * cp voltage
     */
    @ProtocolField(index = 4, length = 2, name = "cp电压")
    private short cpVoltage;

    /**
     * Current MCU temperature
     */
    @ProtocolField(index = 5, length = 4, name = "当前 Mcu 温度")
    private int mcuTemp;

    /**
     * Current relay temperature (L line)
     */
    @ProtocolField(index = 6, length = 4, name = "当前继电器L温度")
    private int relayLTemp;

    /**
     * Current relay temperature (N line)
     */
    @ProtocolField(index = 7, length = 4, name = "当前继电器N温度")
    private int relayNTemp;

    /**
     * Current status
     * 0: Normal
     * 1: Overcurrent
     */
    @ProtocolField(index = 8, length = 1, name = "电流状态0：正常 1：过流")
    private byte currentStatus;

    /**
     * Voltage status
     * 0: Normal
     * 1: Under-voltage
     * 2: Over-voltage
     */
    @ProtocolField(index = 9, length = 1, name = "电压状态 0：正常 1：欠压 2：过压")
    private byte voltageStatus;

    /**
     * Pile temperature status
     * 0: Normal
     * 1: Overtemperature
     */
    @ProtocolField(index = 10, length = 1, name = "充电桩温度状态0：正常 1：过温")
    private byte tempStatus;

    /**
     * Grounding status
     * 0: Normal
     * 1: Ungrounded error
     */
    @ProtocolField(index = 11, length = 1, name = "充电桩接地状态0：正常 1：未接地错误")
    private byte groundingStatus;

    /**
     * Meter data status
     * 0: Normal
     * 1: Data error
     * 2: Communication error
     */
    @ProtocolField(index = 12, length = 1, name = "电表数据状态  0：正常 1：数据错误 2：通讯错误")
    private byte meterDataStatus;

    /**
     * Emergency stop switch status
     * 0: Normal
     * 1: fault
     */
    @ProtocolField(index = 13, length = 1, name = "急停开关状态 0：正常 1：故障")
    private byte emergencyStopSwitchStatus;

    /**
     * Leakage status
     * 0: Normal
     * 1: fault
     */
    @ProtocolField(index = 14, length = 1, name = "漏电状态 0：正常 1：故障")
    private byte leakageStatus;

    /**
     * Relay status
     * 0: Normal
     * 1: fault
     */
    @ProtocolField(index = 15, length = 1, name = "继电器状态 0：正常 1：故障")
    private byte relayStatus;

    /**
     * Nozzle short circuit status
     * 0: Normal
     * 1: fault
     */
    @ProtocolField(index = 16, length = 1, name = " 枪端短路状态 0：正常 1：故障")
    private byte nozzleShortCircuitStatus;

    /**
     * L-line relay status
     * 0: Normal
     * 1: fault
     */
    @ProtocolField(index = 17, length = 1, name = " L线继电器状态 0：正常 1：故障")
    private byte lLineRelayStatus;


    /**
     * N-line relay status
     * 0: Normal
     * 1: fault
     */
    @ProtocolField(index = 18, length = 1, name = " N线继电器状态 0：正常 1：故障")
    private byte nLineRelayStatus;

    /**
     * cp voltage status
     * 0: Normal
     * 1: fault
     */
    @ProtocolField(index = 19, length = 1, name = "cp 电压状态 0：正常 1：故障")
    private byte cpVoltageState;

    /**
     * cp frequency status
     * 0: Normal
     * 1: fault
     */
    @ProtocolField(index = 20, length = 1, name = "cp 频率状态 0：正常 1：故障")
    private byte cpFrequencyStatus;

    /**
     * cp dutycycle status
     * 0: Normal
     * 1: fault
     */
    @ProtocolField(index = 21, length = 1, name = "cp 占空比状态 0：正常 1：故障")
    private byte cpDutyCycleStatus;

    /**
     * L/N line sequence status
     * 0: Normal
     * 1: fault
     */
    @ProtocolField(index = 22, length = 1, name = "cp LN线序状态 0：正常 1：故障")
    private byte lnLineSequenceStatus;

    /**
     * Is there a charging record that needs to be read
     * 0: No
     * 1: Yes, to be read with 0x03
     */
    @ProtocolField(index = 23, length = 1, name = "是否有需要读取的充电记录 0：没有 1：有需要按照0x03")
    private byte hasChargingLog;


    /**
     * Returns the stored byte as is, with no mapping to a named mode, so callers compare it
     * against the documented codes themselves.
     */
    public byte getChargingMode() {
        return chargingMode;
    }

    public byte getChargeState() {
        return chargeState;
    }

    /**
     * The field is a signed short for a 2-byte value, so a stored bit pattern of 0x9C40 comes back
     * as -25536, not 40000; callers needing an unsigned reading must widen it with a 0xFFFF mask.
     */
    public short getCurrent() {
        return current;
    }

    public short getVoltage() {
        return voltage;
    }

    public short getCpVoltage() {
        return cpVoltage;
    }

    /**
     * A full 4-byte int is kept, unlike the 2-byte electrical readings, so no sign or width
     * narrowing happens on the way out.
     */
    public int getMcuTemp() {
        return mcuTemp;
    }

    public int getRelayLTemp() {
        return relayLTemp;
    }

    public int getRelayNTemp() {
        return relayNTemp;
    }

    /**
     * This getter and the fault-status getters after it return the raw one-byte code, with 0
     * meaning normal in every documented case; a byte holding 0xFF reads back as -1 because Java
     * bytes are signed.
     */
    public byte getCurrentStatus() {
        return currentStatus;
    }

    public byte getVoltageStatus() {
        return voltageStatus;
    }

    public byte getTempStatus() {
        return tempStatus;
    }

    public byte getGroundingStatus() {
        return groundingStatus;
    }

    public byte getMeterDataStatus() {
        return meterDataStatus;
    }

    public byte getEmergencyStopSwitchStatus() {
        return emergencyStopSwitchStatus;
    }

    public byte getLeakageStatus() {
        return leakageStatus;
    }

    public byte getRelayStatus() {
        return relayStatus;
    }

    public byte getNozzleShortCircuitStatus() {
        return nozzleShortCircuitStatus;
    }

    /**
     * The lowercase l after "get" follows the field name lLineRelayStatus, so any code that finds
     * accessors by name must use this exact spelling.
     */
    public byte getlLineRelayStatus() {
        return lLineRelayStatus;
    }

    public byte getnLineRelayStatus() {
        return nLineRelayStatus;
    }

    public byte getCpVoltageState() {
        return cpVoltageState;
    }

    public byte getCpFrequencyStatus() {
        return cpFrequencyStatus;
    }

    public byte getCpDutyCycleStatus() {
        return cpDutyCycleStatus;
    }

    public byte getLnLineSequenceStatus() {
        return lnLineSequenceStatus;
    }

    /**
     * Returns 0 or 1 as documented on the field; this bean does not act on the flag itself, so
     * reading the pending record is left to the caller.
     */
    public byte getHasChargingLog() {
        return hasChargingLog;
    }

    /**
     * The setters store whatever they are given, with no range check, so a bean can hold codes
     * outside those listed in the field comments.
     */
    public void setChargingMode(byte chargingMode) {
        this.chargingMode = chargingMode;
    }

    public void setChargeState(byte chargeState) {
        this.chargeState = chargeState;
    }

    public void setCurrent(short current) {
        this.current = current;
    }

    public void setVoltage(short voltage) {
        this.voltage = voltage;
    }

    public void setCpVoltage(short cpVoltage) {
        this.cpVoltage = cpVoltage;
    }

    public void setMcuTemp(int mcuTemp) {
        this.mcuTemp = mcuTemp;
    }

    public void setRelayLTemp(int relayLTemp) {
        this.relayLTemp = relayLTemp;
    }

    public void setRelayNTemp(int relayNTemp) {
        this.relayNTemp = relayNTemp;
    }

    public void setCurrentStatus(byte currentStatus) {
        this.currentStatus = currentStatus;
    }

    /**
     * For example, setVoltageStatus((byte) 3) is stored and later printed as 3, although the field
     * documents only 0, 1 and 2.
     */
    public void setVoltageStatus(byte voltageStatus) {
        this.voltageStatus = voltageStatus;
    }

    public void setTempStatus(byte tempStatus) {
        this.tempStatus = tempStatus;
    }

    public void setGroundingStatus(byte groundingStatus) {
        this.groundingStatus = groundingStatus;
    }

    public void setMeterDataStatus(byte meterDataStatus) {
        this.meterDataStatus = meterDataStatus;
    }

    public void setEmergencyStopSwitchStatus(byte emergencyStopSwitchStatus) {
        this.emergencyStopSwitchStatus = emergencyStopSwitchStatus;
    }

    public void setLeakageStatus(byte leakageStatus) {
        this.leakageStatus = leakageStatus;
    }

    public void setRelayStatus(byte relayStatus) {
        this.relayStatus = relayStatus;
    }

    public void setNozzleShortCircuitStatus(byte nozzleShortCircuitStatus) {
        this.nozzleShortCircuitStatus = nozzleShortCircuitStatus;
    }

    public void setlLineRelayStatus(byte lLineRelayStatus) {
        this.lLineRelayStatus = lLineRelayStatus;
    }

    public void setnLineRelayStatus(byte nLineRelayStatus) {
        this.nLineRelayStatus = nLineRelayStatus;
    }

    public void setCpVoltageState(byte cpVoltageState) {
        this.cpVoltageState = cpVoltageState;
    }

    public void setCpFrequencyStatus(byte cpFrequencyStatus) {
        this.cpFrequencyStatus = cpFrequencyStatus;
    }

    public void setCpDutyCycleStatus(byte cpDutyCycleStatus) {
        this.cpDutyCycleStatus = cpDutyCycleStatus;
    }

    public void setLnLineSequenceStatus(byte lnLineSequenceStatus) {
        this.lnLineSequenceStatus = lnLineSequenceStatus;
    }

    public void setHasChargingLog(byte hasChargingLog) {
        this.hasChargingLog = hasChargingLog;
    }


    /**
     * Produces a debug string of all 24 fields, unless the patch hook returns a replacement first.
     */
    @Override
    public String toString() {
        // hotfix hook: a loaded patch may supply the result instead
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164024407,
                new Class[0], String.class);
        // When the hook reports the call as handled, its result is cast to String and returned,
        // and none of the field text below is built.
        if (result.isSupported) {
            return (String) result.result;
        }
        // Fields are printed in annotation index order, 0 to 23, and the byte and short fields
        // print as signed decimals, so a byte holding 0xFF shows as -1.
        return "PileStatus{" +
                "chargingMode=" + chargingMode +
                ", chargeState=" + chargeState +
                ", current=" + current +
                ", voltage=" + voltage +
                ", cpVoltage=" + cpVoltage +
                ", mcuTemp=" + mcuTemp +
                ", relayLTemp=" + relayLTemp +
                ", relayNTemp=" + relayNTemp +
                ", currentStatus=" + currentStatus +
                ", voltageStatus=" + voltageStatus +
                ", tempStatus=" + tempStatus +
                ", groundingStatus=" + groundingStatus +
                ", meterDataStatus=" + meterDataStatus +
                ", emergencyStopSwitchStatus=" + emergencyStopSwitchStatus +
                ", leakageStatus=" + leakageStatus +
                ", relayStatus=" + relayStatus +
                ", nozzleShortCircuitStatus=" + nozzleShortCircuitStatus +
                ", lLineRelayStatus=" + lLineRelayStatus +
                ", nLineRelayStatus=" + nLineRelayStatus +
                ", cpVoltageState=" + cpVoltageState +
                ", cpFrequencyStatus=" + cpFrequencyStatus +
                ", cpDutyCycleStatus=" + cpDutyCycleStatus +
                ", lnLineSequenceStatus=" + lnLineSequenceStatus +
                ", hasChargingLog=" + hasChargingLog +
                '}';
    }
}
