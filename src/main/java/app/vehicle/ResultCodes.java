/*
 * Integer result codes: zero for success, eight distinct vehicle event identifiers, two flag
 * values and a retry limit.
 */
package app.vehicle;

public class ResultCodes {
  public static final int RESULT_OK = 0;

  public static final int EVENT_VEHICLE_STATUS = 240312;
  public static final int EVENT_OTA_STATE = 240328;
  public static final int EVENT_ALARM_STATE = 240245;
  public static final int EVENT_TRIP_STATE = 240238;
  public static final int EVENT_WINDOW_STATE = 240273;
  public static final int EVENT_CHARGE_STATE = 240003;
  public static final int EVENT_ENGINE_STATE = 240274;
  public static final int EVENT_LOCK_STATE = 240269;

  /**
   * FLAG_ENABLED and FLAG_ON both equal 1, so a switch statement cannot use both as case labels.
   */
  public static final int FLAG_ENABLED = 1;
  public static final int FLAG_ON = 1;
  public static final int MAX_RETRY = 400;
}
