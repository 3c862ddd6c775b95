/*
 * Final class with an empty body, so it carries no state.
 */
package com.velveria.oc.m01.ble;

public final class BleSessionHolder {
}
