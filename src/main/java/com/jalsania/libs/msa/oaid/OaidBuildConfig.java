/*
 * Holds fixed build constants: debug off, release build type, package name.
 */
package com.jalsania.libs.msa.oaid;

public final class OaidBuildConfig {
    public static final boolean DEBUG = false;
    public static final String PACKAGE_NAME = "com.jalsania.libs.msa.oaid";
    public static final String BUILD_TYPE = "release";
}
