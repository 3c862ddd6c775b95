/*
 * Declares a final class with no fields or methods.
 */
package com.velveria.oc.m01.business.vehicle.watch;

public final class WatchUtils {
}
