/*
 * Declares an empty helper class with no fields or methods.
 */
package com.velveria.lib.vehicle.http.x.helper;

public class ControlHelper {}
