package com.vivo.vivo_car_information.carcard;

/**
 * Stand-in for the vivo car-information SDK (not served): how a car card shows, a normal card or one pending
 * binding.
 */
public enum CardDisplayMode {
    NORMAL,
    PENDING
}
