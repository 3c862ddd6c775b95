/*
 * Static cache that maps a jar path to a ClassLoader. It holds each loader through a weak
 * reference, so cached loaders can still be garbage collected, and set replaces any earlier entry
 * for the same path.
 */
package com.prilania.shield.utils;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class ClassLoaderManager {
    private static final Map<String, WeakReference<ClassLoader>> classLoaderMap = new HashMap<>();

    public ClassLoaderManager() {
    }

    public static ClassLoader get(String jarPath) {
        if (jarPath != null && !"".equals(jarPath)) {
            WeakReference<ClassLoader> reference = classLoaderMap.getOrDefault(jarPath, null);
            // Returns null for an unknown path or for a loader that has already been collected.
            return reference == null ? null : reference.get();
        }
        return null;
    }

    public static void set(String jarPath, ClassLoader classLoader) {
        WeakReference<ClassLoader> reference = new WeakReference<>(classLoader);
        classLoaderMap.put(jarPath, reference);
    }
}
