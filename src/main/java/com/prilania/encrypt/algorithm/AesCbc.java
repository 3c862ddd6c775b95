package com.prilania.encrypt.algorithm;

/**
 * AES加密CBC模式
 */
public class AesCbc {
    static {
        // Every algorithm class loads the same native library. Loading it again from the same
        // class loader is ignored.
        System.loadLibrary("algorithm_lib");
    }

    /**
     * No instances are made; the methods are static and native.
     */
    private AesCbc() {
    }

    /**
     * AES-128 加密
     *
     * @param data        明文
     * @param secretBytes 密钥
     * @param ivBytes     偏移量
     * @return 返回加密后的字节数组
     */
    public static native byte[] encrypt128(byte[] data, byte[] secretBytes, byte[] ivBytes);

    /**
     * AES-128 解密
     *
     * @param data        密文
     * @param secretBytes 密钥
     * @param ivBytes     偏移量
     * @return 返回解密后的字节数组
     */
    public static native byte[] decrypt128(byte[] data, byte[] secretBytes, byte[] ivBytes);
}
