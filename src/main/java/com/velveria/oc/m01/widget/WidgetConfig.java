/*
 * Compile-time constants for this module: its package name, a release build type, and debugging
 * switched off.
 */
package com.velveria.oc.m01.widget;

/**
 * Build constants of this module.
 */
public final class WidgetConfig {
  public static final String PACKAGE_NAME = "com.velveria.oc.m01.widget";
  public static final String BUILD_TYPE = "release";
  public static final boolean DEBUG = false;
}
