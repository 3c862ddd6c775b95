// Stand-in for the app packer's dispatcher (com.security.inner.apk0000, not served): the packer moved
// these method bodies into its native library, which a JVM can't load, and they stay hidden. Each call
// names its routine by number; off the device none runs: v does nothing, z answers false, l answers null.
package com.security.inner.apk0000;

public final class x_2 {
    private x_2() {
    }

    public static void v(int routine, Object... args) {
    }

    public static boolean z(int routine, Object... args) {
        return false;
    }

    public static Object l(int routine, Object... args) {
        return null;
    }
}
