/*
 * Compile-time constants: the release build type, a package name, and debug turned off.
 */
package loader.config;

public final class SoLoaderConfig {
    public static final String BUILD_TYPE = "release";

    public static final String SOLOADER_PACKAGE = "com.facebook.fresco.soloader";
    public static final boolean DEBUG = false;

}
