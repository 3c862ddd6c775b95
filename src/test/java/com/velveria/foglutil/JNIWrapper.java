/*
 * Run-time stand-in for com.velveria.foglutil.JNIWrapper (its native library libfOpenGLUtils can't load on a
 * JVM: System.loadLibrary throws UnsatisfiedLinkError, which InternalStub's dispatch doesn't catch). Test
 * scope, so the tests and StartApp load it in place of the compiled class. The routines the library keeps
 * hidden don't run here: each answers nothing (null, false) and the init call does nothing; unsigned gateway
 * requests then go out with an empty X-CHJ-Sign.
 */
package com.velveria.foglutil;

public class JNIWrapper {

    public static String o03d09f586d4bc7760a6cd56da94ba228(String input, String key) {
        return null;
    }

    public static String o043d511c04b0137a41feefec7e87e894(String input, String key) {
        return null;
    }

    public static String o0bbe030860f8be08b80a03098c72a9f2(String input, byte[] data) {
        return null;
    }

    public static String o148231fbb4464763098915002b0a623e(String input) {
        return null;
    }

    public static String o2bb7ff23fd9885ebf6cedfe9a10238fb(String input) {
        return null;
    }

    public static byte[] o2e440f41899f0d539ddb47ae2e09d644(String encrypted, String key) {
        return null;
    }

    public static String o46ad9003a393fa336eb98c34f1d89b9b(String input, String key) {
        return null;
    }

    public static String o8eb2ed51ffe831416a1cd71a6edf5fa3() {
        return null;
    }

    public static String o9863c14dd3b5a77892abcb948ab83a92(String input, String key) {
        return null;
    }

    public static String ob1442c25d95552a50643bd0ecd85695b(String input, String key) {
        return null;
    }

    public static boolean obcfdd804a0ec938a1984bfd973089948(String encrypted, String secret, String digest) {
        return false;
    }

    public static String[] obf59c6facd202b526ec3767b039023fe(String encodedToken, String params, String key, String secret) {
        return null;
    }

    public static String ocdac4b8a6d6186312b623232e05c1d03(String encrypted, String input, String secret) {
        return null;
    }

    public static String od0891fc3d4990c1e61a7ccb0fa5dd4ce() {
        return null;
    }

    public static boolean oe1e991556490cf04c0370f36a07ee3d1(String hash, String encrypted, String secret, String timestamp, String idCode) {
        return false;
    }

    public static void of9bac8ee89a7db332db3f55dc801d073(String config) {
    }

    public static boolean b5f9e0a8b7a7994f9ca06c55(byte[] publicKey, byte[] data, byte[] signature, int signAlgorithm) {
        return false;
    }

    public static String cbcc33bb8a7cb2eee983981fa60d(byte[] plaintext) {
        return null;
    }

    public static byte[] e18b1ef201c7173db519c22220d9ac(String cipher) {
        return null;
    }

    public static byte[] bf341fc395abb5845cf0c7cb096b(byte[] ikm, byte[] salt, byte[] info, int outputLength, int hashAlgorithm) {
        return null;
    }

}
