package com.velveria.oc.rn;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.velveria.oc.rn";
  public static final String BUILD_TYPE = "release";
}
