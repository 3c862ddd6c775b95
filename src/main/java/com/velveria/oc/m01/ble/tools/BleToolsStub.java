/*
 * Declares a public final class with no fields, methods or constructors.
 */
package com.velveria.oc.m01.ble.tools;

public final class BleToolsStub {
}
