package com.vivo.car.networking.sdk.nearby.bean.batterylife;

import androidx.annotation.Keep;

/**
 * Stand-in for the vivo car-networking SDK (not served): one range reading of the car card, a value with its
 * unit ("%" or "km") and an optional description.
 */
@Keep
public final class RangeUnitPair {
    public int value;
    public String unit;
    public String des;

    public RangeUnitPair(int value, String unit) {
        this.value = value;
        this.unit = unit;
    }

    /** The reading as a percentage, or -1 when it is a distance. */
    public float getByPercent() {
        return "%".equals(unit) ? value : -1;
    }

    @Override
    public String toString() {
        return value + unit + (des == null ? "" : " " + des);
    }
}
