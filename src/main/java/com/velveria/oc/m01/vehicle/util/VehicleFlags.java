/*
 * Declares an empty final class with no members.
 */
package com.velveria.oc.m01.vehicle.util;

public final class VehicleFlags {
}
