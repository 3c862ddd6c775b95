package com.velveria.oc.m01.ble.lib.java.utils;

public class TraceUtils {

    private TraceUtils() {
    }

    /** The calling thread's stack below this call, one "class.method(file:line)" a line. */
    public static String getFormattedCallStack() {
        StackTraceElement[] stack = Thread.currentThread().getStackTrace();
        StringBuilder sb = new StringBuilder();
        for (int i = 3; i < stack.length; i++) {
            sb.append(stack[i]).append('\n');
        }
        return sb.toString();
    }
}
