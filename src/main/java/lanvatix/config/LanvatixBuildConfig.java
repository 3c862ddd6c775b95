/*
 * Compile-time constants for a release, non-debug build of the library, with ENABLED set to true.
 */
package lanvatix.config;

public final class LanvatixBuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE = "com.facebook.lanvatix";
  public static final String BUILD_TYPE = "release";
  public static final boolean ENABLED = true;
}
