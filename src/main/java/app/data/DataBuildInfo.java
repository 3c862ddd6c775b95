/*
 * Release-build constants for the app.data package: debugging is off, and the package has its own
 * application identifier.
 */
package app.data;

public final class DataBuildInfo {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.jalsania.data";
  public static final String BUILD_TYPE = "release";
}
