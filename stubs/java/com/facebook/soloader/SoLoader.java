package com.facebook.soloader;

import android.content.Context;

import com.facebook.soloader.nativeloader.NativeLoader;
import com.facebook.soloader.nativeloader.NativeLoaderDelegate;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Stand-in for SoLoader (Facebook's native library loader): a JVM host can't load the app's Android
 * .so files (React Native's JNI, Hermes, fbjni). init sets up NativeLoader as SoLoader does, and a
 * load records the library's name and answers loaded; the classes whose native parts the program
 * runs have JVM stand-ins beside this one.
 */
public class SoLoader {
    private static final Set<String> LOADED = Collections.synchronizedSet(new LinkedHashSet<>());
    private static volatile boolean initialized;

    public static void init(Context context, boolean nativeExopackage) {
        init(context, 0);
    }

    public static void init(Context context, int flags) {
        initialized = true;
        NativeLoader.initIfUninitialized(new NativeLoaderDelegate() {
            @Override public boolean loadLibrary(String name, int loadFlags) { return SoLoader.loadLibrary(name, loadFlags); }
            @Override public String getLibraryPath(String name) { return null; }
            @Override public int getSoSourcesVersion() { return 0; }
        });
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static boolean loadLibrary(String shortName) {
        return loadLibrary(shortName, 0);
    }

    public static boolean loadLibrary(String shortName, int loadFlags) {
        return LOADED.add(shortName);
    }

    /** The names of the libraries the program asked for, in order. */
    public static Set<String> getLoadedLibraries() {
        return Collections.unmodifiableSet(LOADED);
    }
}
