/*
 * Plain mutable holder for a latitude and longitude pair, both 0.0 until assigned.
 */
package com.qiyukf.unicorn.api;

public class LocationInfo {

    public double latitude;
    public double longitude;
}
