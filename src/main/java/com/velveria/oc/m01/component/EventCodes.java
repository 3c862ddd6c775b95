/*
 * Groups six integer status constants in the nested StatusCodes class, declared out of numeric
 * order.
 */
package com.velveria.oc.m01.component;

public class EventCodes {

    public static class StatusCodes {
        public static final int STATUS_4 = 4;

        public static final int STATUS_6 = 6;

        public static final int STATUS_9 = 9;

        public static final int STATUS_5 = 5;

        public static final int STATUS_3 = 3;

        public static final int STATUS_8 = 8;
    }
}
