/*
 * Declares an empty public final class; it holds no declared members.
 */
package com.velveria.oc.m01.ble.tools;

public final class BleToolsReserved {
}
