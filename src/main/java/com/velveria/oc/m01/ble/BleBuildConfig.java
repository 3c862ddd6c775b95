/*
 * Compile-time constants marking a release build, debugging off, and package name.
 */
package com.velveria.oc.m01.ble;

public final class BleBuildConfig {
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String PACKAGE_NAME = "com.velveria.oc.m01.ble";
}
