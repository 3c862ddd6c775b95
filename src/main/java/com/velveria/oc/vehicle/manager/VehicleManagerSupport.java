/*
 * Declares a final class in the vehicle manager package with no fields or methods of its own.
 */
package com.velveria.oc.vehicle.manager;

public final class VehicleManagerSupport {
}
