package com.vivo.vivo_car_information.util;

import com.google.gson.Gson;

/**
 * Stand-in for the vivo car-information SDK (not served): the one Gson the car cards are written and read with.
 */
public final class CarKeyMiscUtil {
    private static final Gson GSON = new Gson();

    private CarKeyMiscUtil() {
    }

    public static Gson getGson() {
        return GSON;
    }
}
