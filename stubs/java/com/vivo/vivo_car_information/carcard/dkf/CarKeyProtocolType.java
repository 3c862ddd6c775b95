package com.vivo.vivo_car_information.carcard.dkf;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Stand-in for the vivo car-information SDK (not served): the digital-key protocol of a car: 0 private,
 * 1 ICCOA, 2 CCC, 3 other.
 */
@IntDef({0, 1, 2, 3})
@Retention(RetentionPolicy.SOURCE)
public @interface CarKeyProtocolType {
}
