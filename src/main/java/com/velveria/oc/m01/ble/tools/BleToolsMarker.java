/*
 * Declares an empty public final class with no declared members.
 */
package com.velveria.oc.m01.ble.tools;

public final class BleToolsMarker {
}
