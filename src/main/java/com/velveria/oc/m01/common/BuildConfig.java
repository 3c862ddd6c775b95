package com.velveria.oc.m01.common;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String PACKAGE_NAME = "com.velveria.oc.m01.common";
  public static final String BUILD_TYPE = "release";
}
