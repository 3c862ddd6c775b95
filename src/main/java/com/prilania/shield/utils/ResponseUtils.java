/*
 * Combines state flags with bitwise OR. jar sets bit 2, so jar(1) is 3, which equals jarSuccess;
 * so and widget work the same way with 4 and 8, giving so(1) = 5 and widget(1) = 9.
 */
package com.prilania.shield.utils;

public class ResponseUtils {

    public static int jar(int state) {
        return state | 2;
    }

    public static int jarSuccess() {
        return 3;
    }

    public static int so(int state) {
        return state | 4;
    }

    public static int soSuccess() {
        return 5;
    }

    public static int widget(int state) {
        return state | 8;
    }

    public static int widgetSuccess() {
        return 9;
    }
}
