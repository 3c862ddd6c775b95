package com.velveria.business.circle;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String LIBRARY_PACKAGE_NAME = "com.velveria.oc.m01.business.circle";
  public static final String BUILD_TYPE = "release";
}
