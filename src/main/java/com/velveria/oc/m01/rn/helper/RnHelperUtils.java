/*
 * A final class with no members; it cannot be subclassed.
 */
package com.velveria.oc.m01.rn.helper;

public final class RnHelperUtils {
}
