package com.jalsania.libs.msa.oaid;

/**
 * Checker to check support oaid or not; always reports support
 *
 */
public class SupportChecker {

    private SupportChecker() {}

    public static boolean isSupported() {
        return true;
    }

}
