/*
 * Declares a public final class that has no fields or methods.
 */
package com.velveria.oc.m01.ble.tools;

public final class BleToolsPlaceholder {
}
