package com.prilania.encrypt.algorithm;

/**
 * The same pem argument serves both encrypt and decrypt; its key format is read by the native
 * side.
 */
public class RsaUtils {
    static {
        // The static initializer loads the native library before any RSA method can be called.
        System.loadLibrary("algorithm_lib");
    }

    private RsaUtils() {
    }

    /** 对数据使用RSA加密
     *
     * @param data 输入字节的内容
     * @param pem 密钥内容字节
     * @return 返回RSA加密输出字节
     */
    public static native byte[] encrypt(byte[] data, byte[] pem);

    /**
     * 对密文使用Rsa解密
     *
     * @param data 输入字节的内容
     * @param pem 密钥内容字节
     * @return 返回RSA解密输出字节
     */
    public static native byte[] decrypt(byte[] data, byte[] pem);

    /** 获取公钥模数
     *
     * @param key 公钥内容字节
     * @return 返回公钥模数
     */
    public static native byte[] getPubKeyModule(byte[] key);
}
