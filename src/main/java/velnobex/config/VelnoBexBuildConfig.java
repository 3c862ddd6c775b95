/*
 * Compile-time constants for a release build with debug off, plus the package name.
 */
package velnobex.config;

public final class VelnoBexBuildConfig {
  public static final boolean DEBUG = false;
  public static final String PACKAGE_NAME = "com.velveria.velnobex";
  public static final String BUILD_TYPE = "release";
}
