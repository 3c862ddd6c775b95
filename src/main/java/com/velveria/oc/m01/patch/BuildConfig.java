package com.velveria.oc.m01.patch;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.velveria.oc.m01.patch";
  public static final String BUILD_TYPE = "release";
}
