/*
 * Groups vehicle event names as string constants under a nested Events class, with no logic.
 */
package com.velveria.oc.m01.vendor.color;

public class VehicleEventNames {

    /**
     * All vehicle events
     */
    public static class Events {

        /**
         * Values are lowercase snake_case, and most come in matching pairs, such as open/close and
         * locked/unlocked.
         */
        public static final String acTempOpen = "ac_temp_open";

        public static final String acTempClose = "ac_temp_close";

        public static final String activateCar = "activate_car";

        public static final String windowOpen = "window_open";

        public static final String windowClose = "window_close";

        public static final String carLocked = "car_locked";

        public static final String carUnlocked = "car_unlocked";
    }


}
