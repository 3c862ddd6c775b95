/*
 * Holds shared compile-time constants for a bridge: integer event codes paired with event name
 * strings, request codes, a service UUID string, a log tag and two error codes.
 */
package com.velveria.oc.m01.component;

public class BridgeConstants {
    public static final int eventCodeSend = 563;
    public static final String eventSendName = "event_send";

    public static final String listenerConnectedName = "listener_connected";

    public static final String eventRemovedName = "event_removed";

    /**
     * The five request codes are all distinct, so a result handler can switch on them without
     * overlap.
     */
    public static final int bluetoothRequestCode = 12;
    public static final int bluetoothEnableCode = 11;
    public static final int scanRequestCode = 22;
    public static final int connectRequestCode = 33;
    public static final int disconnectRequestCode = 44;
    /**
     * Kept as text in the standard hyphenated UUID layout, so it must be parsed, for example with
     * UUID.fromString, before use as a java.util.UUID.
     */
    public static final String serviceUuid = "00001101-1231-1000-8000-00805F9B34FB";

    public static final String bluetoothTag = "ExampleBluetooth";

    public static final int eventCodeRemove = 346;
    public static final int eventCodeConnect = 347;
    public static final int eventCodeDisconnect = 348;
    public static final int eventCodeReset = 658;

    public static final int errorCodeTimeout = 999;
    public static final int errorCodeNotFound = 998;
}
