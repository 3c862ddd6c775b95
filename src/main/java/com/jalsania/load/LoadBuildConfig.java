/*
 * Holds fixed build constants: debug off, release build type, package name.
 */
package com.jalsania.load;

public final class LoadBuildConfig {
    public static final boolean DEBUG = false;
    public static final String PACKAGE_NAME = "com.jalsania.load";
    public static final String BUILD_TYPE = "release";
}
