/*
 * Fixed package name and build flags marking a release build with debugging off.
 */
package app.config;

public final class AppConstants {

    public static final String PACKAGE_NAME = "com.example.mall";

    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
}
