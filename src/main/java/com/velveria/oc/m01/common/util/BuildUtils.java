package com.velveria.oc.m01.common.util;

import com.velveria.oc.m01.BuildConfig;

/**
 * The build type of this app (BuildConfig.BUILD_TYPE): release, beta or a development build.
 */
public final class BuildUtils {

    private BuildUtils() {
    }

    public static boolean isReleaseBuild() {
        return "release".equals(BuildConfig.BUILD_TYPE);
    }

    /** Same as isReleaseBuild; the name older callers use. */
    public static boolean isRelease() {
        return isReleaseBuild();
    }

    public static boolean isBetaBuild() {
        return "beta".equals(BuildConfig.BUILD_TYPE);
    }
}
