package com.velveria.oc.m01.vehicle;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.velveria.oc.m01.vehicle";
  public static final String BUILD_TYPE = "release";
}
