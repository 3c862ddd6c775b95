package com.velveria.oc.map.widget;

/**
 * Build constants of this module.
 */
public final class WidgetConfig {
  /**
   * PACKAGE_NAME differs from this class's own Java package, so use it as given.
   */
  public static final String PACKAGE_NAME = "com.velveria.oc.m01.widget";
  public static final String BUILD_TYPE = "release";
  public static final boolean DEBUG = false;
}
