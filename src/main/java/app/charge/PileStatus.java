/*
 * A mutable bean for one pile status report, with each field tagged by a ProtocolField index, a
 * byte length and a label describing its meaning and codes. Indices run 0 to 23 with no gaps, and
 * the declared lengths add up to 36 bytes: two 1-byte fields, three 2-byte, three 4-byte, then
 * sixteen 1-byte status flags. Values are stored and returned as raw signed Java numbers, with no
 * scaling or validation.
 */
package app.charge;

import protocol.ProtocolField;

/**
 * Implementing PileHeartBeatStatus lets an instance be passed wherever that type is expected.
 */
public class PileStatus implements PileHeartBeatStatus {

    /**
     * Holds the simple class name as a fixed string, so renaming the class does not update it.
     */
    public static final String TYPE_NAME = "PileStatus";

    /**
     * Every field starts at zero until a setter runs.
     */
    public PileStatus() {

    }

    /**
     * Java bytes are signed, so a raw value above 127 reads as negative; compare codes after
     * masking with 0xFF.
     */
    @ProtocolField(index = 0, length = 1, name = "模式：0为私桩模式，1为万能充模式")
    private byte chargingMode;
    /**
     * The label lists no codes for this byte, so its value is passed through as received.
     */
    @ProtocolField(index = 1, length = 1, name = "充电状态")
    private byte chargeState;
    /**
     * The two-byte length matches a signed short, range -32768 to 32767; a raw reading of 40000
     * would appear here as -25536.
     */
    @ProtocolField(index = 2, length = 2, name = "当前电流")
    private short current;
    @ProtocolField(index = 3, length = 2, name = "当前电压")
    private short voltage;
    @ProtocolField(index = 4, length = 2, name = "cp电压")
    private short cpVoltage;
    /**
     * A length of 4 matches the width of int, so the full signed 32-bit range fits.
     */
    @ProtocolField(index = 5, length = 4, name = "当前 Mcu 温度")
    private int mcuTemp;
    @ProtocolField(index = 6, length = 4, name = "当前继电器L温度")
    private int relayLTemp;
    @ProtocolField(index = 7, length = 4, name = "当前继电器N温度")
    private int relayNTemp;
    /**
     * From index 8 to 23, every field is a single-byte flag, and its label gives 0 as the normal
     * value.
     */
    @ProtocolField(index = 8, length = 1, name = "电流状态0：正常 1：过流")
    private byte currentStatus;
    /**
     * Unlike most flags, this one has three codes, so a check of nonzero alone cannot tell
     * undervoltage from overvoltage.
     */
    @ProtocolField(index = 9, length = 1, name = "电压状态 0：正常 1：欠压 2：过压")
    private byte voltageStatus;
    @ProtocolField(index = 10, length = 1, name = "充电桩温度状态0：正常 1：过温")
    private byte tempStatus;
    @ProtocolField(index = 11, length = 1, name = "充电桩接地状态0：正常 1：未接地错误")
    private byte groundingStatus;
    /**
     * This also has three codes, separating data errors from communication errors.
     */
    @ProtocolField(index = 12, length = 1, name = "电表数据状态  0：正常 1：数据错误 2：通讯错误")
    private byte meterDataStatus;
    @ProtocolField(index = 13, length = 1, name = "急停开关状态 0：正常 1：故障")
    private byte emergencyStopSwitchStatus;
    @ProtocolField(index = 14, length = 1, name = "漏电状态 0：正常 1：故障")
    private byte leakageStatus;
    @ProtocolField(index = 15, length = 1, name = "继电器状态 0：正常 1：故障")
    private byte relayStatus;
    @ProtocolField(index = 16, length = 1, name = " 枪端短路状态 0：正常 1：故障")
    private byte nozzleShortCircuitStatus;
    @ProtocolField(index = 17, length = 1, name = " L线继电器状态 0：正常 1：故障")
    private byte lLineRelayStatus;
    @ProtocolField(index = 18, length = 1, name = " N线继电器状态 0：正常 1：故障")
    private byte nLineRelayStatus;
    @ProtocolField(index = 19, length = 1, name = "cp 电压状态 0：正常 1：故障")
    private byte cpVoltageState;
    @ProtocolField(index = 20, length = 1, name = "cp 频率状态 0：正常 1：故障")
    private byte cpFrequencyStatus;
    @ProtocolField(index = 21, length = 1, name = "cp 占空比状态 0：正常 1：故障")
    private byte cpDutyCycleStatus;
    @ProtocolField(index = 22, length = 1, name = "cp LN线序状态 0：正常 1：故障")
    private byte lnLineSequenceStatus;
    /**
     * This is the last index; a new field would take index 24 and lengthen the layout.
     */
    @ProtocolField(index = 23, length = 1, name = "是否有需要读取的充电记录 0：没有 1：有需要按照0x03")
    private byte hasChargingLog;

    /**
     * Setters store values as given, with no range check, so codes outside those in the labels
     * pass through unchanged.
     */
    public void setCpDutyCycleStatus(byte cpDutyCycleStatus) {
        this.cpDutyCycleStatus = cpDutyCycleStatus;
    }

    public void setCpFrequencyStatus(byte cpFrequencyStatus) {
        this.cpFrequencyStatus = cpFrequencyStatus;
    }

    /**
     * Taking a short means an int argument needs an explicit cast, and (short) 40000 gives -25536.
     */
    public void setCpVoltage(short cpVoltage) {
        this.cpVoltage = cpVoltage;
    }

    public void setCpVoltageState(byte cpVoltageState) {
        this.cpVoltageState = cpVoltageState;
    }

    public void setCurrent(short current) {
        this.current = current;
    }

    public void setCurrentStatus(byte currentStatus) {
        this.currentStatus = currentStatus;
    }

    public void setEmergencyStopSwitchStatus(byte emergencyStopSwitchStatus) {
        this.emergencyStopSwitchStatus = emergencyStopSwitchStatus;
    }

    public void setGroundingStatus(byte groundingStatus) {
        this.groundingStatus = groundingStatus;
    }

    public void setHasChargingLog(byte hasChargingLog) {
        this.hasChargingLog = hasChargingLog;
    }

    public void setLeakageStatus(byte leakageStatus) {
        this.leakageStatus = leakageStatus;
    }

    public void setLnLineSequenceStatus(byte lnLineSequenceStatus) {
        this.lnLineSequenceStatus = lnLineSequenceStatus;
    }

    /**
     * Temperature setters take a full int to match the 4-byte fields.
     */
    public void setMcuTemp(int mcuTemp) {
        this.mcuTemp = mcuTemp;
    }

    public void setMeterDataStatus(byte meterDataStatus) {
        this.meterDataStatus = meterDataStatus;
    }

    public void setNozzleShortCircuitStatus(byte nozzleShortCircuitStatus) {
        this.nozzleShortCircuitStatus = nozzleShortCircuitStatus;
    }

    public void setRelayLTemp(int relayLTemp) {
        this.relayLTemp = relayLTemp;
    }

    public void setRelayNTemp(int relayNTemp) {
        this.relayNTemp = relayNTemp;
    }

    public void setRelayStatus(byte relayStatus) {
        this.relayStatus = relayStatus;
    }

    public void setTempStatus(byte tempStatus) {
        this.tempStatus = tempStatus;
    }

    public void setVoltage(short voltage) {
        this.voltage = voltage;
    }

    public void setVoltageStatus(byte voltageStatus) {
        this.voltageStatus = voltageStatus;
    }

    /**
     * The accessor name capitalises the leading l of the field lLineRelayStatus; the N-line
     * accessors follow the same pattern.
     */
    public void setLLineRelayStatus(byte lLineRelayStatus) {
        this.lLineRelayStatus = lLineRelayStatus;
    }

    public void setNLineRelayStatus(byte nLineRelayStatus) {
        this.nLineRelayStatus = nLineRelayStatus;
    }

    /**
     * Getters return the stored raw values, so a byte stored as 0xFF comes back as -1.
     */
    public byte getChargeState() {
        return chargeState;
    }

    public byte getChargingMode() {
        return chargingMode;
    }

    public byte getCpDutyCycleStatus() {
        return cpDutyCycleStatus;
    }

    public byte getCpFrequencyStatus() {
        return cpFrequencyStatus;
    }

    public short getCpVoltage() {
        return cpVoltage;
    }

    public byte getCpVoltageState() {
        return cpVoltageState;
    }

    public short getCurrent() {
        return current;
    }

    public byte getCurrentStatus() {
        return currentStatus;
    }

    public byte getEmergencyStopSwitchStatus() {
        return emergencyStopSwitchStatus;
    }

    public byte getGroundingStatus() {
        return groundingStatus;
    }

    public byte getHasChargingLog() {
        return hasChargingLog;
    }

    public byte getLeakageStatus() {
        return leakageStatus;
    }

    public byte getLnLineSequenceStatus() {
        return lnLineSequenceStatus;
    }

    public int getMcuTemp() {
        return mcuTemp;
    }

    public byte getMeterDataStatus() {
        return meterDataStatus;
    }

    public byte getNozzleShortCircuitStatus() {
        return nozzleShortCircuitStatus;
    }

    public int getRelayLTemp() {
        return relayLTemp;
    }

    public int getRelayNTemp() {
        return relayNTemp;
    }

    public byte getRelayStatus() {
        return relayStatus;
    }

    public byte getTempStatus() {
        return tempStatus;
    }

    @Override
    public String toString() {
        // Prints all 24 fields in index order, with bytes and shorts as signed decimals.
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

    /**
     * Returns the raw short as stored, in whatever unit the pile sends.
     */
    public short getVoltage() {
        return voltage;
    }

    public byte getVoltageStatus() {
        return voltageStatus;
    }

    public byte getLLineRelayStatus() {
        return lLineRelayStatus;
    }

    public byte getNLineRelayStatus() {
        return nLineRelayStatus;
    }

    /**
     * The setters for chargeState and chargingMode sit here, after the getters, and behave like
     * the other setters.
     */
    public void setChargeState(byte chargeState) {
        this.chargeState = chargeState;
    }

    public void setChargingMode(byte chargingMode) {
        this.chargingMode = chargingMode;
    }
}
