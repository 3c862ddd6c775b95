package com.prilania.encrypt.algorithm;

/**
 * AES加密ECB模式
 */
public class AesEcb {
    static {
        // The static initializer loads the native library before any method here can be called.
        System.loadLibrary("algorithm_lib");
    }

    /**
     * No instances are made; the class is only a holder for static native methods.
     */
    private AesEcb() {
    }

    /**
     * AES-128 加密
     *
     * @param data  明文
     * @param  key  密钥
     * @return 返回加密后的字节数组
     */
    public static native byte[] encrypt128(byte[] data, byte[] key);

    /**
     * AES-128 解密
     *
     * @param data  密文
     * @param key  密钥
     * @return 返回解密后的字节数组
     */
    public static native byte[] decrypt128(byte[] data, byte[] key);
}
