/*
 * Holds compile-time constants for a release build with debugging turned off, plus its package id.
 */
package com.velveria.oc.business.grayserver;

public final class GrayserverBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.velveria.oc.business.grayserver";
  public static final String BUILD_TYPE = "release";
}
