/*
 * Values of the shell's location requests (LocationService): what to ask for, the fix, and the
 * coordinate system the fix is given in.
 */
package com.prilania.shell.react.module

/** highAccuracy asks for the precise mode; keepWatching keeps reporting after the first fix. */
data class LocationOptions(val highAccuracy: Boolean, val keepWatching: Boolean)

data class Coordinate(val latitude: Double, val longitude: Double)

enum class MapCoordinateSystem { WGS84, GCJ02 }
