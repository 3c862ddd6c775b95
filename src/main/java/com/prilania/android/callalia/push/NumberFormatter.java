package com.prilania.android.callalia.push;

import android.content.Context;

import java.net.NetworkInterface;
import java.util.Collections;

/**
 * Formats the device's hardware numbers for the device report.
 */
public class NumberFormatter {

    /** What Android reports for the MAC address when the real one is hidden from apps. */
    private static final String HIDDEN_MAC = "02:00:00:00:00:00";

    /**
     * The Wi-Fi interface's MAC address as colon-separated upper-case hex, or the placeholder
     * Android reports when the address can't be read.
     */
    public static String getMacAddress(Context context) {
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                byte[] mac = nif.getHardwareAddress();
                if (!"wlan0".equalsIgnoreCase(nif.getName()) || mac == null || mac.length == 0) {
                    continue;
                }
                StringBuilder out = new StringBuilder();
                for (byte b : mac) {
                    out.append(out.length() == 0 ? "" : ":").append(String.format("%02X", b));
                }
                return out.toString();
            }
        } catch (Exception ignored) {
            // no readable interface: the placeholder below
        }
        return HIDDEN_MAC;
    }
}
