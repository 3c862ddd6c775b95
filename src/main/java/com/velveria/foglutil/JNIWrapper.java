/*
 * Declares static native entry points implemented in the fOpenGLUtils library. The static
 * initializer loads that library when the class is first initialized, so every call here needs it
 * present. The methods take strings, byte arrays and int selectors, and return strings, byte
 * arrays, booleans or nothing. The Java side holds no state and does no work beyond these
 * declarations.
 */
package com.velveria.foglutil;

// Method names are bound to symbols in the native library and must not change.
public class JNIWrapper {
    static {
        // If the library is missing or cannot be linked, this throws UnsatisfiedLinkError and the
        // class fails to initialize, so no method below can be used.
        System.loadLibrary("fOpenGLUtils");
    }

    /**
     * A synchronized static method locks the JNIWrapper class object, so at most one synchronized
     * method here runs at a time across threads. The methods without that modifier are not held
     * back by that lock.
     */
    public static synchronized native String o03d09f586d4bc7760a6cd56da94ba228(String input, String key);

    public static synchronized native String o043d511c04b0137a41feefec7e87e894(String input, String key);

    public static synchronized native String o0bbe030860f8be08b80a03098c72a9f2(String input, byte[] data);

    public static native String o148231fbb4464763098915002b0a623e(String input);

    public static native String o2bb7ff23fd9885ebf6cedfe9a10238fb(String input);

    public static synchronized native byte[] o2e440f41899f0d539ddb47ae2e09d644(String encrypted, String key);

    public static synchronized native String o46ad9003a393fa336eb98c34f1d89b9b(String input, String key);

    public static native String o8eb2ed51ffe831416a1cd71a6edf5fa3();

    public static synchronized native String o9863c14dd3b5a77892abcb948ab83a92(String input, String key);

    public static synchronized native String ob1442c25d95552a50643bd0ecd85695b(String input, String key);

    public static native boolean obcfdd804a0ec938a1984bfd973089948(String encrypted, String secret, String digest);

    public static synchronized native String[] obf59c6facd202b526ec3767b039023fe(String encodedToken, String params, String key, String secret);

    public static synchronized native String ocdac4b8a6d6186312b623232e05c1d03(String encrypted, String input, String secret);

    public static native String od0891fc3d4990c1e61a7ccb0fa5dd4ce();

    public static synchronized native boolean oe1e991556490cf04c0370f36a07ee3d1(String hash, String encrypted, String secret, String timestamp, String idCode);

    public static native void of9bac8ee89a7db332db3f55dc801d073(String config);

    public static native boolean b5f9e0a8b7a7994f9ca06c55(byte[] publicKey, byte[] data, byte[] signature, int signAlgorithm);

    public static native String cbcc33bb8a7cb2eee983981fa60d(byte[] plaintext);

    public static native byte[] e18b1ef201c7173db519c22220d9ac(String cipher);

    public static native byte[] bf341fc395abb5845cf0c7cb096b(byte[] ikm, byte[] salt, byte[] info, int outputLength, int hashAlgorithm);
}
