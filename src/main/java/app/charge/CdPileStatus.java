/*
 * Holds one direct-current pile status report as a flat set of raw protocol fields, each tagged
 * with its position and byte length in the message. The record is filled through the setters and
 * read back through the getters. Values are stored exactly as they arrive and are not scaled,
 * range-checked or cross-checked. Only getVehicleVinText and toString do any work of their own:
 * each first hands control to PatchProxy.proxy through the shared changeQuickRedirect field, and
 * runs its own body only when that call reports no supported result.
 */
package app.charge;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;
import protocol.ProtocolField;

import java.util.Arrays;

/**
 * CD直流桩状态协议定义。
 */
public class CdPileStatus implements PileHeartBeatStatus{

  /**
   * Identifier string for this status type; toString writes the same text as its prefix, but as a
   * separate literal, so changing one does not change the other.
   */
  public static final String NAME = "CDPileStatus";

  /**
   * Static and not final, so one value is shared by every instance and can be replaced at any
   * time; both proxied methods pass it to PatchProxy.proxy on every call.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * 模式：0为私桩模式，1为万能充模式
   */
  @ProtocolField(index = 0, length = 1, name = "模式：0为私桩模式，1为万能充模式")
  private byte chargingMode;

  /**
   * 充电状态
   */
  @ProtocolField(index = 1, length = 1, name = "充电状态")
  private byte workStt;

  /**
   * 输出电压(k1k2内侧)，默认0， 精度：0.1V
   */
  @ProtocolField(index = 2, length = 2,  name = "输出电压(k1k2内侧)，默认0， 精度：0.1V")
  private short outputVoltA;

  /**
   * 输出电压（K1K2外侧），默认0， 精度：0.1V
   */
  @ProtocolField(index = 3, length = 2, name = "输出电压（K1K2外侧），默认0， 精度：0.1V")
  private short outputVoltB;

  /**
   * 充电电流，默认0， 精度：0.1A
   */
  @ProtocolField(index = 4, length = 2, name = "充电电流，默认0， 精度：0.1A")
  private short outputCurr;

  /**
   * 插枪状态 0：未插枪
   *         1：插枪
   */
  @ProtocolField(index = 5, length = 1, name = "插枪状态0：未插枪 1：插枪")
  private byte cc1State;

  /**
   * 控制引导电压,  精度：0.1V
   */
  @ProtocolField(index = 6, length = 2, name = "控制引导电压,  精度：0.1V")
  private short cc1Volt;

  /**
   * 辅助电源电压,  精度：0.1V
   */
  @ProtocolField(index = 7, length = 2, name = "辅助电源电压,  精度：0.1V")
  private short pwrSupplyVolt;

  /**
   * DC+对地绝缘电阻  精度：1k
   */
  @ProtocolField(index = 8, length = 2, name = "DC+对地绝缘电阻  精度：1k")
  private short gunResP;

  /**
   * DC-对地绝缘电阻  精度：1k
   */
  @ProtocolField(index = 9, length = 2, name = "DC-对地绝缘电阻  精度：1k")
  private short gunResN;

  /**
   * 充电模块输出电压  精度：0.1V
   */
  @ProtocolField(index = 10, length = 2, name = "充电模块输出电压  精度：0.1V")
  private short chrgModOutVolt;

  /**
   * 充电模块输出电流  精度：0.1A
   */
  @ProtocolField(index = 11, length = 2, name = "充电模块输出电流  精度：0.1A")
  private short chrgModOutCurr;

  /**
   * 充电模块交流输入电压A  精度：0.1V
   */
  @ProtocolField(index = 12, length = 2, name = "充电模块交流输入电压A  精度：0.1V")
  private short chrgModInVoltA;

  /**
   * 充电模块交流输入电压B  精度：0.1V
   */
  @ProtocolField(index = 13, length = 2, name = "充电模块交流输入电压B  精度：0.1V")
  private short chrgModInVoltB;

  /**
   * 充电模块交流输入电压 C 精度：0.1V
   */
  @ProtocolField(index = 14, length = 2, name = "充电模块交流输入电压 C 精度：0.1V")
  private short chrgModInVoltC;

  /**
   * 需求电压，精度0.1V
   */
  @ProtocolField(index = 15, length = 2, name = "需求电压，精度0.1V")
  private short bmsReqVolt;

  /**
   * 需求电流，精度0.1A
   */
  @ProtocolField(index = 16, length = 2, name = "需求电流，精度0.1A")
  private short bmsReqCurr;

  /**
   * BMS充电电压测量值，精度0.1V
   */
  @ProtocolField(index = 17, length = 2, name = "BMS充电电压测量值，精度0.1V")
  private short bmsChargeVolt;

  /**
   * BMS充电电流测量值，精度0.1A
   */
  @ProtocolField(index = 18, length = 2, name = "BMS充电电流测量值，精度0.1A")
  private short bmsChargeCurr;

  /**
   * 是否有需要读取的充电记录 0：没有 1：有需要按照0x03 指令读取充电记录
   */
  @ProtocolField(index = 19, length = 1, name = "是否有需要读取的充电记录 0：没有 ，1：有需要按照0x03 指令读取充电记录")
  private byte isHasChargingLog;

  /**
   * 最高单体动力蓄电池温度 精度：1°C
   */
  @ProtocolField(index = 20, length = 1, name = "最高单体动力蓄电池温度 精度：1°C")
  private byte maxCellTemp;

  /**
   * 当前SOC，范围0-100
   */
  @ProtocolField(index = 21, length = 1, name = "当前SOC，范围0-100")
  private byte bmsNowSoc;

  /**
   * 最高单体动力蓄电池电压精度0.001V
   */
  @ProtocolField(index = 22, length = 2, name = "最高单体动力蓄电池电压精度0.001V")
  private short maxCellVolt;

  /**
   * 最低单体动力蓄电池温度 精度：1°C
   */
  @ProtocolField(index = 23, length = 1, name = "最低单体动力蓄电池温度 精度：1°C")
  private byte minCellTemp;

  /**
   * 枪D+温度，精度：1°C
   */
  @ProtocolField(index = 24, length = 1, name = "枪D+温度，精度：1°C")
  private byte gunD1Temp;

  /**
   * 枪D-温度，精度：1°C
   */
  @ProtocolField(index = 25, length = 1, name = "枪D-温度，精度：1°C")
  private byte gunD2Temp;

  /**
   * 桩温度，精度：1°C
   */
  @ProtocolField(index = 26, length = 1, name = "桩温度，精度：1°C")
  private byte pileTemp;

  /**
   * 已充电时长  min，默认：0
   */
  @ProtocolField(index = 27, length = 2, name = "已充电时长  min，默认：0")
  private short chargeTime;

  /**
   * vin
   */
  @ProtocolField(index = 28, length = 17, name = "车辆VIN码")
  private byte[] vehicleVin;

  /**
   * 错误个数
   */
  @ProtocolField(index = 29, length = 1, name = "当前故障码数量，用于后续故障码的读取分析。默认：0，无故障")
  private byte errorCodeNumber;

  /**
   * 故障码 每1B表示一个故障
   */
  @ProtocolField(index = 30, varField = true, name = "故障码，每1B表示一个故障")
  private byte[] errorCode;




  /**
   * Returns the raw count in 0.1 V steps, not volts; a stored 3805 means 380.5 V.
   */
  public short getOutputVoltB() {
    return outputVoltB;
  }

  /**
   * A signed byte in whole °C, so the readable range is -128 to 127.
   */
  public byte getPileTemp() {
    return pileTemp;
  }

  public short getPwrSupplyVolt() {
    return pwrSupplyVolt;
  }

  /**
   * Returns the stored array itself, so a caller that writes into it changes this record. A later
   * getVehicleVinText or toString call shows that change.
   */
  public byte[] getVehicleVin() {
    return vehicleVin;
  }
  /**
   * PatchProxy.proxy is asked first, with no arguments, this instance, the shared redirect field
   * and a fixed id. Whenever it reports isSupported, its result is returned and the local
   * conversion never runs.
   */
  public String getVehicleVinText() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5012136,
        new Class[0], String.class);
    if (result.isSupported) {
      return (String) result.result;
    }
    // The field is read once, so the null check and the conversion below both use the same array
    // reference.
    byte[] vin = vehicleVin;
    // A record whose VIN was never set gives null here, not an empty string.
    if (vin == null) return null;

    // Decodes with the platform default charset and keeps every byte, including any padding, so
    // the text can be longer than the visible VIN.
    return new String(vin);
  }

  public byte getWorkStt() {
    return workStt;
  }

  /**
   * Like every setter in this class, it stores the value as given, with no range or unit check.
   */
  public void setBmsChargeCurr(short bmsChargeCurr) {
    this.bmsChargeCurr = bmsChargeCurr;
  }

  public void setBmsChargeVolt(short bmsChargeVolt) {
    this.bmsChargeVolt = bmsChargeVolt;
  }

  /**
   * The field annotation gives a range of 0–100, but nothing enforces it; any signed byte value up
   * to 127 is accepted.
   */
  public void setBmsNowSoc(byte bmsNowSoc) {
    this.bmsNowSoc = bmsNowSoc;
  }

  public void setBmsReqCurr(short bmsReqCurr) {
    this.bmsReqCurr = bmsReqCurr;
  }

  public void setBmsReqVolt(short bmsReqVolt) {
    this.bmsReqVolt = bmsReqVolt;
  }

  public void setCc1State(byte cc1State) {
    this.cc1State = cc1State;
  }

  public void setCc1Volt(short cc1Volt) {
    this.cc1Volt = cc1Volt;
  }

  /**
   * Counts whole minutes in a signed short, so the largest value it can hold is 32767.
   */
  public void setChargeTime(short chargeTime) {
    this.chargeTime = chargeTime;
  }

  public void setChargingMode(byte chargingMode) {
    this.chargingMode = chargingMode;
  }

  public void setChrgModInVoltA(short chrgModInVoltA) {
    this.chrgModInVoltA = chrgModInVoltA;
  }

  public void setChrgModInVoltB(short chrgModInVoltB) {
    this.chrgModInVoltB = chrgModInVoltB;
  }

  public void setChrgModInVoltC(short chrgModInVoltC) {
    this.chrgModInVoltC = chrgModInVoltC;
  }

  public void setChrgModOutCurr(short chrgModOutCurr) {
    this.chrgModOutCurr = chrgModOutCurr;
  }

  public void setChrgModOutVolt(short chrgModOutVolt) {
    this.chrgModOutVolt = chrgModOutVolt;
  }

  /**
   * Stores the caller's array by reference and does not compare its length with errorCodeNumber;
   * each byte is one fault code.
   */
  public void setErrorCode(byte[] errorCode) {
    this.errorCode = errorCode;
  }

  /**
   * Kept separately from errorCode, so the count and the array length can differ.
   */
  public void setErrorCodeNumber(byte errorCodeNumber) {
    this.errorCodeNumber = errorCodeNumber;
  }

  public void setGunD1Temp(byte gunD1Temp) {
    this.gunD1Temp = gunD1Temp;
  }

  public void setGunD2Temp(byte gunD2Temp) {
    this.gunD2Temp = gunD2Temp;
  }

  public void setGunResN(short gunResN) {
    this.gunResN = gunResN;
  }

  public void setGunResP(short gunResP) {
    this.gunResP = gunResP;
  }

  /**
   * The raw count is in 0.1 A steps; a stored 1250 means 125.0 A.
   */
  public short getBmsChargeCurr() {
    return bmsChargeCurr;
  }

  public void setIsHasChargingLog(byte isHasChargingLog) {
    this.isHasChargingLog = isHasChargingLog;
  }

  public short getBmsChargeVolt() {
    return bmsChargeVolt;
  }

  public void setMaxCellTemp(byte maxCellTemp) {
    this.maxCellTemp = maxCellTemp;
  }

  /**
   * The raw state-of-charge byte, returned as stored.
   */
  public byte getBmsNowSoc() {
    return bmsNowSoc;
  }

  public void setMaxCellVolt(short maxCellVolt) {
    this.maxCellVolt = maxCellVolt;
  }

  public short getBmsReqCurr() {
    return bmsReqCurr;
  }

  public void setMinCellTemp(byte minCellTemp) {
    this.minCellTemp = minCellTemp;
  }

  /**
   * The voltage the battery requests, in 0.1 V steps; 4000 means 400.0 V.
   */
  public short getBmsReqVolt() {
    return bmsReqVolt;
  }

  public void setOutputCurr(short outputCurr) {
    this.outputCurr = outputCurr;
  }

  /**
   * Per the field annotation, 0 means no gun is plugged in and 1 means a gun is plugged in.
   */
  public byte getCc1State() {
    return cc1State;
  }

  public void setOutputVoltA(short outputVoltA) {
    this.outputVoltA = outputVoltA;
  }

  public short getCc1Volt() {
    return cc1Volt;
  }

  public void setOutputVoltB(short outputVoltB) {
    this.outputVoltB = outputVoltB;
  }

  public short getChargeTime() {
    return chargeTime;
  }

  public void setPileTemp(byte pileTemp) {
    this.pileTemp = pileTemp;
  }

  public byte getChargingMode() {
    return chargingMode;
  }

  public void setPwrSupplyVolt(short pwrSupplyVolt) {
    this.pwrSupplyVolt = pwrSupplyVolt;
  }

  public short getChrgModInVoltA() {
    return chrgModInVoltA;
  }

  /**
   * Stores the array reference as given, with no length check against the 17 bytes the annotation
   * declares.
   */
  public void setVehicleVin(byte[] vehicleVin) {
    this.vehicleVin = vehicleVin;
  }

  public short getChrgModInVoltB() {
    return chrgModInVoltB;
  }

  public void setWorkStt(byte workStt) {
    this.workStt = workStt;
  }

  public short getChrgModInVoltC() {
    return chrgModInVoltC;
  }

  public short getChrgModOutCurr() {
    return chrgModOutCurr;
  }

  public short getChrgModOutVolt() {
    return chrgModOutVolt;
  }

  /**
   * Returns the stored array itself, or null if it was never set.
   */
  public byte[] getErrorCode() {
    return errorCode;
  }

  /**
   * The raw fault count from the report; it does not look at the errorCode array.
   */
  public byte getErrorCodeNumber() {
    return errorCodeNumber;
  }

  public byte getGunD1Temp() {
    return gunD1Temp;
  }

  public byte getGunD2Temp() {
    return gunD2Temp;
  }

  public short getGunResN() {
    return gunResN;
  }

  public short getGunResP() {
    return gunResP;
  }

  /**
   * A 1 here means charge records are waiting to be read; 0 means none are.
   */
  public byte getIsHasChargingLog() {
    return isHasChargingLog;
  }

  public byte getMaxCellTemp() {
    return maxCellTemp;
  }

  /**
   * The raw count is in 0.001 V steps; a stored 3650 means 3.650 V for the highest cell.
   */
  public short getMaxCellVolt() {
    return maxCellVolt;
  }

  public byte getMinCellTemp() {
    return minCellTemp;
  }

  public short getOutputCurr() {
    return outputCurr;
  }

  public short getOutputVoltA() {
    return outputVoltA;
  }

  /**
   * Proxied the same way as getVehicleVinText, but with its own fixed id. When the proxy is not
   * supported, the method lists every field in the order of the annotation indexes.
   */
  @Override
  public String toString() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5012137,
        new Class[0], String.class);
    if (result.isSupported) {
      return (String) result.result;
    }
    // Fields are printed as raw numbers without units. Arrays.toString prints the VIN as a list of
    // byte numbers, not text, and prints null for either array that is unset.
    return "CDPileStatus{"
        + "chargingMode=" + chargingMode
        + ", workStt=" + workStt
        + ", outputVoltA=" + outputVoltA
        + ", outputVoltB=" + outputVoltB
        + ", outputCurr=" + outputCurr
        + ", cc1State=" + cc1State
        + ", cc1Volt=" + cc1Volt
        + ", pwrSupplyVolt=" + pwrSupplyVolt
        + ", gunResP=" + gunResP
        + ", gunResN=" + gunResN
        + ", chrgModOutVolt=" + chrgModOutVolt
        + ", chrgModOutCurr=" + chrgModOutCurr
        + ", chrgModInVoltA=" + chrgModInVoltA
        + ", chrgModInVoltB=" + chrgModInVoltB
        + ", chrgModInVoltC=" + chrgModInVoltC
        + ", bmsReqVolt=" + bmsReqVolt
        + ", bmsReqCurr=" + bmsReqCurr
        + ", bmsChargeVolt=" + bmsChargeVolt
        + ", bmsChargeCurr=" + bmsChargeCurr
        + ", isHasChargingLog=" + isHasChargingLog
        + ", maxCellTemp=" + maxCellTemp
        + ", bmsNowSoc=" + bmsNowSoc
        + ", maxCellVolt=" + maxCellVolt
        + ", minCellTemp=" + minCellTemp
        + ", gunD1Temp=" + gunD1Temp
        + ", gunD2Temp=" + gunD2Temp
        + ", pileTemp=" + pileTemp
        + ", chargeTime=" + chargeTime
        + ", vehicleVin=" + Arrays.toString(vehicleVin)
        + ", errorCodeNumber=" + errorCodeNumber
        + ", errorCode=" + Arrays.toString(errorCode)
        + '}';
  }

}
