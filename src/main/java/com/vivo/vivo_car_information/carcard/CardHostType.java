/*
 * Int constants for card host types, negative and positive; source-only retention leaves no trace
 * at runtime.
 */
package com.vivo.vivo_car_information.carcard;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface CardHostType {
    int PUSH = -1;
    int APP_INIT = -2;
    int HIBOARD = 1;
    int FLIP_EXT = 2;
    int CONNECT_CENTER = 3;
    int WALLET = 4;
    int JOVI = 5;
    int MYCAR = 6;
    int INTENT_SHORTCUT = 7;
}
