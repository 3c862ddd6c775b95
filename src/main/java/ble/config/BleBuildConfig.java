/*
 * Fixed build constants for the BLE library: package name, release type and debugging off.
 */
package ble.config;

public final class BleBuildConfig {
    public static final String LIBRARY_PACKAGE = "com.example.lib.ble.verify";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
}
