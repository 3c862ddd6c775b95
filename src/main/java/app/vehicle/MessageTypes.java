/*
 * Holds two integer service types and two lowercase channel names, plus thirty-five message type
 * codes kept as ten-digit decimal strings.
 */
package app.vehicle;

public class MessageTypes {
  /**
   * The int service types and the string channel names sit side by side, but nothing here pairs 13
   * with "ble" or 14 with "push"; callers have to do that matching themselves.
   */
  public static final int BLE_SERVICE_TYPE = 13;
  public static final int PUSH_SERVICE_TYPE = 14;

  public static final String CHANNEL_BLE = "ble";
  public static final String CHANNEL_PUSH = "push";

  /**
   * Codes 01 to 34 are the prefix 10010000 followed by the two-digit number in the constant's
   * name, so MSG_TYPE_07 is "1001000007". Because they are strings, compare them with equals
   * rather than ==.
   */
  public static final String MSG_TYPE_01 = "1001000001";
  public static final String MSG_TYPE_02 = "1001000002";
  public static final String MSG_TYPE_03 = "1001000003";
  public static final String MSG_TYPE_04 = "1001000004";
  public static final String MSG_TYPE_05 = "1001000005";
  public static final String MSG_TYPE_06 = "1001000006";
  public static final String MSG_TYPE_07 = "1001000007";
  public static final String MSG_TYPE_08 = "1001000008";
  public static final String MSG_TYPE_09 = "1001000009";
  public static final String MSG_TYPE_10 = "1001000010";
  public static final String MSG_TYPE_11 = "1001000011";
  public static final String MSG_TYPE_12 = "1001000012";
  public static final String MSG_TYPE_13 = "1001000013";
  public static final String MSG_TYPE_14 = "1001000014";
  public static final String MSG_TYPE_15 = "1001000015";
  public static final String MSG_TYPE_16 = "1001000016";
  public static final String MSG_TYPE_17 = "1001000017";
  public static final String MSG_TYPE_18 = "1001000018";
  public static final String MSG_TYPE_19 = "1001000019";
  public static final String MSG_TYPE_20 = "1001000020";
  public static final String MSG_TYPE_21 = "1001000021";
  public static final String MSG_TYPE_22 = "1001000022";
  public static final String MSG_TYPE_23 = "1001000023";
  public static final String MSG_TYPE_24 = "1001000024";
  public static final String MSG_TYPE_25 = "1001000025";
  public static final String MSG_TYPE_26 = "1001000026";
  public static final String MSG_TYPE_27 = "1001000027";
  public static final String MSG_TYPE_28 = "1001000028";
  public static final String MSG_TYPE_29 = "1001000029";
  public static final String MSG_TYPE_30 = "1001000030";
  public static final String MSG_TYPE_31 = "1001000031";
  public static final String MSG_TYPE_32 = "1001000032";
  public static final String MSG_TYPE_33 = "1001000033";
  public static final String MSG_TYPE_34 = "1001000034";
  /**
   * This code breaks the pattern above: its prefix is 10020000 and its suffix is 05, not 35. A
   * check on the 10010000 prefix, or on the suffix matching the name, would miss it.
   */
  public static final String MSG_TYPE_35 = "1002000005";
}
