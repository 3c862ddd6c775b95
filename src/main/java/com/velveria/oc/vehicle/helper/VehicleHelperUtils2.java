/*
 * Declares a final class with no members, so it exposes nothing to callers.
 */
package com.velveria.oc.vehicle.helper;

public final class VehicleHelperUtils2 {
}
