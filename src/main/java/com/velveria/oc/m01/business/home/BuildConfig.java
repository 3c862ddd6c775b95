package com.velveria.oc.m01.business.home;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.velveria.oc.m01.business.home";
  public static final String BUILD_TYPE = "release";
}
