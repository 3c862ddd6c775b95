package com.prilania.encrypt.algorithm;

/** CRC32 rust实现算法
 */
public class CRC32 {
    static {
        // The static initializer loads the native library. The class name matches
        // java.util.zip.CRC32, so imports must pick one.
        System.loadLibrary("algorithm_lib");
    }

    private CRC32() {
    }

    /**
     * Wrapper around the native method. The result is returned as bytes, not a long.
     */
    public static byte[] getCrc32Result(byte[] bytes) {
        return getCrc32ResultRust(bytes);
    }

    /** 使用rust 计算 CRC32 hash结果
     *
     * @param bytes 输入的字节数组
     * @return 返回Rust crc32算法的结果
     */
    public static native byte[] getCrc32ResultRust(byte[] bytes);
}
