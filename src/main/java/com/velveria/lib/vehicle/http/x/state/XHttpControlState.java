/*
 * Declares an empty public class with no fields or methods.
 */
package com.velveria.lib.vehicle.http.x.state;

public class XHttpControlState {
}
