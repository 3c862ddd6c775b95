package com.velveria.oc.m01;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.velveria.oc.m01";
  public static final String BUILD_TYPE = "release";
}
