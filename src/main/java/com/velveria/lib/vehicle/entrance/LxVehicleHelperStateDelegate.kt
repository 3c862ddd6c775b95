/*
 * Adapts LXVehicleStateDelegate to the state delegate that LXVehicleHelper holds at the moment of
 * each call. Every getter has the same steps. It asks LXVehicleHelper.instance to run a block
 * through executeMethod, and the block reads the same-named getter on it.lxVehicleStateDelegate
 * and stores the answer in a nullable local. The getter then returns that local or a fixed default
 * for its type. No state is kept between calls, so each getter reaches the helper again, and two
 * getters called one after the other are separate reads. Defaults are 0, 0L, 0.0f, false or an
 * empty String for most getters, "0" for a few String getters, and new objects for the BleConfig,
 * location and map getters.
 */
package com.velveria.lib.vehicle.entrance

import com.velveria.lib.vehicle.delegate.LXVehicleStateDelegate
import com.velveria.lib.vehicle.demand.TerminalCapable
import com.velveria.lib.vehicle.model.config.BleConfig
import com.velveria.lib.vehicle.model.state.CLLocationCoordinate2D

// Reads each vehicle state through LXVehicleHelper and falls back to a default
// when the helper delivers no value.
class LxVehicleHelperStateDelegate(

  override val vin: String,
  override val moduleCode: String,
  override val terminalCapable: TerminalCapable
): LXVehicleStateDelegate {

  /**
   * Shows the steps every getter in this class repeats. The delegate's Int is passed through
   * unchanged, and 0 stands in when no answer arrives.
   */
  override fun getACAUTOSwitch(): Int {
    // Starts as null so that, if the block never assigns it, the elvis on the return line falls
    // through to the default.
    var getStateAnswer: Int? = null
    // The block receives the helper as it and uses a safe call on lxVehicleStateDelegate. When
    // that delegate is null the assignment stores null instead of throwing, and the default is
    // used.
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getACAUTOSwitch() }
    // Read only after executeMethod returns, so it holds the delegate's answer only if the block
    // has run by then. If the block never runs, or assigns null, the result is 0.
    return getStateAnswer ?: 0
  }

  /**
   * The current is returned as the delegate's raw Int, with no range check or unit conversion
   * here. A missing delegate gives 0, the same as a reported 0, so the two cases cannot be told
   * apart from the result.
   */
  override fun getACChargeCurrent(): Int {
    var getStateAnswer: Int? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getACChargeCurrent() }
    return getStateAnswer ?: 0
  }

  /**
   * Read separately from getACChargeCurrent. Each is its own trip through executeMethod, so
   * nothing here makes a voltage and current pair come from the same moment.
   */
  override fun getACChargeVoltage(): Int {
    var getStateAnswer: Int? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getACChargeVoltage() }
    return getStateAnswer ?: 0
  }

  /**
   * Returns the delegate's connection status as a raw Int code. This class translates no codes,
   * and the 0 on the missing path is the same literal every Int getter here uses.
   */
  override fun getACChgrActualConnSts(): Int {
    var getStateAnswer: Int? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getACChgrActualConnSts() }
    return getStateAnswer ?: 0
  }

  /**
   * Like the other switch getters, this answers 0 both when the delegate reports 0 and when the
   * helper has no delegate to ask.
   */
  override fun getACDeicingSwitch(): Int {
    var getStateAnswer: Int? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getACDeicingSwitch() }
    return getStateAnswer ?: 0
  }

  /**
   * The mode code passes through unchanged from the delegate's getACMode. This class chooses no
   * mode of its own.
   */
  override fun getACMode(): Int {
    var getStateAnswer: Int? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getACMode() }
    return getStateAnswer ?: 0
  }

  /**
   * Forwarded on its own, separate from getACAUTOSwitch and getACDeicingSwitch. Reading several AC
   * switches means several independent helper calls.
   */
  override fun getACSwitch(): Int {
    var getStateAnswer: Int? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getACSwitch() }
    return getStateAnswer ?: 0
  }

  /**
   * Returns the delegate's Int as is, or 0 when no delegate answer is stored.
   */
  override fun getAISwitchState(): Int {
    var getStateAnswer: Int? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getAISwitchState() }
    return getStateAnswer ?: 0
  }

  /**
   * Same steps as the other Int getters. The control mode value is never checked or mapped here.
   */
  override fun getAPCtrlMode(): Int {
    var getStateAnswer: Int? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getAPCtrlMode() }
    return getStateAnswer ?: 0
  }

  /**
   * A String getter, so a null answer becomes the empty String. A caller that parses this data
   * must accept empty input on the missing path.
   */
  override fun getAcAppointmentData(): String {
    var getStateAnswer: String? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getAcAppointmentData() }
    return getStateAnswer ?: ""
  }

  /**
   * The four AcAppointment level getters (Fl, Fr, Rl, Rr) are separate calls. Reading all four
   * means four executeMethod runs, each falling back to 0 on its own.
   */
  override fun getAcAppointmentFlLevel(): Int {
    var getStateAnswer: Int? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getAcAppointmentFlLevel() }
    return getStateAnswer ?: 0
  }

  /**
   * Each corner level is independent, so nothing here keeps it consistent with the Fl, Rl or Rr
   * values read in other calls.
   */
  override fun getAcAppointmentFrLevel(): Int {
    var getStateAnswer: Int? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getAcAppointmentFrLevel() }
    return getStateAnswer ?: 0
  }

  /**
   * Falls back to 0 like its three siblings.
   */
  override fun getAcAppointmentRlLevel(): Int {
    var getStateAnswer: Int? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getAcAppointmentRlLevel() }
    return getStateAnswer ?: 0
  }

  /**
   * The last of the four level getters. It has the same 0 fallback and no link to the others.
   */
  override fun getAcAppointmentRrLevel(): Int {
    var getStateAnswer: Int? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getAcAppointmentRrLevel() }
    return getStateAnswer ?: 0
  }

  /**
   * Returns the start time as the delegate's String, or the empty String when no answer is stored.
   * No time parsing or formatting happens here.
   */
  override fun getAcAppointmentStartTime(): String {
    var getStateAnswer: String? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getAcAppointmentStartTime() }
    return getStateAnswer ?: ""
  }

  /**
   * Int passthrough with a 0 fallback.
   */
  override fun getAcAppointmentSteerSet(): Int {
    var getStateAnswer: Int? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getAcAppointmentSteerSet() }
    return getStateAnswer ?: 0
  }

  /**
   * Boolean getters fall back to false, so a missing delegate reads the same as a switch the
   * delegate reports as off.
   */
  override fun getAcAppointmentSwitch(): Boolean {
    var getStateAnswer: Boolean? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getAcAppointmentSwitch() }
    return getStateAnswer ?: false
  }

  /**
   * The temperature here is a String, unlike the Float returned by getTargetTemperature. An absent
   * value comes back as the empty String, not "0".
   */
  override fun getAcAppointmentTemp(): String {
    var getStateAnswer: String? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getAcAppointmentTemp() }
    return getStateAnswer ?: ""
  }

  /**
   * A Boolean with a false fallback, read separately from getAcAppointmentSwitch.
   */
  override fun getAcAppointmentWorkingDay(): Boolean {
    var getStateAnswer: Boolean? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getAcAppointmentWorkingDay() }
    return getStateAnswer ?: false
  }

  /**
   * Int passthrough. 0 is returned when the delegate gives nothing back.
   */
  override fun getActiveState(): Int {
    var getStateAnswer: Int? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getActiveState() }
    return getStateAnswer ?: 0
  }

  /**
   * Unlike most String getters here, this one falls back to "0" instead of the empty String. A
   * caller that tests for emptiness will therefore never see the missing case from this getter.
   */
  override fun getAdasOptions(): String {
    var getStateAnswer: String? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getAdasOptions() }
    return getStateAnswer ?: "0"
  }

  /**
   * The delegate's Int is returned without any scaling, and 0 covers the missing case.
   */
  override fun getAirQuality(): Int {
    var getStateAnswer: Int? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getAirQuality() }
    return getStateAnswer ?: 0
  }

  /**
   * A count of 0 is also what the missing path returns, so a zero result does not show whether the
   * delegate was asked at all.
   */
  override fun getAlarmCount(): Int {
    var getStateAnswer: Int? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getAlarmCount() }
    return getStateAnswer ?: 0
  }

  /**
   * Long getters fall back to 0L. The delegate's value passes through without any unit or time
   * zone handling in this class.
   */
  override fun getAppointmentTime(): Long {
    var getStateAnswer: Long? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getAppointmentTime() }
    return getStateAnswer ?: 0L
  }

  /**
   * Int passthrough with a 0 fallback.
   */
  override fun getAuthorizeState(): Int {
    var getStateAnswer: Int? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getAuthorizeState() }
    return getStateAnswer ?: 0
  }

  /**
   * Returns the delegate's configuration code unchanged, or 0.
   */
  override fun getAutoExtdHadlCfg(): Int {
    var getStateAnswer: Int? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getAutoExtdHadlCfg() }
    return getStateAnswer ?: 0
  }

  /**
   * Same steps as getAutoExtdHadlCfg. Each configuration getter makes its own helper call.
   */
  override fun getAutoLockCfg(): Int {
    var getStateAnswer: Int? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getAutoLockCfg() }
    return getStateAnswer ?: 0
  }

  /**
   * The Byte default is written as 0.toByte(). This is the same value getSBRStatus gets from the
   * plain literal 0.
   */
  override fun getAutoUnlockLimitedFlag(): Byte {
    var getStateAnswer: Byte? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getAutoUnlockLimitedFlag() }
    return getStateAnswer ?: 0.toByte()
  }

  /**
   * Int passthrough, with 0 when the delegate is absent.
   */
  override fun getBKeyLkngNum(): Int {
    var getStateAnswer: Int? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getBKeyLkngNum() }
    return getStateAnswer ?: 0
  }

  /**
   * Returns the delegate's flag as an Int, not a Boolean, with 0 on the missing path.
   */
  override fun getNeedFamily(): Int {
    var getStateAnswer: Int? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getNeedFamily() }
    return getStateAnswer ?: 0
  }

  /**
   * getNeedApponumbermentAC below is a separate interface method forwarded to its own delegate
   * getter. Neither value is computed from the other here.
   */
  override fun getNeedAppointmentAC(): Int {
    var getStateAnswer: Int? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getNeedAppointmentAC() }
    return getStateAnswer ?: 0
  }

  /**
   * Forwarded to the delegate method with exactly this name. Its 0 fallback matches
   * getNeedAppointmentAC.
   */
  override fun getNeedApponumbermentAC(): Int {
    var getStateAnswer: Int? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getNeedApponumbermentAC() }
    return getStateAnswer ?: 0
  }

  /**
   * Typed Any, so the fallback is an empty String and not a configuration object. A caller that
   * casts the result to a configuration type must expect a String on the missing path.
   */
  override fun getVehicleConfig(): Any {
    var getStateAnswer: Any? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getVehicleConfig() }
    return getStateAnswer ?: ""
  }

  /**
   * The three temperature getters use 0.0F, 0.0f and 0f. These are the same Float zero, written
   * three ways.
   */
  override fun getEnvTemperature(): Float {
    var getStateAnswer: Float? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getEnvTemperature() }
    return getStateAnswer ?: 0.0F
  }

  /**
   * Read independently of getEnvTemperature, so the two temperatures are not guaranteed to come
   * from one moment.
   */
  override fun getIndoorTemperature(): Float {
    var getStateAnswer: Float? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getIndoorTemperature() }
    return getStateAnswer ?: 0.0f
  }

  /**
   * Float passthrough. The target value is neither rounded nor clamped here.
   */
  override fun getTargetTemperature(): Float {
    var getStateAnswer: Float? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getTargetTemperature() }
    return getStateAnswer ?: 0f
  }

  /**
   * Also typed Any, but the fallback is a CLLocationCoordinate2D built from zero values, so a cast
   * to that type works on both paths. A new coordinate is built on each miss, and a missing
   * delegate cannot be told apart from a delegate that reports those zeros.
   */
  override fun getVehicleLocation(): Any {
    var getStateAnswer: Any? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getVehicleLocation() }
    return getStateAnswer ?: CLLocationCoordinate2D(0.0, 0.0, 0.0f)
  }

  /**
   * String passthrough with an empty fallback. No time parsing is done here.
   */
  override fun getChargeAppointTime(): String {
    var getStateAnswer: String? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getChargeAppointTime() }
    return getStateAnswer ?: ""
  }

  /**
   * A separate interface method from getChargeAppointTime, forwarded to its own same-named
   * delegate getter.
   */
  override fun getChargeApponumberTime(): String {
    var getStateAnswer: String? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getChargeApponumberTime() }
    return getStateAnswer ?: ""
  }

  /**
   * Int passthrough with a 0 fallback.
   */
  override fun getTemperatureSpeed(): Int {
    var getStateAnswer: Int? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getTemperatureSpeed() }
    return getStateAnswer ?: 0
  }

  /**
   * Battery endurance comes straight from the delegate, with no unit conversion here.
   */
  override fun getBatteryEndurance(): Int {
    var getStateAnswer: Int? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getBatteryEndurance() }
    return getStateAnswer ?: 0
  }

  /**
   * Read separately from getBatteryEndurance by its own helper call.
   */
  override fun getFuelEndurance(): Int {
    var getStateAnswer: Int? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getFuelEndurance() }
    return getStateAnswer ?: 0
  }

  /**
   * The total is taken from the delegate, not added up here from the battery and fuel getters.
   * Nothing in this class makes the three values agree.
   */
  override fun getTotalEndurance(): Int {
    var getStateAnswer: Int? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getTotalEndurance() }
    return getStateAnswer ?: 0
  }

  /**
   * String passthrough, with the empty String when no answer is stored.
   */
  override fun getMileageEnergyBasic(): String {
    var getStateAnswer: String? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getMileageEnergyBasic() }
    return getStateAnswer ?: ""
  }

  /**
   * Returns the alarm code unchanged, with 0 when the delegate is absent.
   */
  override fun getBatteryAlarm(): Int {
    var getStateAnswer: Int? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getBatteryAlarm() }
    return getStateAnswer ?: 0
  }

  /**
   * Same steps as getBatteryAlarm. The fuel alarm is a separate read.
   */
  override fun getFuelAlarm(): Int {
    var getStateAnswer: Int? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getFuelAlarm() }
    return getStateAnswer ?: 0
  }

  /**
   * Typed Any with an empty String fallback, as in getVehicleConfig. Callers that expect a
   * structured warning must handle a String.
   */
  override fun getOtherWarning(): Any {
    var getStateAnswer: Any? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getOtherWarning() }
    return getStateAnswer ?: ""
  }

  /**
   * Int passthrough with a 0 fallback.
   */
  override fun getRESSPowerBarCol(): Int {
    var getStateAnswer: Int? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getRESSPowerBarCol() }
    return getStateAnswer ?: 0
  }

  /**
   * The count is returned as is, and 0 also covers the missing case.
   */
  override fun getExpireCount(): Int {
    var getStateAnswer: Int? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getExpireCount() }
    return getStateAnswer ?: 0
  }

  /**
   * Int passthrough. The mode code is not interpreted here.
   */
  override fun getLowBatteryMode(): Int {
    var getStateAnswer: Int? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getLowBatteryMode() }
    return getStateAnswer ?: 0
  }

  /**
   * Returns the overall lock switch from the delegate, not combined here from the four per-door
   * lock getters below.
   */
  override fun getDoorLockSwitch(): Int {
    var getStateAnswer: Int? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getDoorLockSwitch() }
    return getStateAnswer ?: 0
  }

  /**
   * The four per-door lock getters each make their own call. A view showing all doors reads four
   * values that this class does not take from one moment.
   */
  override fun getMainDoorLock(): Int {
    var getStateAnswer: Int? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getMainDoorLock() }
    return getStateAnswer ?: 0
  }

  /**
   * Same steps as getMainDoorLock, with a 0 fallback.
   */
  override fun getCopilotDoorLock(): Int {
    var getStateAnswer: Int? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getCopilotDoorLock() }
    return getStateAnswer ?: 0
  }

  /**
   * Rear left lock, read by its own helper call.
   */
  override fun getBackLeftDoorLock(): Int {
    var getStateAnswer: Int? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getBackLeftDoorLock() }
    return getStateAnswer ?: 0
  }

  /**
   * Rear right lock, read by its own helper call with the same 0 fallback.
   */
  override fun getBackRightDoorLock(): Int {
    var getStateAnswer: Int? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getBackRightDoorLock() }
    return getStateAnswer ?: 0
  }

  /**
   * Door open state is a separate delegate getter from the door lock getters above, so lock and
   * open state are read independently.
   */
  override fun getMainDoorState(): Int {
    var getStateAnswer: Int? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getMainDoorState() }
    return getStateAnswer ?: 0
  }

  /**
   * Int passthrough with a 0 fallback.
   */
  override fun getCopilotDoorState(): Int {
    var getStateAnswer: Int? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getCopilotDoorState() }
    return getStateAnswer ?: 0
  }

  /**
   * Same steps as the other door state getters.
   */
  override fun getBackLeftDoorState(): Int {
    var getStateAnswer: Int? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getBackLeftDoorState() }
    return getStateAnswer ?: 0
  }

  /**
   * The last of the four per-door state getters, falling back to 0.
   */
  override fun getBackRightDoorState(): Int {
    var getStateAnswer: Int? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getBackRightDoorState() }
    return getStateAnswer ?: 0
  }

  /**
   * Trunk state code passthrough with a 0 fallback.
   */
  override fun getTrunkState(): Int {
    var getStateAnswer: Int? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getTrunkState() }
    return getStateAnswer ?: 0
  }

  /**
   * Forwarded to its own delegate method and not derived here from getTrunkState, so the two can
   * differ.
   */
  override fun getTrunkStateForUnity(): Int {
    var getStateAnswer: Int? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getTrunkStateForUnity() }
    return getStateAnswer ?: 0
  }

  /**
   * Int passthrough, with 0 when no delegate is available.
   */
  override fun getFrontTrunkState(): Int {
    var getStateAnswer: Int? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getFrontTrunkState() }
    return getStateAnswer ?: 0
  }

  /**
   * Int passthrough with a 0 fallback.
   */
  override fun getSkylightWindowState(): Int {
    var getStateAnswer: Int? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getSkylightWindowState() }
    return getStateAnswer ?: 0
  }

  /**
   * Each window getter is an independent read.
   */
  override fun getMainWindowState(): Int {
    var getStateAnswer: Int? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getMainWindowState() }
    return getStateAnswer ?: 0
  }

  /**
   * Same steps as getMainWindowState.
   */
  override fun getCopilotWindowState(): Int {
    var getStateAnswer: Int? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getCopilotWindowState() }
    return getStateAnswer ?: 0
  }

  /**
   * The whole-vehicle window state comes straight from the delegate and is not combined here from
   * the per-window getters.
   */
  override fun getVehicleWindowState(): Int {
    var getStateAnswer: Int? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getVehicleWindowState() }
    return getStateAnswer ?: 0
  }

  /**
   * The whole-vehicle door state is likewise taken from the delegate, not derived from the four
   * door state getters.
   */
  override fun getVehicleDoorState(): Int {
    var getStateAnswer: Int? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getVehicleDoorState() }
    return getStateAnswer ?: 0
  }

  /**
   * Rear left window passthrough with a 0 fallback.
   */
  override fun getBackLeftWindowState(): Int {
    var getStateAnswer: Int? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getBackLeftWindowState() }
    return getStateAnswer ?: 0
  }

  /**
   * Rear right window passthrough with a 0 fallback.
   */
  override fun getBackRightWindowState(): Int {
    var getStateAnswer: Int? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getBackRightWindowState() }
    return getStateAnswer ?: 0
  }

  /**
   * Returns the delegate's Int code unchanged, or 0.
   */
  override fun getCPPWMSts(): Int {
    var getStateAnswer: Int? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getCPPWMSts() }
    return getStateAnswer ?: 0
  }

  /**
   * The charging status code passes through, and 0 covers both a reported 0 and a missing
   * delegate.
   */
  override fun getChargingStatus(): Int {
    var getStateAnswer: Int? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getChargingStatus() }
    return getStateAnswer ?: 0
  }

  /**
   * A Boolean with a false fallback, so an absent delegate reads the same as a delegate that
   * reports false.
   */
  override fun getBatteryInsulation(): Boolean {
    var getStateAnswer: Boolean? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getBatteryInsulation() }
    return getStateAnswer ?: false
  }

  /**
   * Int passthrough with a 0 fallback.
   */
  override fun getChrgPorLidSts(): Int {
    var getStateAnswer: Int? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getChrgPorLidSts() }
    return getStateAnswer ?: 0
  }

  /**
   * Int passthrough. The OTA availability flag is an Int code here, not a Boolean.
   */
  override fun getCanUpdateOTA(): Int {
    var getStateAnswer: Int? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getCanUpdateOTA() }
    return getStateAnswer ?: 0
  }

  /**
   * Read separately from getCanUpdateOTA by its own helper call.
   */
  override fun getIsUpdateOTA(): Int {
    var getStateAnswer: Int? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getIsUpdateOTA() }
    return getStateAnswer ?: 0
  }

  /**
   * Remaining fuel comes straight from the delegate, with no unit conversion here.
   */
  override fun getResidueFuel(): Int {
    var getStateAnswer: Int? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getResidueFuel() }
    return getStateAnswer ?: 0
  }

  /**
   * Remaining battery level is returned as is, with 0 when the delegate is absent.
   */
  override fun getResidueBattery(): Int {
    var getStateAnswer: Int? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getResidueBattery() }
    return getStateAnswer ?: 0
  }

  /**
   * Int passthrough with a 0 fallback.
   */
  override fun getChargePower(): Int {
    var getStateAnswer: Int? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getChargePower() }
    return getStateAnswer ?: 0
  }

  /**
   * String passthrough with an empty fallback.
   */
  override fun getChargeAv(): String {
    var getStateAnswer: String? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getChargeAv() }
    return getStateAnswer ?: ""
  }

  /**
   * Forwarded to its own delegate getter. It is not produced here from getChargeAv.
   */
  override fun getChargeAvOld(): String {
    var getStateAnswer: String? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getChargeAvOld() }
    return getStateAnswer ?: ""
  }

  /**
   * Int passthrough with a 0 fallback.
   */
  override fun getEstimatedInstallTime(): Int {
    var getStateAnswer: Int? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getEstimatedInstallTime() }
    return getStateAnswer ?: 0
  }

  /**
   * A separate delegate call, so this text is not formatted here from getEstimatedInstallTime's
   * Int.
   */
  override fun getEstimatedInstallTimeStr(): String {
    var getStateAnswer: String? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getEstimatedInstallTimeStr() }
    return getStateAnswer ?: ""
  }

  /**
   * Falls back to "0" instead of the empty String, like getAdasOptions.
   */
  override fun getHmiPlatform(): String {
    var getStateAnswer: String? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getHmiPlatform() }
    return getStateAnswer ?: "0"
  }

  /**
   * Boolean passthrough with a false fallback.
   */
  override fun getChargingScheduleable(): Boolean {
    var getStateAnswer: Boolean? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getChargingScheduleable() }
    return getStateAnswer ?: false
  }

  /**
   * Int passthrough with a 0 fallback.
   */
  override fun getBLEKeyVersion(): Int {
    var getStateAnswer: Int? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getBLEKeyVersion() }
    return getStateAnswer ?: 0
  }

  /**
   * Same steps as getBLEKeyVersion, read independently.
   */
  override fun getBLEKeyPosition(): Int {
    var getStateAnswer: Int? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getBLEKeyPosition() }
    return getStateAnswer ?: 0
  }

  /**
   * The limit time passes through with no unit handling here, and 0 covers the missing case.
   */
  override fun getBleConnectLimitTime(): Int {
    var getStateAnswer: Int? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getBleConnectLimitTime() }
    return getStateAnswer ?: 0
  }

  /**
   * The fallback is a new BleConfig built from an empty String, three false flags and 0. A new one
   * is made on every miss, so no instance is shared between calls.
   */
  override fun getBleConfig(): BleConfig {
    var getStateAnswer: BleConfig? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getBleConfig() }
    return getStateAnswer ?: BleConfig("", false, false, false, 0)
  }

  /**
   * Forwarded separately from getACAUTOSwitch, and neither is derived from the other here.
   */
  override fun getNeedACAUTO(): Int {
    var getStateAnswer: Int? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getNeedACAUTO() }
    return getStateAnswer ?: 0
  }

  /**
   * Read separately from getRapidCoolHeatSwitch further down.
   */
  override fun getNeedRapidCoolheat(): Int {
    var getStateAnswer: Int? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getNeedRapidCoolheat() }
    return getStateAnswer ?: 0
  }

  /**
   * Returns the charging mode code unchanged, or 0.
   */
  override fun getChargingMode(): Int {
    var getStateAnswer: Int? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getChargingMode() }
    return getStateAnswer ?: 0
  }

  /**
   * The limit passes through as the delegate's Int. No clamping or unit conversion is done here.
   */
  override fun getChargingLimit(): Int {
    var getStateAnswer: Int? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getChargingLimit() }
    return getStateAnswer ?: 0
  }

  /**
   * Int passthrough with a 0 fallback.
   */
  override fun getScheduledChargingMode(): Int {
    var getStateAnswer: Int? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getScheduledChargingMode() }
    return getStateAnswer ?: 0
  }

  /**
   * Int passthrough. It is not combined with getScheduledChargingMode.
   */
  override fun getScheduledChargingSW(): Int {
    var getStateAnswer: Int? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getScheduledChargingSW() }
    return getStateAnswer ?: 0
  }

  /**
   * Same steps as the other scheduled charging getters.
   */
  override fun getScheduledChargingSts(): Int {
    var getStateAnswer: Int? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getScheduledChargingSts() }
    return getStateAnswer ?: 0
  }

  /**
   * Fault text passthrough, with an empty String when no answer is stored.
   */
  override fun getChargingFaultsTxt(): String {
    var getStateAnswer: String? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getChargingFaultsTxt() }
    return getStateAnswer ?: ""
  }

  /**
   * Read independently of getACChargeVoltage, since each maps to its own delegate getter.
   */
  override fun getChargeVoltage(): Int {
    var getStateAnswer: Int? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getChargeVoltage() }
    return getStateAnswer ?: 0
  }

  /**
   * Read independently of getACChargeCurrent, with the same 0 fallback.
   */
  override fun getChargeCurrent(): Int {
    var getStateAnswer: Int? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getChargeCurrent() }
    return getStateAnswer ?: 0
  }

  /**
   * Returns the delegate's Int unchanged, or 0.
   */
  override fun getChargeSurplusTime(): Int {
    var getStateAnswer: Int? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getChargeSurplusTime() }
    return getStateAnswer ?: 0
  }

  /**
   * One of the few String getters whose fallback is "0" instead of the empty String.
   */
  override fun getChargingCalibration(): String {
    var getStateAnswer: String? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getChargingCalibration() }
    return getStateAnswer ?: "0"
  }

  /**
   * Int passthrough with a 0 fallback.
   */
  override fun getChargingHere(): Int {
    var getStateAnswer: Int? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getChargingHere() }
    return getStateAnswer ?: 0
  }

  /**
   * Int passthrough. getRouse5GStatus is a separate getter further down.
   */
  override fun getRouseStatus(): Int {
    var getStateAnswer: Int? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getRouseStatus() }
    return getStateAnswer ?: 0
  }

  /**
   * The fridge getters each make their own helper call, so a set of fridge values is not read as
   * one snapshot here.
   */
  override fun getFridgeState(): Int {
    var getStateAnswer: Int? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getFridgeState() }
    return getStateAnswer ?: 0
  }

  /**
   * Mode code passthrough with a 0 fallback.
   */
  override fun getFridgeMode(): Int {
    var getStateAnswer: Int? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getFridgeMode() }
    return getStateAnswer ?: 0
  }

  /**
   * Cooling temperature passthrough as an Int.
   */
  override fun getFridgeCoolTemp(): Int {
    var getStateAnswer: Int? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getFridgeCoolTemp() }
    return getStateAnswer ?: 0
  }

  /**
   * Heating temperature passthrough as an Int, read separately from getFridgeCoolTemp.
   */
  override fun getFridgeHeatTemp(): Int {
    var getStateAnswer: Int? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getFridgeHeatTemp() }
    return getStateAnswer ?: 0
  }

  /**
   * Int passthrough. 0 is returned when no answer is stored.
   */
  override fun getFridgeRemainTime(): Int {
    var getStateAnswer: Int? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getFridgeRemainTime() }
    return getStateAnswer ?: 0
  }

  /**
   * Fridge door state passthrough with a 0 fallback.
   */
  override fun getFridgeDoorState(): Int {
    var getStateAnswer: Int? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getFridgeDoorState() }
    return getStateAnswer ?: 0
  }

  /**
   * Int passthrough.
   */
  override fun getFridgeActWorkSts(): Int {
    var getStateAnswer: Int? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getFridgeActWorkSts() }
    return getStateAnswer ?: 0
  }

  /**
   * Same steps as the other fridge getters.
   */
  override fun getFridgeSW(): Int {
    var getStateAnswer: Int? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getFridgeSW() }
    return getStateAnswer ?: 0
  }

  /**
   * String passthrough with an empty fallback. Any structure inside it is left to callers.
   */
  override fun getFridgeAppointmentInfo(): String {
    var getStateAnswer: String? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getFridgeAppointmentInfo() }
    return getStateAnswer ?: ""
  }

  /**
   * Falls back to "0" instead of the empty String.
   */
  override fun getCampModeSupportTime(): String {
    var getStateAnswer: String? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getCampModeSupportTime() }
    return getStateAnswer ?: "0"
  }

  /**
   * Long passthrough with a 0L fallback.
   */
  override fun getBMSStartTime(): Long {
    var getStateAnswer: Long? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getBMSStartTime() }
    return getStateAnswer ?: 0L
  }

  /**
   * Read separately from getBMSStartTime. No duration is computed here, and nothing checks that
   * end is not earlier than start.
   */
  override fun getBMSEndTime(): Long {
    var getStateAnswer: Long? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getBMSEndTime() }
    return getStateAnswer ?: 0L
  }

  /**
   * Long passthrough with a 0L fallback.
   */
  override fun getBMSShowNumber(): Long {
    var getStateAnswer: Long? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getBMSShowNumber() }
    return getStateAnswer ?: 0L
  }

  /**
   * Boolean passthrough with a false fallback.
   */
  override fun getUpperlimitContinue(): Boolean {
    var getStateAnswer: Boolean? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getUpperlimitContinue() }
    return getStateAnswer ?: false
  }

  /**
   * The summon getters all return Strings with an empty fallback, and callers are left to parse
   * any structure inside them.
   */
  override fun getSummonFinish(): String {
    var getStateAnswer: String? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getSummonFinish() }
    return getStateAnswer ?: ""
  }

  /**
   * Same steps as getSummonFinish.
   */
  override fun getSummonRoamTopo(): String {
    var getStateAnswer: String? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getSummonRoamTopo() }
    return getStateAnswer ?: ""
  }

  /**
   * String passthrough with an empty fallback.
   */
  override fun getSummonParkStatus(): String {
    var getStateAnswer: String? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getSummonParkStatus() }
    return getStateAnswer ?: ""
  }

  /**
   * The progress comes back as a String, not a number, and is empty when no answer is stored.
   */
  override fun getSummonFSDBootProgress(): String {
    var getStateAnswer: String? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getSummonFSDBootProgress() }
    return getStateAnswer ?: ""
  }

  /**
   * String passthrough with an empty fallback.
   */
  override fun getSummonAvpMap(): String {
    var getStateAnswer: String? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getSummonAvpMap() }
    return getStateAnswer ?: ""
  }

  /**
   * Route data is returned exactly as the delegate gives it.
   */
  override fun getSummonNaviRoute(): String {
    var getStateAnswer: String? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getSummonNaviRoute() }
    return getStateAnswer ?: ""
  }

  /**
   * String passthrough with an empty fallback.
   */
  override fun getSummonPoiList(): String {
    var getStateAnswer: String? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getSummonPoiList() }
    return getStateAnswer ?: ""
  }

  /**
   * Int passthrough with a 0 fallback.
   */
  override fun getFLDoorAutoManuFdk(): Int {
    var getStateAnswer: Int? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getFLDoorAutoManuFdk() }
    return getStateAnswer ?: 0
  }

  /**
   * Same steps as getFLDoorAutoManuFdk, read independently.
   */
  override fun getFRDoorAutoManuFdk(): Int {
    var getStateAnswer: Int? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getFRDoorAutoManuFdk() }
    return getStateAnswer ?: 0
  }

  /**
   * The seat heat getters each call the helper separately, with a 0 fallback.
   */
  override fun getTCSeatHeatStatus(): Int {
    var getStateAnswer: Int? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getTCSeatHeatStatus() }
    return getStateAnswer ?: 0
  }

  /**
   * Int passthrough.
   */
  override fun getTLSeatHeatStatus(): Int {
    var getStateAnswer: Int? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getTLSeatHeatStatus() }
    return getStateAnswer ?: 0
  }

  /**
   * Int passthrough.
   */
  override fun getTRSeatHeatStatus(): Int {
    var getStateAnswer: Int? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getTRSeatHeatStatus() }
    return getStateAnswer ?: 0
  }

  /**
   * Int passthrough with a 0 fallback.
   */
  override fun getLRearMirro(): Int {
    var getStateAnswer: Int? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getLRearMirro() }
    return getStateAnswer ?: 0
  }

  /**
   * Same steps as getLRearMirro.
   */
  override fun getRRearMirro(): Int {
    var getStateAnswer: Int? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getRRearMirro() }
    return getStateAnswer ?: 0
  }

  /**
   * Int passthrough with a 0 fallback.
   */
  override fun getSCSeatHeatStatus(): Int {
    var getStateAnswer: Int? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getSCSeatHeatStatus() }
    return getStateAnswer ?: 0
  }

  /**
   * Int passthrough.
   */
  override fun getSLSeatHeatStatus(): Int {
    var getStateAnswer: Int? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getSLSeatHeatStatus() }
    return getStateAnswer ?: 0
  }

  /**
   * Int passthrough.
   */
  override fun getSRSeatHeatStatus(): Int {
    var getStateAnswer: Int? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getSRSeatHeatStatus() }
    return getStateAnswer ?: 0
  }

  /**
   * Int passthrough with a 0 fallback.
   */
  override fun getSeatLInterferencesState(): Int {
    var getStateAnswer: Int? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getSeatLInterferencesState() }
    return getStateAnswer ?: 0
  }

  /**
   * Same steps as getSeatLInterferencesState, read independently.
   */
  override fun getSeatRInterferencesState(): Int {
    var getStateAnswer: Int? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getSeatRInterferencesState() }
    return getStateAnswer ?: 0
  }

  /**
   * Int passthrough with a 0 fallback.
   */
  override fun getSLSeatVenStatus(): Int {
    var getStateAnswer: Int? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getSLSeatVenStatus() }
    return getStateAnswer ?: 0
  }

  /**
   * Same steps as getSLSeatVenStatus.
   */
  override fun getSRSeatVenStatus(): Int {
    var getStateAnswer: Int? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getSRSeatVenStatus() }
    return getStateAnswer ?: 0
  }

  /**
   * Int passthrough with a 0 fallback.
   */
  override fun getMainSeatStatus(): Int {
    var getStateAnswer: Int? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getMainSeatStatus() }
    return getStateAnswer ?: 0
  }

  /**
   * Int passthrough.
   */
  override fun getViceSeatStatus(): Int {
    var getStateAnswer: Int? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getViceSeatStatus() }
    return getStateAnswer ?: 0
  }

  /**
   * Int passthrough.
   */
  override fun getMainHeatStatus(): Int {
    var getStateAnswer: Int? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getMainHeatStatus() }
    return getStateAnswer ?: 0
  }

  /**
   * Int passthrough.
   */
  override fun getViceHeatStatus(): Int {
    var getStateAnswer: Int? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getViceHeatStatus() }
    return getStateAnswer ?: 0
  }

  /**
   * Int passthrough with a 0 fallback.
   */
  override fun getParkPhotoSW(): Int {
    var getStateAnswer: Int? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getParkPhotoSW() }
    return getStateAnswer ?: 0
  }

  /**
   * Read separately from getParkPhotoSW.
   */
  override fun getParkPhotoState(): Int {
    var getStateAnswer: Int? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getParkPhotoState() }
    return getStateAnswer ?: 0
  }

  /**
   * Forwarded separately from getNeedRapidCoolheat, and neither is computed from the other here.
   */
  override fun getRapidCoolHeatSwitch(): Int {
    var getStateAnswer: Int? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getRapidCoolHeatSwitch() }
    return getStateAnswer ?: 0
  }

  /**
   * The plain literal 0 works here because the expected type is Byte. It gives the same Byte zero
   * as 0.toByte() in getAutoUnlockLimitedFlag.
   */
  override fun getSBRStatus(): Byte {
    var getStateAnswer: Byte? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getSBRStatus() }
    return getStateAnswer ?: 0
  }

  /**
   * Int passthrough, separate from getRouseStatus.
   */
  override fun getRouse5GStatus(): Int {
    var getStateAnswer: Int? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getRouse5GStatus() }
    return getStateAnswer ?: 0
  }

  /**
   * Int passthrough with a 0 fallback.
   */
  override fun getFuelDisable(): Int {
    var getStateAnswer: Int? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getFuelDisable() }
    return getStateAnswer ?: 0
  }

  /**
   * Int passthrough.
   */
  override fun getEveFltStopChrg(): Int {
    var getStateAnswer: Int? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getEveFltStopChrg() }
    return getStateAnswer ?: 0
  }

  /**
   * Tire pressure, temperature and warning values come back as Strings with an empty fallback. A
   * caller must handle the empty String before parsing a number.
   */
  override fun getRRTirePressure(): String {
    var getStateAnswer: String? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getRRTirePressure() }
    return getStateAnswer ?: ""
  }

  /**
   * Same steps as getRRTirePressure.
   */
  override fun getRLTirePressure(): String {
    var getStateAnswer: String? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getRLTirePressure() }
    return getStateAnswer ?: ""
  }

  /**
   * String passthrough with an empty fallback.
   */
  override fun getRLTireWarning(): String {
    var getStateAnswer: String? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getRLTireWarning() }
    return getStateAnswer ?: ""
  }

  /**
   * String passthrough. No temperature parsing is done here.
   */
  override fun getRRTireTemp(): String {
    var getStateAnswer: String? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getRRTireTemp() }
    return getStateAnswer ?: ""
  }

  /**
   * String passthrough with an empty fallback.
   */
  override fun getRLTireTemp(): String {
    var getStateAnswer: String? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getRLTireTemp() }
    return getStateAnswer ?: ""
  }

  /**
   * String passthrough.
   */
  override fun getRRTireWarning(): String {
    var getStateAnswer: String? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getRRTireWarning() }
    return getStateAnswer ?: ""
  }

  /**
   * String passthrough with an empty fallback.
   */
  override fun getFRTirePressure(): String {
    var getStateAnswer: String? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getFRTirePressure() }
    return getStateAnswer ?: ""
  }

  /**
   * String passthrough.
   */
  override fun getFLTirePressure(): String {
    var getStateAnswer: String? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getFLTirePressure() }
    return getStateAnswer ?: ""
  }

  /**
   * String passthrough.
   */
  override fun getFRTireWarning(): String {
    var getStateAnswer: String? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getFRTireWarning() }
    return getStateAnswer ?: ""
  }

  /**
   * String passthrough.
   */
  override fun getFLTireWarning(): String {
    var getStateAnswer: String? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getFLTireWarning() }
    return getStateAnswer ?: ""
  }

  /**
   * String passthrough.
   */
  override fun getFRTireTemp(): String {
    var getStateAnswer: String? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getFRTireTemp() }
    return getStateAnswer ?: ""
  }

  /**
   * String passthrough with an empty fallback.
   */
  override fun getFLTireTemp(): String {
    var getStateAnswer: String? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getFLTireTemp() }
    return getStateAnswer ?: ""
  }

  /**
   * The combined pressure value comes straight from the delegate and is not built here from the
   * four per-tire getters.
   */
  override fun getTirePressure(): String {
    var getStateAnswer: String? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getTirePressure() }
    return getStateAnswer ?: ""
  }

  /**
   * String passthrough with an empty fallback.
   */
  override fun getTPMSSysSts(): String {
    var getStateAnswer: String? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getTPMSSysSts() }
    return getStateAnswer ?: ""
  }

  /**
   * Int passthrough with a 0 fallback.
   */
  override fun getOGCChargeVoltage(): Int {
    var getStateAnswer: Int? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getOGCChargeVoltage() }
    return getStateAnswer ?: 0
  }

  /**
   * Read independently of getOGCChargeVoltage.
   */
  override fun getOGCChargeCurrent(): Int {
    var getStateAnswer: Int? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getOGCChargeCurrent() }
    return getStateAnswer ?: 0
  }

  /**
   * Int passthrough.
   */
  override fun getDCChrgngGunActuSts(): Int {
    var getStateAnswer: Int? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getDCChrgngGunActuSts() }
    return getStateAnswer ?: 0
  }

  /**
   * Int passthrough with a 0 fallback.
   */
  override fun getLowVolEngyMngtMd(): Int {
    var getStateAnswer: Int? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getLowVolEngyMngtMd() }
    return getStateAnswer ?: 0
  }

  /**
   * Separate from getBatteryAlarm, since each maps to its own delegate getter.
   */
  override fun getEVBatteryAlarm(): Int {
    var getStateAnswer: Int? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getEVBatteryAlarm() }
    return getStateAnswer ?: 0
  }

  /**
   * Int passthrough.
   */
  override fun getVehicleDcchrgDevMax(): Int {
    var getStateAnswer: Int? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getVehicleDcchrgDevMax() }
    return getStateAnswer ?: 0
  }

  /**
   * Int passthrough with a 0 fallback.
   */
  override fun getChargingRecord(): Int {
    var getStateAnswer: Int? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getChargingRecord() }
    return getStateAnswer ?: 0
  }

  /**
   * Typed String instead of Int, unlike the other Support getters, with an empty fallback.
   */
  override fun getSupportBackSeatCamera(): String {
    var getStateAnswer: String? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getSupportBackSeatCamera() }
    return getStateAnswer ?: ""
  }

  /**
   * Each maintenance item has six getters: Name, Days, ExpirationDate and KM return Strings, while
   * LevelId and Show return Ints. Each one is its own helper call.
   */
  override fun getMaintainMinName(): String {
    var getStateAnswer: String? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getMaintainMinName() }
    return getStateAnswer ?: ""
  }

  /**
   * Days is a String, so any arithmetic on it needs parsing by the caller, and an empty String
   * means no answer was stored.
   */
  override fun getMaintainMinDays(): String {
    var getStateAnswer: String? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getMaintainMinDays() }
    return getStateAnswer ?: ""
  }

  /**
   * The date is a String, and no date parsing happens here.
   */
  override fun getMaintainMinExpirationDate(): String {
    var getStateAnswer: String? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getMaintainMinExpirationDate() }
    return getStateAnswer ?: ""
  }

  /**
   * The distance is returned as a String.
   */
  override fun getMaintainMinKM(): String {
    var getStateAnswer: String? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getMaintainMinKM() }
    return getStateAnswer ?: ""
  }

  /**
   * Int passthrough with a 0 fallback.
   */
  override fun getMaintainMinLevelId(): Int {
    var getStateAnswer: Int? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getMaintainMinLevelId() }
    return getStateAnswer ?: 0
  }

  /**
   * Int passthrough. 0 also covers the missing case.
   */
  override fun getMaintainMinShow(): Int {
    var getStateAnswer: Int? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getMaintainMinShow() }
    return getStateAnswer ?: 0
  }

  /**
   * Same six-getter layout as the Min item.
   */
  override fun getMaintainMaxName(): String {
    var getStateAnswer: String? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getMaintainMaxName() }
    return getStateAnswer ?: ""
  }

  /**
   * String passthrough.
   */
  override fun getMaintainMaxDays(): String {
    var getStateAnswer: String? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getMaintainMaxDays() }
    return getStateAnswer ?: ""
  }

  /**
   * String passthrough.
   */
  override fun getMaintainMaxExpirationDate(): String {
    var getStateAnswer: String? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getMaintainMaxExpirationDate() }
    return getStateAnswer ?: ""
  }

  /**
   * String passthrough.
   */
  override fun getMaintainMaxKM(): String {
    var getStateAnswer: String? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getMaintainMaxKM() }
    return getStateAnswer ?: ""
  }

  /**
   * Int passthrough.
   */
  override fun getMaintainMaxLevelId(): Int {
    var getStateAnswer: Int? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getMaintainMaxLevelId() }
    return getStateAnswer ?: 0
  }

  /**
   * Int passthrough.
   */
  override fun getMaintainMaxShow(): Int {
    var getStateAnswer: Int? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getMaintainMaxShow() }
    return getStateAnswer ?: 0
  }

  /**
   * Same six-getter layout.
   */
  override fun getMaintainGearbrakeoilName(): String {
    var getStateAnswer: String? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getMaintainGearbrakeoilName() }
    return getStateAnswer ?: ""
  }

  /**
   * String passthrough.
   */
  override fun getMaintainGearbrakeoilDays(): String {
    var getStateAnswer: String? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getMaintainGearbrakeoilDays() }
    return getStateAnswer ?: ""
  }

  /**
   * String passthrough.
   */
  override fun getMaintainGearbrakeoilExpirationDate(): String {
    var getStateAnswer: String? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getMaintainGearbrakeoilExpirationDate() }
    return getStateAnswer ?: ""
  }

  /**
   * String passthrough.
   */
  override fun getMaintainGearbrakeoilKM(): String {
    var getStateAnswer: String? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getMaintainGearbrakeoilKM() }
    return getStateAnswer ?: ""
  }

  /**
   * Int passthrough.
   */
  override fun getMaintainGearbrakeoilLevelId(): Int {
    var getStateAnswer: Int? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getMaintainGearbrakeoilLevelId() }
    return getStateAnswer ?: 0
  }

  /**
   * Int passthrough.
   */
  override fun getMaintainGearbrakeoilShow(): Int {
    var getStateAnswer: Int? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getMaintainGearbrakeoilShow() }
    return getStateAnswer ?: 0
  }

  /**
   * Same six-getter layout.
   */
  override fun getMaintainSparkplugName(): String {
    var getStateAnswer: String? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getMaintainSparkplugName() }
    return getStateAnswer ?: ""
  }

  /**
   * String passthrough.
   */
  override fun getMaintainSparkplugDays(): String {
    var getStateAnswer: String? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getMaintainSparkplugDays() }
    return getStateAnswer ?: ""
  }

  /**
   * String passthrough.
   */
  override fun getMaintainSparkplugExpirationDate(): String {
    var getStateAnswer: String? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getMaintainSparkplugExpirationDate() }
    return getStateAnswer ?: ""
  }

  /**
   * String passthrough.
   */
  override fun getMaintainSparkplugKM(): String {
    var getStateAnswer: String? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getMaintainSparkplugKM() }
    return getStateAnswer ?: ""
  }

  /**
   * Int passthrough.
   */
  override fun getMaintainSparkplugLevelId(): Int {
    var getStateAnswer: Int? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getMaintainSparkplugLevelId() }
    return getStateAnswer ?: 0
  }

  /**
   * Int passthrough.
   */
  override fun getMaintainSparkplugShow(): Int {
    var getStateAnswer: Int? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getMaintainSparkplugShow() }
    return getStateAnswer ?: 0
  }

  /**
   * Same six-getter layout, with Coolfuild kept as spelled.
   */
  override fun getMaintainCoolfuildName(): String {
    var getStateAnswer: String? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getMaintainCoolfuildName() }
    return getStateAnswer ?: ""
  }

  /**
   * String passthrough.
   */
  override fun getMaintainCoolfuildDays(): String {
    var getStateAnswer: String? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getMaintainCoolfuildDays() }
    return getStateAnswer ?: ""
  }

  /**
   * String passthrough.
   */
  override fun getMaintainCoolfuildExpirationDate(): String {
    var getStateAnswer: String? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getMaintainCoolfuildExpirationDate() }
    return getStateAnswer ?: ""
  }

  /**
   * String passthrough.
   */
  override fun getMaintainCoolfuildKM(): String {
    var getStateAnswer: String? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getMaintainCoolfuildKM() }
    return getStateAnswer ?: ""
  }

  /**
   * Int passthrough.
   */
  override fun getMaintainCoolfuildLevelId(): Int {
    var getStateAnswer: Int? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getMaintainCoolfuildLevelId() }
    return getStateAnswer ?: 0
  }

  /**
   * Int passthrough.
   */
  override fun getMaintainCoolfuildShow(): Int {
    var getStateAnswer: Int? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getMaintainCoolfuildShow() }
    return getStateAnswer ?: 0
  }

  /**
   * Same six-getter layout, the last maintenance item.
   */
  override fun getMaintainAcfilterName(): String {
    var getStateAnswer: String? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getMaintainAcfilterName() }
    return getStateAnswer ?: ""
  }

  /**
   * String passthrough.
   */
  override fun getMaintainAcfilterDays(): String {
    var getStateAnswer: String? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getMaintainAcfilterDays() }
    return getStateAnswer ?: ""
  }

  /**
   * String passthrough.
   */
  override fun getMaintainAcfilterExpirationDate(): String {
    var getStateAnswer: String? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getMaintainAcfilterExpirationDate() }
    return getStateAnswer ?: ""
  }

  /**
   * String passthrough.
   */
  override fun getMaintainAcfilterKM(): String {
    var getStateAnswer: String? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getMaintainAcfilterKM() }
    return getStateAnswer ?: ""
  }

  /**
   * Int passthrough.
   */
  override fun getMaintainAcfilterLevelId(): Int {
    var getStateAnswer: Int? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getMaintainAcfilterLevelId() }
    return getStateAnswer ?: 0
  }

  /**
   * Int passthrough.
   */
  override fun getMaintainAcfilterShow(): Int {
    var getStateAnswer: Int? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getMaintainAcfilterShow() }
    return getStateAnswer ?: 0
  }

  /**
   * Typed Any with an empty String fallback. It is not assembled here from the per-item
   * maintenance getters above.
   */
  override fun getMaintInfo(): Any {
    var getStateAnswer: Any? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getMaintInfo() }
    return getStateAnswer ?: ""
  }

  /**
   * String passthrough with an empty fallback.
   */
  override fun getOtaInfo(): String {
    var getStateAnswer: String? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getOtaInfo() }
    return getStateAnswer ?: ""
  }

  /**
   * Int passthrough with a 0 fallback.
   */
  override fun getIsAfootOTA(): Int {
    var getStateAnswer: Int? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getIsAfootOTA() }
    return getStateAnswer ?: 0
  }

  /**
   * Int passthrough.
   */
  override fun getIsOTAEffective(): Int {
    var getStateAnswer: Int? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getIsOTAEffective() }
    return getStateAnswer ?: 0
  }

  /**
   * Int passthrough.
   */
  override fun getWaitUpdateOTA(): Int {
    var getStateAnswer: Int? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getWaitUpdateOTA() }
    return getStateAnswer ?: 0
  }

  /**
   * Int passthrough.
   */
  override fun getNormalUpgrade(): Int {
    var getStateAnswer: Int? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getNormalUpgrade() }
    return getStateAnswer ?: 0
  }

  /**
   * Int passthrough. It is read separately from getUpdateOTAFail, so both could be nonzero at once
   * without any check here.
   */
  override fun getUpdateOTASuccess(): Int {
    var getStateAnswer: Int? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getUpdateOTASuccess() }
    return getStateAnswer ?: 0
  }

  /**
   * Int passthrough with a 0 fallback.
   */
  override fun getUpdateOTAFail(): Int {
    var getStateAnswer: Int? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getUpdateOTAFail() }
    return getStateAnswer ?: 0
  }

  /**
   * The progress value passes through as an Int with no clamping here.
   */
  override fun getUpdateOTAScale(): Int {
    var getStateAnswer: Int? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getUpdateOTAScale() }
    return getStateAnswer ?: 0
  }

  /**
   * String passthrough with an empty fallback.
   */
  override fun getOTACurrentVersion(): String {
    var getStateAnswer: String? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getOTACurrentVersion() }
    return getStateAnswer ?: ""
  }

  /**
   * Read separately from getOTACurrentVersion. No version comparison happens here.
   */
  override fun getOTATargetVersion(): String {
    var getStateAnswer: String? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getOTATargetVersion() }
    return getStateAnswer ?: ""
  }

  /**
   * String passthrough with an empty fallback.
   */
  override fun getOTABaselinePath(): String {
    var getStateAnswer: String? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getOTABaselinePath() }
    return getStateAnswer ?: ""
  }

  /**
   * An Int here, while getAppointmentTime returns a Long, with a 0 fallback.
   */
  override fun getOTAApponumbermentTime(): Int {
    var getStateAnswer: Int? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getOTAApponumbermentTime() }
    return getStateAnswer ?: 0
  }

  /**
   * String passthrough.
   */
  override fun getOTAVersionStr(): String {
    var getStateAnswer: String? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getOTAVersionStr() }
    return getStateAnswer ?: ""
  }

  /**
   * String passthrough with an empty fallback.
   */
  override fun getVehicleDisplayVersion(): String {
    var getStateAnswer: String? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getVehicleDisplayVersion() }
    return getStateAnswer ?: ""
  }

  /**
   * String passthrough.
   */
  override fun getVehicleDisplayTargetVersion(): String {
    var getStateAnswer: String? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getVehicleDisplayTargetVersion() }
    return getStateAnswer ?: ""
  }

  /**
   * Long passthrough with a 0L fallback.
   */
  override fun getSurplusOTATime(): Long {
    var getStateAnswer: Long? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getSurplusOTATime() }
    return getStateAnswer ?: 0L
  }

  /**
   * Long passthrough.
   */
  override fun getRoughReportTime(): Long {
    var getStateAnswer: Long? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getRoughReportTime() }
    return getStateAnswer ?: 0L
  }

  /**
   * Int passthrough with a 0 fallback.
   */
  override fun getSentrySubStatus(): Int {
    var getStateAnswer: Int? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getSentrySubStatus() }
    return getStateAnswer ?: 0
  }

  /**
   * The count is returned as is, and 0 also covers the missing case.
   */
  override fun getSentryHighRiskVideoCount(): Int {
    var getStateAnswer: Int? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getSentryHighRiskVideoCount() }
    return getStateAnswer ?: 0
  }

  /**
   * Int passthrough.
   */
  override fun getSentrySwitchState(): Int {
    var getStateAnswer: Int? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getSentrySwitchState() }
    return getStateAnswer ?: 0
  }

  /**
   * An Int code separate from getVehicleLocation, falling back to 0.
   */
  override fun getPosition(): Int {
    var getStateAnswer: Int? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getPosition() }
    return getStateAnswer ?: 0
  }

  /**
   * Int passthrough with a 0 fallback.
   */
  override fun getVehPowerMode(): Int {
    var getStateAnswer: Int? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getVehPowerMode() }
    return getStateAnswer ?: 0
  }

  /**
   * The Support getters return Int codes, not Booleans. A 0 result may mean either a reported 0 or
   * no delegate.
   */
  override fun getSupportFridge(): Int {
    var getStateAnswer: Int? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getSupportFridge() }
    return getStateAnswer ?: 0
  }

  /**
   * Same steps as getSupportFridge.
   */
  override fun getSupportFrontTrunk(): Int {
    var getStateAnswer: Int? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getSupportFrontTrunk() }
    return getStateAnswer ?: 0
  }

  /**
   * Int passthrough.
   */
  override fun getSupportPlateDisplay(): Int {
    var getStateAnswer: Int? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getSupportPlateDisplay() }
    return getStateAnswer ?: 0
  }

  /**
   * Int passthrough.
   */
  override fun getSupportRotatableSeat(): Int {
    var getStateAnswer: Int? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getSupportRotatableSeat() }
    return getStateAnswer ?: 0
  }

  /**
   * Int passthrough.
   */
  override fun getSupportAutopilot(): Int {
    var getStateAnswer: Int? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getSupportAutopilot() }
    return getStateAnswer ?: 0
  }

  /**
   * Int passthrough with a 0 fallback.
   */
  override fun getPositionIndicatorStatus(): Int {
    var getStateAnswer: Int? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getPositionIndicatorStatus() }
    return getStateAnswer ?: 0
  }

  /**
   * Int passthrough, separate from the other sentry getters.
   */
  override fun getSentrySentinelStatus(): Int {
    var getStateAnswer: Int? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getSentrySentinelStatus() }
    return getStateAnswer ?: 0
  }

  /**
   * Int passthrough.
   */
  override fun getBLESignalStatus(): Int {
    var getStateAnswer: Int? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getBLESignalStatus() }
    return getStateAnswer ?: 0
  }

  /**
   * A Byte getter using 0.toByte() as its fallback, like getAutoUnlockLimitedFlag.
   */
  override fun getBKeyLvngLckCmd(): Byte {
    var getStateAnswer: Byte? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getBKeyLvngLckCmd() }
    return getStateAnswer ?: 0.toByte()
  }

  /**
   * Int passthrough with a 0 fallback.
   */
  override fun getBleAerialStatus(): Int {
    var getStateAnswer: Int? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getBleAerialStatus() }
    return getStateAnswer ?: 0
  }

  /**
   * An Int flag, not a Boolean.
   */
  override fun getBleKeyEnabled(): Int {
    var getStateAnswer: Int? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getBleKeyEnabled() }
    return getStateAnswer ?: 0
  }

  /**
   * Int passthrough.
   */
  override fun getBleParkingDevice(): Int {
    var getStateAnswer: Int? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getBleParkingDevice() }
    return getStateAnswer ?: 0
  }

  /**
   * Int passthrough.
   */
  override fun getCanParking(): Int {
    var getStateAnswer: Int? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getCanParking() }
    return getStateAnswer ?: 0
  }

  /**
   * Int passthrough.
   */
  override fun getCaseCoverStatus(): Int {
    var getStateAnswer: Int? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getCaseCoverStatus() }
    return getStateAnswer ?: 0
  }

  /**
   * Int passthrough with a 0 fallback.
   */
  override fun getConnectionStatus(): Int {
    var getStateAnswer: Int? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getConnectionStatus() }
    return getStateAnswer ?: 0
  }

  /**
   * Int passthrough.
   */
  override fun getDischargeState(): Int {
    var getStateAnswer: Int? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getDischargeState() }
    return getStateAnswer ?: 0
  }

  /**
   * Int passthrough.
   */
  override fun getETCActiveStatus(): Int {
    var getStateAnswer: Int? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getETCActiveStatus() }
    return getStateAnswer ?: 0
  }

  /**
   * Returns the unit code only. The endurance getters above apply no unit themselves.
   */
  override fun getEnduranceUnit(): Int {
    var getStateAnswer: Int? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getEnduranceUnit() }
    return getStateAnswer ?: 0
  }

  /**
   * String passthrough with an empty fallback.
   */
  override fun getFuncAvlblSts(): String {
    var getStateAnswer: String? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getFuncAvlblSts() }
    return getStateAnswer ?: ""
  }

  /**
   * Int passthrough.
   */
  override fun getHoodUnlockErrWrnng(): Int {
    var getStateAnswer: Int? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getHoodUnlockErrWrnng() }
    return getStateAnswer ?: 0
  }

  /**
   * Int passthrough with a 0 fallback.
   */
  override fun getKeyInVehicle(): Int {
    var getStateAnswer: Int? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getKeyInVehicle() }
    return getStateAnswer ?: 0
  }

  /**
   * Returned as a String, with an empty fallback.
   */
  override fun getMSGDCDCFltLvl(): String {
    var getStateAnswer: String? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getMSGDCDCFltLvl() }
    return getStateAnswer ?: ""
  }

  /**
   * The fallback mutableMapOf() is a new empty map on each miss, returned through the read-only
   * Map type. A map from the delegate is returned by reference, and this class does not copy it.
   */
  override fun getNeedParking(): Map<String, Int> {
    var getStateAnswer: Map<String, Int>? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getNeedParking() }
    return getStateAnswer ?: mutableMapOf()
  }

  /**
   * Int passthrough with a 0 fallback.
   */
  override fun getOnboardPluginConnSts(): Int {
    var getStateAnswer: Int? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getOnboardPluginConnSts() }
    return getStateAnswer ?: 0
  }

  /**
   * Int passthrough.
   */
  override fun getOnboardPluginProtocolSts(): Int {
    var getStateAnswer: Int? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getOnboardPluginProtocolSts() }
    return getStateAnswer ?: 0
  }

  /**
   * Int passthrough.
   */
  override fun getOnboardPluginSocketGroundTipSts(): Int {
    var getStateAnswer: Int? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getOnboardPluginSocketGroundTipSts() }
    return getStateAnswer ?: 0
  }

  /**
   * Int passthrough.
   */
  override fun getPosServiceState(): Int {
    var getStateAnswer: Int? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getPosServiceState() }
    return getStateAnswer ?: 0
  }

  /**
   * Int passthrough.
   */
  override fun getPowerBatteryType(): Int {
    var getStateAnswer: Int? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getPowerBatteryType() }
    return getStateAnswer ?: 0
  }

  /**
   * Falls back to "0" instead of the empty String, like getAdasOptions.
   */
  override fun getRemoteCabinRearview(): String {
    var getStateAnswer: String? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getRemoteCabinRearview() }
    return getStateAnswer ?: "0"
  }

  /**
   * Int passthrough with a 0 fallback.
   */
  override fun getRemoteStartStatus(): Int {
    var getStateAnswer: Int? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getRemoteStartStatus() }
    return getStateAnswer ?: 0
  }

  /**
   * String passthrough. It is not checked against getReserveStartTime.
   */
  override fun getReserveFinishTime(): String {
    var getStateAnswer: String? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getReserveFinishTime() }
    return getStateAnswer ?: ""
  }

  /**
   * String passthrough with an empty fallback.
   */
  override fun getReserveStartTime(): String {
    var getStateAnswer: String? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getReserveStartTime() }
    return getStateAnswer ?: ""
  }

  /**
   * Int passthrough.
   */
  override fun getSceneMode(): Int {
    var getStateAnswer: Int? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getSceneMode() }
    return getStateAnswer ?: 0
  }

  /**
   * Int passthrough.
   */
  override fun getShowBMSTempHint(): Int {
    var getStateAnswer: Int? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getShowBMSTempHint() }
    return getStateAnswer ?: 0
  }

  /**
   * Int passthrough.
   */
  override fun getSteeringWheelSwitch(): Int {
    var getStateAnswer: Int? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getSteeringWheelSwitch() }
    return getStateAnswer ?: 0
  }

  /**
   * Int passthrough.
   */
  override fun getTankLockDrvSts(): Int {
    var getStateAnswer: Int? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getTankLockDrvSts() }
    return getStateAnswer ?: 0
  }

  /**
   * Int passthrough.
   */
  override fun getTaskMaster(): Int {
    var getStateAnswer: Int? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getTaskMaster() }
    return getStateAnswer ?: 0
  }

  /**
   * Int passthrough with a 0 fallback.
   */
  override fun getTrailerStatus(): Int {
    var getStateAnswer: Int? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getTrailerStatus() }
    return getStateAnswer ?: 0
  }

  /**
   * Int passthrough.
   */
  override fun getValidKey1Loctn(): Int {
    var getStateAnswer: Int? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getValidKey1Loctn() }
    return getStateAnswer ?: 0
  }

  /**
   * Same steps as getValidKey1Loctn.
   */
  override fun getValidKey2Loctn(): Int {
    var getStateAnswer: Int? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getValidKey2Loctn() }
    return getStateAnswer ?: 0
  }

  /**
   * Float passthrough with a 0.0f fallback.
   */
  override fun getVehicleAngle(): Float {
    var getStateAnswer: Float? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getVehicleAngle() }
    return getStateAnswer ?: 0.0f
  }

  /**
   * Int passthrough.
   */
  override fun getVehicleOGCType(): Int {
    var getStateAnswer: Int? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getVehicleOGCType() }
    return getStateAnswer ?: 0
  }

  /**
   * String passthrough with an empty fallback.
   */
  override fun getVehicleOwnerID(): String {
    var getStateAnswer: String? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getVehicleOwnerID() }
    return getStateAnswer ?: ""
  }

  /**
   * Returned as a single String, with an empty fallback.
   */
  override fun getVehiclePhotoArr(): String {
    var getStateAnswer: String? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getVehiclePhotoArr() }
    return getStateAnswer ?: ""
  }

  /**
   * The plain literal 0 becomes a Long because the expected type is Long, so it equals the 0L used
   * elsewhere.
   */
  override fun getVehiclePhotoTime(): Long {
    var getStateAnswer: Long? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getVehiclePhotoTime() }
    return getStateAnswer ?: 0
  }

  /**
   * Float passthrough with a 0.0f fallback. No unit conversion is done here.
   */
  override fun getVehicleSpd(): Float {
    var getStateAnswer: Float? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getVehicleSpd() }
    return getStateAnswer ?: 0.0f
  }

  /**
   * The only getter with a parameter. The key is passed unchanged to the delegate method of the
   * same name.
   */
  override fun getVehicleStateDelegate(key: String): Map<String, Any> {
    var getStateAnswer: Map<String, Any>? = null
    LXVehicleHelper.instance.executeMethod { getStateAnswer = it.lxVehicleStateDelegate?.getVehicleStateDelegate(key) }
    // A null answer becomes a new empty HashMap. A caller therefore cannot tell a null answer for
    // this key from a missing delegate.
    return getStateAnswer ?: HashMap()
  }
}
