/*
 * Delegate that loads through System.loadLibrary, ignoring the flags, and reports version 0 and a
 * null path.
 */
package nativeloader;

public class SystemNativeLibraryDelegate
        implements NativeLibraryDelegate {
    @Override
    public boolean loadLibrary(String libraryName, int flags) {
        // Returns true whenever System.loadLibrary returns; a failure surfaces as the error that
        // call throws, not as false.
        System.loadLibrary(libraryName);
        return true;
    }

    @Override
    public int getVersion() {
        return 0;
    }

    @Override
    public String getLibraryPath(String libraryName) {
        return null;
    }
}
