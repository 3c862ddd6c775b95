/*
 * Compile-time settings for a release build: debugging is off, the build type is release, and an
 * application identifier string is set.
 */
package app.config8;

public final class AppBuildInfo {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "chj_kuwo.com.chj_community_android";
  public static final String BUILD_TYPE = "release";
}
