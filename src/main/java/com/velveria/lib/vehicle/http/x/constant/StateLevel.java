/*
 * Holds two int level codes, 0 and 1, and a 3000 ms timeout.
 */
package com.velveria.lib.vehicle.http.x.constant;

public class StateLevel {
    public static final int CONTROL = 0;
    public static final int INFO = 1;
    public static final long TIME_OUT = 3000; //3s

    private StateLevel() {

    }
}
