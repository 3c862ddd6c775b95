/*
 * Release build constants for the library, with debugging off, an empty flavor and version code 2.
 * Java inlines these constant values wherever they are read.
 */
package multiselect.config;

public final class MultiSelectBuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE = "com.darsh.multipleimageselect";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 2;
  public static final String VERSION_NAME = "1.0.5";
}
