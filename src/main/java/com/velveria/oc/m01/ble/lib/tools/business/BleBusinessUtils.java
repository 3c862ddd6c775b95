/*
 * Final class that declares no members, so it offers nothing to call.
 */
package com.velveria.oc.m01.ble.lib.tools.business;

public final class BleBusinessUtils {
}
