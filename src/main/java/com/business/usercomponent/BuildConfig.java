package com.business.usercomponent;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.business.usercomponent";
    public static final String BUILD_TYPE = "release";
}
