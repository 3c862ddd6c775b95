/*
 * Fixed build constants for the vendor library: package name, release type and debugging off.
 */
package vendor2;

public final class VendorBuildConfig {
    public static final String VENDOR_PACKAGE = "com.example.oc.m01.vendor";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
}
