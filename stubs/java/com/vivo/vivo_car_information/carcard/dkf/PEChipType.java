package com.vivo.vivo_car_information.carcard.dkf;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Stand-in for the vivo car-information SDK (not served): the passive-entry chip of a car: 0 none, 1 BLE,
 * 2 UWB.
 */
@IntDef({0, 1, 2})
@Retention(RetentionPolicy.SOURCE)
public @interface PEChipType {
}
