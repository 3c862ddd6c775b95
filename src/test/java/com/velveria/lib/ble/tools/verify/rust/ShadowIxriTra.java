package com.velveria.lib.ble.tools.verify.rust;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the native BLE key verification library (ble_verify_lib, which a JVM can't load) in tests
 * that run the key service: with its package instrumented, System.loadLibrary is a no-op and the natives
 * answer as a library that no car has talked to yet (nothing verified, nothing wrapped). The controls the
 * app hands it for the car are kept in order ({@link #SENT_CONTROLS}).
 */
@Implements(IxriTra.class)
public class ShadowIxriTra {
    public static final java.util.List<Byte> SENT_CONTROLS = new java.util.concurrent.CopyOnWriteArrayList<>();

    @Implementation protected void clear() { }
    @Implementation protected void init(byte type) { }
    @Implementation protected boolean onReceiveData(byte[] data) { return false; }
    @Implementation protected boolean requestVerify() { return false; }
    @Implementation protected boolean sendControl(byte ackStatus) { SENT_CONTROLS.add(ackStatus); return false; }
    @Implementation protected byte[] unwrapBusinessData(boolean isSppChannel, byte[] data) { return new byte[0]; }
    @Implementation protected byte[] wrapBusinessData(boolean isSppChannel, byte type, byte[] data) { return new byte[0]; }
}
