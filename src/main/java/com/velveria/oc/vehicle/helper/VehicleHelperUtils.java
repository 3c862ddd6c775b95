/*
 * Final class with no fields and no methods.
 */
package com.velveria.oc.vehicle.helper;

public final class VehicleHelperUtils {
}
