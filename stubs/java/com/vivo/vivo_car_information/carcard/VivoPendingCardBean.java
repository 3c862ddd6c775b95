package com.vivo.vivo_car_information.carcard;

/**
 * Stand-in for the vivo car-information SDK (not served): a car card in the PENDING display mode, which carries
 * only the fields of VivoCarCardBase.
 */
public class VivoPendingCardBean extends VivoCarCardBase {
    public VivoPendingCardBean() {
        displayMode = CardDisplayMode.PENDING.toString();
    }
}
