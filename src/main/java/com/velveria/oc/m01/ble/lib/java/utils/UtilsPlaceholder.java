/*
 * Declares an empty final class with no members or behaviour.
 */
package com.velveria.oc.m01.ble.lib.java.utils;

public final class UtilsPlaceholder {}
