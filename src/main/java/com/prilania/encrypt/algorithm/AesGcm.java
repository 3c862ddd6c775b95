package com.prilania.encrypt.algorithm;

/**
 * AES加密GCM模式
 */
public class AesGcm {

    static {
        // The static initializer loads the native library before any method here can be called.
        System.loadLibrary("algorithm_lib");
    }

    /**
     * No instances are made; the class is only a holder for static native methods.
     */
    private AesGcm() {
    }

    /**
     * AES-128 加密
     *
     * @param plaintext   明文
     * @param secretBytes 密钥
     * @return 返回加密结果
     */
    public static native byte[][] encrypt128(byte[] plaintext, byte[] secretBytes);

    /**
     * AES-128 加密，使用指定的nonce
     *
     * @param data        明文
     * @param secretBytes 密钥
     * @param nonce       偏移量
     * @return 返回加密后的字节数组
     */
    public static native byte[] encrypt128CustomNonce(byte[] data, byte[] secretBytes, byte[] nonce);

    /**
     * AES-128 解密
     *
     * @param input       密文
     * @param secretBytes 密钥
     * @param nonce       偏移量
     * @return 返回解密后的字节数组
     */
    public static native byte[] decrypt128(byte[] input, byte[] secretBytes, byte[] nonce);
}
