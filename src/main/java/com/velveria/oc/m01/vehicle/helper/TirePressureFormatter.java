package com.velveria.oc.m01.vehicle.helper;

import java.util.Locale;

/**
 * A tire pressure as the tire panels show it: decimals 0 for kPa (whole numbers), 1 for bar and psi; a pressure
 * the car couldn't measure (empty, not a number, or the signals' no-value Integer.MIN_VALUE) shows as "- -".
 */
public class TirePressureFormatter {

    private TirePressureFormatter() {
    }

    public static String format(String pressure, int decimals) {
        double value;
        try {
            value = Double.parseDouble(pressure);
        } catch (NullPointerException | NumberFormatException e) {
            return "- -";
        }
        if (value == Integer.MIN_VALUE || Double.isNaN(value) || Double.isInfinite(value)) {
            return "- -";
        }
        return String.format(Locale.US, "%." + decimals + "f", value);
    }
}
