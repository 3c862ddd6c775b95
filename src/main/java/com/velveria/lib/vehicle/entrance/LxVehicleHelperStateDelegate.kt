package com.velveria.lib.vehicle.entrance

import com.velveria.lib.vehicle.delegate.LXVehicleStateDelegate
import com.velveria.lib.vehicle.demand.TerminalCapable

// Reads each vehicle state through LXVehicleHelper and falls back to a default
// when the helper delivers no value.
class LxVehicleHelperStateDelegate(

  private val vin: String,
  private val moduleCode: String,
  private val terminalCapable: TerminalCapable
): LXVehicleStateDelegate {

  /**
   * Every getter here reads getStateAnswer as soon as executeMethod returns. A value counts only
   * if the callback has already run and stored it by then. Otherwise the default after the elvis
   * operator is returned, and no error is raised.
   */
  override fun getACAUTOSwitch(): Int {
    var getStateAnswer: Int? = null
    LXVehicleHelper.getInstance().executeMethod { getStateAnswer = it.getACAUTOSwitch() }
    // A result of 0 covers both a delivered 0 and no delivery at all. A caller that must tell
    // these apart has to ask LXVehicleHelper directly.
    return getStateAnswer ?: 0
  }

  override fun getACChargeCurrent(): Int {
    var getStateAnswer: Int? = null
    LXVehicleHelper.getInstance().executeMethod { getStateAnswer = it.getACChargeCurrent() }
    return getStateAnswer ?: 0
  }

  override fun getACChargeVoltage(): Int {
    var getStateAnswer: Int? = null
    LXVehicleHelper.getInstance().executeMethod { getStateAnswer = it.getACChargeVoltage() }
    return getStateAnswer ?: 0
  }

  override fun getACChgrActualConnSts(): Int {
    var getStateAnswer: Int? = null
    LXVehicleHelper.getInstance().executeMethod { getStateAnswer = it.getACChgrActualConnSts() }
    return getStateAnswer ?: 0
  }

  override fun getACDeicingSwitch(): Int {
    var getStateAnswer: Int? = null
    LXVehicleHelper.getInstance().executeMethod { getStateAnswer = it.getACDeicingSwitch() }
    return getStateAnswer ?: 0
  }

  override fun getACMode(): Int {
    var getStateAnswer: Int? = null
    LXVehicleHelper.getInstance().executeMethod { getStateAnswer = it.getACMode() }
    return getStateAnswer ?: 0
  }

  override fun getACSwitch(): Int {
    var getStateAnswer: Int? = null
    LXVehicleHelper.getInstance().executeMethod { getStateAnswer = it.getACSwitch() }
    return getStateAnswer ?: 0
  }

  override fun getAISwitchState(): Int {
    var getStateAnswer: Int? = null
    LXVehicleHelper.getInstance().executeMethod { getStateAnswer = it.getAISwitchState() }
    return getStateAnswer ?: 0
  }

  override fun getAPCtrlMode(): Int {
    var getStateAnswer: Int? = null
    LXVehicleHelper.getInstance().executeMethod { getStateAnswer = it.getAPCtrlMode() }
    return getStateAnswer ?: 0
  }

  override fun getAcAppointmentData(): String {
    var getStateAnswer: String? = null
    LXVehicleHelper.getInstance().executeMethod { getStateAnswer = it.getAcAppointmentData() }
    // Missing String states read as an empty string. The only exception is getAdasOptions.
    return getStateAnswer ?: ""
  }

  override fun getAcAppointmentFlLevel(): Int {
    var getStateAnswer: Int? = null
    LXVehicleHelper.getInstance().executeMethod { getStateAnswer = it.getAcAppointmentFlLevel() }
    return getStateAnswer ?: 0
  }

  override fun getAcAppointmentFrLevel(): Int {
    var getStateAnswer: Int? = null
    LXVehicleHelper.getInstance().executeMethod { getStateAnswer = it.getAcAppointmentFrLevel() }
    return getStateAnswer ?: 0
  }

  override fun getAcAppointmentRlLevel(): Int {
    var getStateAnswer: Int? = null
    LXVehicleHelper.getInstance().executeMethod { getStateAnswer = it.getAcAppointmentRlLevel() }
    return getStateAnswer ?: 0
  }

  override fun getAcAppointmentRrLevel(): Int {
    var getStateAnswer: Int? = null
    LXVehicleHelper.getInstance().executeMethod { getStateAnswer = it.getAcAppointmentRrLevel() }
    return getStateAnswer ?: 0
  }

  override fun getAcAppointmentStartTime(): String {
    var getStateAnswer: String? = null
    LXVehicleHelper.getInstance().executeMethod { getStateAnswer = it.getAcAppointmentStartTime() }
    return getStateAnswer ?: ""
  }

  override fun getAcAppointmentSteerSet(): Int {
    var getStateAnswer: Int? = null
    LXVehicleHelper.getInstance().executeMethod { getStateAnswer = it.getAcAppointmentSteerSet() }
    return getStateAnswer ?: 0
  }

  override fun getAcAppointmentSwitch(): Boolean {
    var getStateAnswer: Boolean? = null
    LXVehicleHelper.getInstance().executeMethod { getStateAnswer = it.getAcAppointmentSwitch() }
    // Missing Boolean states read as false, so an undelivered switch looks the same as one that is
    // turned off.
    return getStateAnswer ?: false
  }

  override fun getAcAppointmentTemp(): String {
    var getStateAnswer: String? = null
    LXVehicleHelper.getInstance().executeMethod { getStateAnswer = it.getAcAppointmentTemp() }
    return getStateAnswer ?: ""
  }

  override fun getAcAppointmentWorkingDay(): Boolean {
    var getStateAnswer: Boolean? = null
    LXVehicleHelper.getInstance().executeMethod { getStateAnswer = it.getAcAppointmentWorkingDay() }
    return getStateAnswer ?: false
  }

  override fun getActiveState(): Int {
    var getStateAnswer: Int? = null
    LXVehicleHelper.getInstance().executeMethod { getStateAnswer = it.getActiveState() }
    return getStateAnswer ?: 0
  }

  /**
   * Unlike the other String states, a missing ADAS option list reads as "0" rather than an empty
   * string. A caller therefore gets the same result whether the helper delivered "0" or delivered
   * nothing.
   */
  override fun getAdasOptions(): String {
    var getStateAnswer: String? = null
    LXVehicleHelper.getInstance().executeMethod { getStateAnswer = it.getAdasOptions() }
    return getStateAnswer ?: "0"
  }

  override fun getAirQuality(): Int {
    var getStateAnswer: Int? = null
    LXVehicleHelper.getInstance().executeMethod { getStateAnswer = it.getAirQuality() }
    return getStateAnswer ?: 0
  }

  override fun getAlarmCount(): Int {
    var getStateAnswer: Int? = null
    LXVehicleHelper.getInstance().executeMethod { getStateAnswer = it.getAlarmCount() }
    return getStateAnswer ?: 0
  }

  override fun getAppointmentTime(): Long {
    var getStateAnswer: Long? = null
    LXVehicleHelper.getInstance().executeMethod { getStateAnswer = it.getAppointmentTime() }
    // A missing appointment time reads as 0L, the same zero default the numeric states use.
    return getStateAnswer ?: 0L
  }

  override fun getAuthorizeState(): Int {
    var getStateAnswer: Int? = null
    LXVehicleHelper.getInstance().executeMethod { getStateAnswer = it.getAuthorizeState() }
    return getStateAnswer ?: 0
  }

  override fun getAutoExtdHadlCfg(): Int {
    var getStateAnswer: Int? = null
    LXVehicleHelper.getInstance().executeMethod { getStateAnswer = it.getAutoExtdHadlCfg() }
    return getStateAnswer ?: 0
  }

  override fun getAutoLockCfg(): Int {
    var getStateAnswer: Int? = null
    LXVehicleHelper.getInstance().executeMethod { getStateAnswer = it.getAutoLockCfg() }
    return getStateAnswer ?: 0
  }

  override fun getAutoUnlockLimitedFlag(): Byte {
    var getStateAnswer: Byte? = null
    LXVehicleHelper.getInstance().executeMethod { getStateAnswer = it.getAutoUnlockLimitedFlag() }
    // The fallback is a zero Byte, so it matches the declared return type without widening.
    return getStateAnswer ?: 0.toByte()
  }

  override fun getBKeyLkngNum(): Int {
    var getStateAnswer: Int? = null
    LXVehicleHelper.getInstance().executeMethod { getStateAnswer = it.getBKeyLkngNum() }
    return getStateAnswer ?: 0
  }
}
