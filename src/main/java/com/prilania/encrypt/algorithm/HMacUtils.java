/*
 * Message authentication helpers. One Java method computes an HMAC with the JCA Mac class, using
 * the algorithm named in MAC_NAME, and a native method from algorithm_lib computes a SHA-256 HMAC.
 */
package com.prilania.encrypt.algorithm;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class HMacUtils {
    static {
        System.loadLibrary("algorithm_lib");
    }

    private static final String MAC_NAME = "HmacSHA256";

    private HMacUtils() {
    }

    /**
     * Any failure, such as an unavailable algorithm or a rejected key, is printed and becomes an
     * empty array instead of an exception.
     */
    public static byte[] HMacSHA1Encrypt(byte[] input, byte[] secretBytes) {
        try {
            String algorithm = MAC_NAME;
            SecretKeySpec secretKeySpec = new SecretKeySpec(secretBytes, algorithm);
            Mac mac = Mac.getInstance(algorithm);
            mac.init(secretKeySpec);
            return mac.doFinal(input);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new byte[0];
    }

    /** hmac算法计算
     *
     * @param data 数据
     * @param key 密钥字节
     * @return 返回hash结果
     */
    public static native byte[] sha256Hmac(byte[] data, byte[] key);
}
