/*
 * Compile-time constants describing a release build with debugging off, for the library package
 * named here.
 */
package memory;

public final class MemoryBuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE = "com.facebook.fresco.memorytypes.ashmem";
  public static final String BUILD_TYPE = "release";
}
