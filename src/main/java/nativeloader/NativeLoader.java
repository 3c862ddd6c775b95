package nativeloader;

import java.io.IOException;

/**
* Provides native library loading.  Must be initialized before used.  See {@link #init} for
* details.
*/
public class NativeLoader {

    /**
     * The delegate to be used when loading libraries.
     */
    private static NativeLibraryDelegate delegate;

    private NativeLoader() {
    }

    /**
     * Returns the library path reported by the delegate.
     */
    public static String getLibraryPath(String libraryName)
            throws IOException {
        NativeLibraryDelegate currentDelegate;
        // Only the read is locked. The delegate call runs after the lock is released.
        synchronized (NativeLoader.class) {
            NativeLibraryDelegate snapshot = delegate;
            if (delegate != null) {
                currentDelegate = snapshot;
            } else {
                throw new IllegalStateException(
                        "NativeLoader has not been initialized.  To use standard native library loading, call NativeLoader.init(new SystemDelegate()).");
            }
        }
        return currentDelegate.getLibraryPath(libraryName);
    }

    public static int getVersion() {
        NativeLibraryDelegate currentDelegate;
        synchronized (NativeLoader.class) {
            currentDelegate = delegate;
            if (currentDelegate == null) {
                throw new IllegalStateException(
                        "NativeLoader has not been initialized.  To use standard native library loading, call NativeLoader.init(new SystemDelegate()).");
            }
        }
        // Called outside the lock, like the other delegate calls.
        return currentDelegate.getVersion();
    }

    /**
     * Initializes NativeLoader with a specific delegate.  This can only be done once per application process and must be done before
     * any libraries are loaded.
     *
     * @param newDelegate the delegate to be used when loading libraries
     */
    public static void init(NativeLibraryDelegate newDelegate) {
        synchronized (NativeLoader.class) {
            // One delegate per process, so a second init throws. A null delegate leaves the loader
            // unset, so init may be called again.
            if (delegate != null) {
                throw new IllegalStateException("Cannot re-initialize NativeLoader.");
            }

            delegate = newDelegate;
            return;
        }
    }

    public static void initIfNotInitialized(NativeLibraryDelegate newDelegate) {
        // The check and init run under one lock, so no other thread can initialize in between.
        synchronized (NativeLoader.class) {
            if (!isInitialized()) {
                init(newDelegate);
            }
        }
    }

    /**
     * Takes the same lock as init, so it sees a delegate set on another thread.
     */
    public static boolean isInitialized() {
        synchronized (NativeLoader.class) {
            return delegate != null;
        }
    }

    /**
     * Loads the given library.
     *
     * @return true if the library has been loaded, false otherwise.
     */
    public static boolean loadLibrary(String libraryName) {
        // Passes flags 0, not NativeLibraryDelegate.DEFAULT_FLAGS.
        return loadLibraryWithFlags(libraryName, 0);
    }

    public static boolean loadLibraryWithFlags(String libraryName, int flags) {
        NativeLibraryDelegate currentDelegate;
        synchronized (NativeLoader.class) {
            NativeLibraryDelegate snapshot = delegate;
            if (delegate != null) {
                currentDelegate = snapshot;
            } else {
                throw new IllegalStateException(
                        "NativeLoader has not been initialized.  To use standard native library loading, call NativeLoader.init(new SystemDelegate()).");
            }
        }
        // Returns whatever the delegate reports; with the system delegate that is always true.
        return currentDelegate.loadLibrary(libraryName, flags);
    }
}
