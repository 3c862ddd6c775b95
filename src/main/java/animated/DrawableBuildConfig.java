/*
 * Compile-time constants describing a release build with debugging off, for the library package
 * named here.
 */
package animated;

public final class DrawableBuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE = "com.facebook.animated.drawable";
  public static final String BUILD_TYPE = "release";
}
