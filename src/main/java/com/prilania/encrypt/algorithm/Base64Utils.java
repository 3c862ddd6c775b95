package com.prilania.encrypt.algorithm;

/** Base64加解密Rust实现
 */
public class Base64Utils {
    static {
        // The static initializer loads the native library before any method here can be called.
        System.loadLibrary("algorithm_lib");
    }

    private Base64Utils() {
    }

    /**
     * Base64编码
     *
     * @param data 字节内容
     * @return Base64编码字节
     */
    public static byte[] encode(byte[] data) {
        // Delegates to the native encoder. The result is the encoded text as bytes, not a String.
        return encodeRust(data);
    }

    /**
     * Base64解码
     *
     * @param base64Data Base64编码字符
     * @return 字节
     */
    public static byte[] decode(String base64Data) {
        // Takes a String, unlike encode, which takes and returns bytes.
        return decodeRust(base64Data);
    }

    public static native byte[] encodeRust(byte[] data);

    public static native byte[] decodeRust(String base64Data);
}
