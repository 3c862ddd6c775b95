/*
 * Declares a final class with no declared members; only the implicit public constructor exists.
 */
package com.velveria.oc.m01.business.vehicle.service;

public final class VehicleServiceConstants {
}
