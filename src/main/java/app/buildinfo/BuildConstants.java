/*
 * Compile-time build flags: a release build type with debugging off, plus a package name string.
 */
package app.buildinfo;

public final class BuildConstants {

  public static final String PACKAGE_NAME = "com.facebook.imagepipeline";

  public static final boolean DEBUG = false;
  public static final String BUILD_TYPE = "release";

}
