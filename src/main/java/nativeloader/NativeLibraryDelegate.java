/*
 * Pluggable strategy that NativeLoader forwards to for loading native libraries, reporting their
 * paths and a version number.
 */
package nativeloader;

import java.io.IOException;

/**
 * Delegate for loading native libraries.
 */
public abstract interface NativeLibraryDelegate {

    public static final int DEFAULT_FLAGS = 1;

    String getLibraryPath(String libraryName)
            throws IOException;

    int getVersion();

    boolean loadLibrary(String libraryName, int flags);
}
