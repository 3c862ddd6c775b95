/*
 * Compile-time constants for a release build with debug off, plus the package name.
 */
package lannotro.config;

public final class LannoTroBuildConfig {
  public static final boolean DEBUG = false;
  public static final String PACKAGE_NAME = "com.facebook.lannotro";
  public static final String BUILD_TYPE = "release";
}
