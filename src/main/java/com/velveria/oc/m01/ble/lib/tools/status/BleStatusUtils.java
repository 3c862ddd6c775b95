package com.velveria.oc.m01.ble.lib.tools.status;

/**
 * Holds no members; final, so it cannot be subclassed.
 */
public final class BleStatusUtils {
}
