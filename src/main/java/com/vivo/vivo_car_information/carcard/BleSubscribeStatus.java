/*
 * Lists the three values allowed for a card's BLE subscription status.
 */
package com.vivo.vivo_car_information.carcard;

public @interface BleSubscribeStatus {
    int NO_SUPPORTED = 0;
    int NO_SUBSCRIBED = 1;
    int SUBSCRIBED = 2;
}
