package com.facebook.jni;

/**
 * Stand-in for fbjni's HybridData (the Java half of a C++ object): no C++ side exists on a JVM host,
 * so the object only records whether it has been reset.
 */
public class HybridData {
    private volatile boolean valid = true;

    public synchronized void resetNative() {
        valid = false;
    }

    public boolean isValid() {
        return valid;
    }
}
