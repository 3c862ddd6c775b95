/*
 * Compile-time constants for this library module's release build and its package name.
 */
package com.velveria.oc.m01.business.unity;

public final class BuildInfo {
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE = "com.velveria.oc.m01.business.unity";
}
