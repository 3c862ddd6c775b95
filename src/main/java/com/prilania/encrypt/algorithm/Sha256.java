/*
 * Exposes a SHA-256 of a string computed by the native algorithm_lib library; getSHA256Str only
 * forwards to the native method.
 */
package com.prilania.encrypt.algorithm;

public class Sha256 {
    static {
        System.loadLibrary("algorithm_lib");
    }

    private Sha256() {
    }

    /**
     * @param str 输入字符串
     * @return 返回sha256结果
     */
    public static native String getSHA256StrRust(String str);

    public static String getSHA256Str(String str) {
        return getSHA256StrRust(str);
    }
}
