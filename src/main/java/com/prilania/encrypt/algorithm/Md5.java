package com.prilania.encrypt.algorithm;

/**
 * MD5签名算法
 */
public class Md5 {
    static {
        // The static initializer loads the native library before compute or md5Base64 can be
        // called.
        System.loadLibrary("algorithm_lib");
    }

    /**
     * No instances are made; the class is only a holder for static native methods.
     */
    private Md5() {
    }

    /** 对数据计算MD5
     *
     * @param data 输入的字节数据
     * @return 返回MD5结果字节
     */
    public static native byte[] compute(byte[] data);

    /** 对数据计算MD5后进行base64编码
     *
     * @param data 输入的字符串
     * @return 返回base64编码后的MD5结果字符串
     */
    public static native String md5Base64(String data);
}
