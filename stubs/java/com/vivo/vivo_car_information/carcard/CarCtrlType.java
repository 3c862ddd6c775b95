package com.vivo.vivo_car_information.carcard;

/**
 * Stand-in for the vivo car-information SDK (not served): how the phone controls the car nearby, if at all.
 */
public enum CarCtrlType {
    NotSupport
}
