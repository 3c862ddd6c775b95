/*
 * Release build constants: debug off, ENABLED true, version code 72, plus the package name.
 */
package app.reactnative3;

public final class GestureHandlerBuildConfig {
  public static final boolean DEBUG = false;
  public static final boolean ENABLED = true;
  public static final String PACKAGE_NAME = "com.swmansion.gesturehandler";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 72;
}
