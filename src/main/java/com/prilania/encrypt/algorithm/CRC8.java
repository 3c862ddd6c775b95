/*
 * Computes a CRC-8 over every byte, most significant bit first, with no reflection and no final
 * XOR; empty input returns 0.
 */
package com.prilania.encrypt.algorithm;

/** CRC-8 校验 (多项式 x^8+x^2+x+1, 初值 0x00), 蓝牙钥匙报文末尾的校验字节 */
public class CRC8 {
    private CRC8() {
    }

    public static byte calcCrc8(byte[] bytes) {
        int crc = 0;
        for (byte b : bytes) {
            crc ^= b & 0xFF;
            for (int i = 0; i < 8; i++) {
                crc = (crc & 0x80) != 0 ? ((crc << 1) ^ 0x07) & 0xFF : (crc << 1) & 0xFF;
            }
        }
        return (byte) crc;
    }
}
