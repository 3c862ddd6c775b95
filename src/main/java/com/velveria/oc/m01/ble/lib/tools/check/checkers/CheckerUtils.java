/*
 * Empty final class with no fields, methods or constructors declared.
 */
package com.velveria.oc.m01.ble.lib.tools.check.checkers;

public final class CheckerUtils {
}
