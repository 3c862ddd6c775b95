package com.prilania.android.view;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.example.android.view";
  public static final String BUILD_TYPE = "release";
}
