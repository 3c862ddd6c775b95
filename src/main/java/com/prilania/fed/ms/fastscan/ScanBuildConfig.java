/*
 * Fixed build constants for the scan package: a package name, a build type and a debug flag.
 */
package com.prilania.fed.ms.fastscan;

public final class ScanBuildConfig {

    public static final String PACKAGE_NAME = "com.prilania.fed.ms.fastscan";
    public static final String BUILD_TYPE = "debug";
    public static final boolean isDebug = true;
}
