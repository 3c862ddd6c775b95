/*
 * Declares an empty final class with no fields, methods or behaviour.
 */
package com.velveria.oc.vehicle.manager;

public final class VehicleUtils2 {
}
