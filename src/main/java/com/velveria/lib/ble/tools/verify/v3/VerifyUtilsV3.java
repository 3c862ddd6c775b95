/*
 * Static helpers for a BLE verification exchange. They build outgoing frames, stitch and decrypt
 * incoming packets, derive a session master key, and check CRC8, CRC32, HMAC and VIN fields in
 * decrypted replies. Outgoing frames from getControlContent, getBtKeyForHMac and appendWrapData
 * share one layout: a length field, then a leading byte and the payload, then a CRC8 taken over
 * the leading byte and payload only. getAllData uses checkHead and splitSepubBytes to reassemble
 * incoming fragments. getRandomA, getRandomB and generateMasterKey derive a key, while
 * checkHashMacValid and checkBleServerVin read shared state from the BleStatusData and
 * BleBusinessData singletons.
 */
package com.velveria.lib.ble.tools.verify.v3;

import android.text.TextUtils;

import com.velveria.lib.ble.java.utils.AesUtils;
import com.velveria.lib.ble.java.utils.ByteArrayUtils;
import com.velveria.lib.ble.java.utils.HexStringUtils;
import com.velveria.lib.ble.java.utils.Md5Utils;
import com.velveria.lib.ble.model.BleSecretKey;
import com.velveria.oc.m01.ble.lib.tools.business.BleBusinessData;
import com.velveria.oc.m01.ble.lib.tools.log.Disk;
import com.velveria.lib.ble.tools.status.BleStatusData;
import com.prilania.encrypt.algorithm.Base64Utils;
import com.prilania.encrypt.algorithm.CRC32;
import com.prilania.encrypt.algorithm.CRC8;
import com.prilania.encrypt.algorithm.HMacUtils;

import logging.Logger2;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Random;

public class VerifyUtilsV3 {
    /**
     * Format for the catch blocks below, filled with the exception's cause and message.
     */
    static String crashMsg = "onCrash() === cause = %s ==== msg = %s";
    private static final String TAG = "VerifyUtilsV3";
    /**
     * Shared SecureRandom, used only by getRandomA to draw hex digits.
     */
    static Random random = new SecureRandom();

    /**
     * Private constructor, because every member is static and the class is never instantiated.
     */
    private VerifyUtilsV3() {
    }

    /**
     * 拼接收到的分包数据，第一包去除包头
     *
     * @param data
     * @param sepubByte
     * @param length
     * @return
     */
    public static byte[] getAllData(byte[] data, byte[] sepubByte, int length) {
        // A null fragment leaves the accumulated buffer untouched and returns it as it is.
        if (data == null) {
            Logger2.warn(TAG, "getAllData() receive null data");
            return sepubByte;
        }
        Logger2.debug(TAG, "getAllData() data = " + HexStringUtils.bytesToHex(data));
        String s = HexStringUtils.bytesToString(data, false);
        
        boolean y = false;
        // checkHead on the string form of the fragment decides whether this fragment starts a new
        // packet.
        if (checkHead(s)) {
            y = true;
        }

        Logger2.debug(TAG, "getAllData() :" + (y ? "" : "非第一包数据"));
        Logger2.debug(TAG, "getAllData() s:" + s);
        
        // 如果是第一包
        if (y) {
            // A first fragment discards any earlier accumulation and restarts the buffer with this
            // fragment minus its five header bytes.
            sepubByte = splitSepubBytes(data);
            
        } else {
            
            // 如果第二包到了
            if (sepubByte != null && sepubByte.length >= length) {
                // 完整包已收到，不处理
            } else {
                sepubByte = ByteArrayUtils.concat(sepubByte, data);
            }
        }

        Logger2.debug(TAG, "getAllData() target = " + HexStringUtils.bytesToHexString(sepubByte));
        Logger2.debug(TAG, "getAllData() target.length = " + sepubByte.length + "------- length = " + length);
        return sepubByte;
    }

    /**
     * 获取响应的数据
     *
     * @param data
     * @param masterKey
     * @return 解密出来的数据
     */
    public static byte[] getCommandResponse(byte[] data, byte[] masterKey) {
        // Null input yields an empty array, but a failed decryption is only printed and returns
        // null, so callers must handle both results.
        if (data == null) {
            return new byte[0];
        }
        byte[] decrypt = null;
        try {
            decrypt = AesUtils.decrypt(data, masterKey);
            Logger2.record(TAG, "getCommandResponse -----> decrypt:" + HexStringUtils.bytesToHex(decrypt), Disk.getSingleton());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return decrypt;
    }


    /**
     *
     * @param needControlbyte 需要的控制指令
     * @return 操作对应的byte数组
     */
    public static byte[] getControlBytes(int needControlbyte) {
        byte[] data = null;
        // Codes 1 through 16 each select a fixed array. Any other code leaves data null, so
        // unknown codes return null.
        switch (needControlbyte) {
            case 1:
                data = new byte[]{};
                break;
            case 2:
                data = new byte[]{};
                break;
            case 3:
                data = new byte[]{};
                break;
            case 4:
                data = new byte[]{};
                break;
            case 5:
                data = new byte[]{};
                break;
            case 6:
                data = new byte[]{};
                break;
            case 7:
                data = new byte[]{};
                break;
            case 8:
                data = new byte[]{};
                break;
            case 9:
                data = new byte[]{};
                break;
            case 10:
                data = new byte[]{};
                break;
            case 11:
                data = new byte[]{};
                break;
            case 12:
                data = new byte[]{};
                break;
            case 13:
                data = new byte[]{};
                break;
            case 14:
                data = new byte[]{};
                break;
            case 15:
                data = new byte[]{};
                break;
            case 16:
                data = new byte[]{};
                break;
            default:
                break;
        }
        return data;
    }

    /**
     * 获取操作指令
     *
     * @param b
     * @param masterKey
     * @return
     */
    public static byte[] getControlContent(byte[] b, byte[] masterKey) {
        // The key is logged by length only, never by content.
        if (masterKey != null) {
            Logger2.info(TAG, "getControlContent -----> masterKey:" + masterKey.length);
        }
        try {
            // If encryption throws, the exception is only printed and b keeps its input value for
            // the rest of the frame.
            b = AesUtils.encrypt(b, masterKey);
        } catch (Exception e) {
            e.printStackTrace();
        }
        //测试代码
        try {
            // The round-trip decryption only logs the decrypted length and does not change the
            // frame.
            byte[] bytes = AesUtils.decrypt(b, masterKey);
            if (bytes != null) {
                Logger2.info(TAG, "getControlContent -----> decrypt:" + bytes.length);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        byte[] hmac = new byte[0];
        try {
            // The MAC is computed over the ciphertext, not the plaintext. If it throws, hmac stays
            // empty and the frame carries no MAC bytes.
            hmac = HMacUtils.HMacSHA1Encrypt(b, masterKey);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // MAC
        Logger2.info(TAG, "getControlContent -----> hMacData = " + HexStringUtils.bytesToHex(hmac));
        b = ByteArrayUtils.concat(b, hmac);
        // The body is now the leading byte 0x10, then the ciphertext, then the MAC.
        b = ByteArrayUtils.concat(new byte[]{0x10}, b);
        Logger2.info(TAG, "getControlContent -----> bytes:" + HexStringUtils.bytesToHex(b));
        //CRC
        byte crc = CRC8.calcCrc8(b);
        String s = "";
        //数据长度,长度需要补0到4位
        s += ByteArrayUtils.intToHex(b.length);
        Logger2.info(TAG, "getControlContent -----> hex:" + s);
        b = ByteArrayUtils.concat(HexStringUtils.hexToBytes(s), b);
        Logger2.logToDisk(TAG, "control content:" + HexStringUtils.bytesToHex(b), Disk.getSingleton());
        // The final frame is length field, then body, then a single CRC8 byte.
        return ByteArrayUtils.concat(b, new byte[]{crc});
    }


    /**
     * 解密返回数据，获取验证结果
     *
     * @param content
     * @param masterKey
     * @return
     */
    public static byte getAuthResult(byte[] content, byte[] masterKey) {
        byte[] decryptAES = null;
        try {
            // On failure decryptAES stays null, and the guard below turns that into 0.
            decryptAES = AesUtils.decrypt(content, masterKey);
        } catch (Exception e) {
            Logger2.fatal(TAG, "getNormalVerifyMasterKey() 解密masterKey失败", Disk.getSingleton());
            e.printStackTrace();
            Logger2.error(TAG, String.format(crashMsg, e.getCause(), e.getMessage()), Disk.getSingleton());
        }

        // Null, empty and single-byte plaintexts all report 0. Otherwise the first decrypted byte
        // is the result, so a plaintext starting 0x01 returns 1.
        if (decryptAES == null || decryptAES.length <= 1) {
            return 0;
        }
        return decryptAES[0];
    }


    /**
     * 获取BTKEY字符串+签名 用来进行hmac
     *
     * @param masterKey
     * @return
     */
    public static byte[] getBtKeyForHMac(byte[] masterKey) {
        // Without a master key nothing can be encrypted, so an empty array is returned instead of
        // a frame.
        if (masterKey == null) {
            Logger2.warn(TAG, "getBtKeyForHMac -----> masterKey == null");
            return new byte[0];
        }
        // The key material is the Base64-decoded key followed by its Base64-decoded signature.
        byte[] btKey = ByteArrayUtils.concat(Base64Utils.decode(BleSecretKey.sBtKey), Base64Utils.decode(BleSecretKey.sBtKeySign));
        Logger2.debug(TAG, "getBtKeyForHMac -----> 内容加密前：" + (btKey == null ? 0 : btKey.length));
        try {
            // If encryption throws, the error is logged and btKey keeps its unencrypted
            // concatenation.
            btKey = AesUtils.encrypt(btKey, masterKey);
        } catch (Exception e) {
            e.printStackTrace();
            Logger2.error(TAG, String.format(crashMsg, e.getCause(), e.getMessage()), Disk.getSingleton());
        }
        Logger2.debug(TAG, "" + HexStringUtils.bytesToHexString(btKey));
        //先加上0x42
        btKey = ByteArrayUtils.concat(new byte[]{0x42}, btKey);
        Logger2.debug(TAG, "" + HexStringUtils.bytesToHexString(btKey));
        // As in the other builders, the CRC8 covers the 0x42 byte and the ciphertext but not the
        // length field.
        byte crc = CRC8.calcCrc8(btKey);
        //数据长度,长度需要补0到4位
        String length = ByteArrayUtils.intToHex(btKey.length);

        btKey = ByteArrayUtils.concat(HexStringUtils.hexToBytes(length), btKey);
        Logger2.debug(TAG, "getBtKeyForHMac -----> 拼接长度：" + HexStringUtils.bytesToHexString(btKey));
        //CRC
        btKey = ByteArrayUtils.concat(btKey, new byte[]{crc});
        Logger2.debug(TAG, "getBtKeyForHMac -----> 拼接crc：" + HexStringUtils.bytesToHexString(btKey));

        String bytesToHexString = "";
        bytesToHexString += HexStringUtils.bytesToHexString(btKey);
        Logger2.info(TAG, "getBtKeyForHMac -----> 拼接包头：" + bytesToHexString);
        // The returned array is parsed back from the hex string that was just logged, not returned
        // directly.
        return HexStringUtils.hexToBytes(bytesToHexString);
    }

    /**
     * 封装数据包：长度 + 命令 + 数据 + CRC
     *
     * @param cmd
     * @param data
     * @return
     */
    public static byte[] appendWrapData(byte cmd, byte[] data) {
        // data must be non-null, because data.length is read below.
        Logger2.debug(TAG, "appendWrapData -----> data:" + HexStringUtils.bytesToHexString(data));
        byte[] concat = ByteArrayUtils.concat(new byte[]{cmd}, data);
        byte crc = CRC8.calcCrc8(concat);
        //数据长度,长度需要补0到4位
        String length = "";
        // The length field is data.length + 1, which counts the command byte. A command with 3
        // data bytes gets length 4, followed by those 4 bytes and then the CRC.
        length += HexStringUtils.bytesToHexString(ByteArrayUtils.concat(HexStringUtils.hexToBytes(ByteArrayUtils.intToHex(data.length + 1)), concat));
        byte[] content = ByteArrayUtils.concat(HexStringUtils.hexToBytes(length), new byte[]{crc});
        Logger2.debug(TAG, "appendHeartbeat -----> content:" + HexStringUtils.bytesToHexString(content));
        return content;
    }

    /**
     * 获取随机Ａ
     *
     * @return
     */
    public static byte[] getRandomA() {
        try {
            StringBuilder builder = new StringBuilder();
            // Thirty-two hex characters are built, and each digit is drawn from 0 through 7 by
            // nextInt(8).
            for (int i = 0; i < 32; i++) {
                builder.append(Integer.toHexString(random.nextInt(8)));
            }
            HexStringUtils.hexToBytes(builder.toString());
            String upperRandom = builder.toString().toUpperCase();
            Logger2.debug(TAG, "getRandomA() upperRandom = :" + upperRandom);
            // The bytes are parsed from the upper-cased hex string. Any exception is logged and
            // gives an empty array.
            return HexStringUtils.hexToBytes(upperRandom);
        } catch (Exception e) {
            e.printStackTrace();
            Logger2.error(TAG, String.format(crashMsg, e.getCause(), e.getMessage()), Disk.getSingleton());
            return new byte[0];
        }
    }

    /**
     * 获取随机Ｂ
     *
     * @param randomA
     * @return
     */
    public static byte[] getRandomB(byte[] randomA) {
        // randomA must be non-null.
        byte[] bytes = new byte[16];
        // The last 16 bytes of randomA are copied, so a 32-byte input yields bytes 16 to 31.
        // Shorter inputs give sixteen zero bytes.
        if (randomA.length >= 16) {
            // 随机字段取后16个字节
            System.arraycopy(randomA, randomA.length - 16, bytes, 0, 16);
        }
        return bytes;
    }


    /**
     * randomA, randomB 拼接后进行MD5，转为byte[]
     *
     * @param randomA
     * @param randomB
     * @return
     */
    public static byte[] generateMasterKey(byte[] randomA, byte[] randomB) {
        String msg = null;
        // randomA comes first and randomB second, so swapping the arguments changes the key.
        byte[] bytes = ByteArrayUtils.concat(randomA, randomB);
        if (bytes == null || bytes.length <= 0) {
            return new byte[0];
        }
        try {
            Logger2.info(TAG, "generateMasterKey() randomA = " + HexStringUtils.bytesToHex(randomA));
            Logger2.info(TAG, "generateMasterKey() randomB = " + HexStringUtils.bytesToHex(randomB));
            // The bytes are decoded as US-ASCII text before hashing, so any byte of 0x80 or above
            // becomes the replacement character and no longer contributes its own value.
            msg = Md5Utils.md5(new String(bytes, StandardCharsets.US_ASCII));
            Logger2.info(TAG, "generateMasterKey() md5Source = " + HexStringUtils.bytesToHex(bytes));
        } catch (Exception e) {
            e.printStackTrace();
            Logger2.error(TAG, String.format(crashMsg, e.getCause(), e.getMessage()), Disk.getSingleton());
        }

        // A failed or empty digest yields an empty key. Otherwise the digest text is parsed as hex
        // into bytes.
        if (TextUtils.isEmpty(msg)) {
            return new byte[0];
        }
        return HexStringUtils.hexToBytes(msg);
    }

    /**
     * 获取第一包的数据，去除前5个字节
     *
     * @param bytes
     * @return
     */
    public static byte[] splitSepubBytes(byte[] bytes) {
        byte[] sepubByte1;
        // The first five bytes are the packet header. A 20-byte fragment yields 15 bytes, and five
        // bytes or fewer yield an empty array.
        int length = bytes.length - 5;
        if (length > 0) {
            sepubByte1 = new byte[length];
            System.arraycopy(bytes, 5, sepubByte1, 0, length);
        } else {
            sepubByte1 = new byte[0];
        }
        return sepubByte1;
    }

    /**
     * 校验包头
     *
     * @param s 整包数据
     * @return
     */
    public static boolean checkHead(String s) {
        // Null, empty and one-character strings are rejected before trimming, so the length check
        // applies to the untrimmed text.
        if (TextUtils.isEmpty(s) || s.length() < 2) {
            return false;
        }
        s = s.trim();
        return s.contains("");
    }

    /**
     * 校验包长度，收到响应的数据，检测长度，如果小于指定字段补00
     *
     * @param sepubByte 包数据
     * @param needLen   需要长度
     * @return
     */
    public static byte[] compensatorSecondSign(byte[] sepubByte, int needLen) {
        // The array is padded one zero byte at a time until it reaches needLen. With 14 bytes and
        // needLen 16, two zeros are added. Longer arrays are returned unchanged, not truncated,
        // and a null array throws.
        while (sepubByte.length < needLen) {
            sepubByte = ByteArrayUtils.concat(sepubByte, new byte[]{0x00});
        }
        return sepubByte;
    }

    /**
     * 从返回的包头获取包长度
     *
     * @param s 整包数据
     * @return
     */
    public static int getLength(String s) {
        // Characters 4 to 7 are read as a hexadecimal number, so "AABB0012" gives 18. Strings
        // shorter than eight characters or with non-hex digits throw.
        return Integer.parseInt(s.substring(4, 8), 16);
    }


    /**
     * The decimal text is left-padded with zeros to four digits, then each character's code is
     * written as hex and parsed. For example, 42 becomes "0042" and then bytes 30 30 34 32.
     * Five-digit codes are not padded or cut, so 12345 gives five bytes.
     */
    public static byte[] intToOcBytes(int code) {
        String value = String.valueOf(code);
        String msg = "";
        if (value.length() > 0) {
            int j = 4 - value.length();
            for (int i = 0; i < j; i++) {
                msg += "0";
            }
            msg = msg + code;
            String hex = "";
            for (int i = 0; i < msg.length(); i++) {
                int ai = msg.charAt(i);
                String hexString = Integer.toHexString(ai);
                hex += hexString;
            }
            //转化成int16进制
            return HexStringUtils.hexToBytes(hex);
        }
        return HexStringUtils.hexToBytes("");
    }

    /**
     * 获取是否允许断开蓝牙连接
     *
     * @return
     */
    public static byte[] isAllowBleDisconnect() {
        // Each call returns a new array, so callers may change it freely.
        return new byte[]{0x10};
    }

    /**
     * 获取APP端蓝牙协议版本号
     * @return
     */
    public static byte[] getAppBleVersion() {
        return new byte[]{};
    }

    /**
     * 获取code
     * @return
     */
    public static byte[] getCode() {
        return new byte[]{0x02};
    }

    /**
     * 校验CRC
     *
     * @param data
     * @param serverCRC
     * @return
     */
    public static boolean checkCrc(byte[] data, byte serverCRC) {
        // Null or empty data never passes the check.
        if (data == null || data.length <= 0) {
            Logger2.fatal(TAG, "crc is invalid", Disk.getSingleton());
            Logger2.logToDisk(TAG, " data = " + HexStringUtils.bytesToHex(data) + "  serverCrc = " + serverCRC + "" + CRC8
                    .calcCrc8(data), Disk.getSingleton());
            return false;
        }
        byte calcCrc8 = CRC8.calcCrc8(data);
        // The CRC8 is recomputed over exactly the bytes given. Only mismatches are written to
        // disk.
        boolean b = calcCrc8 == serverCRC;
        if (!b) {
            Logger2.logToDisk(TAG, "checkCrc:" + b + " data = " + HexStringUtils.bytesToHex(data) + "  serverCrc = " + serverCRC + "" + CRC8
                    .calcCrc8(data), Disk.getSingleton());
        }
        return b;
    }

    /**
     * 检验结果
     *
     * @param cmd
     * @param data
     * @return
     */
    public static boolean checkCrc(byte cmd, byte[] data) {
        // The last byte of data is the received CRC, and the CRC is computed over the command byte
        // plus the remaining bytes, matching the appendWrapData layout. For command 0x05 and data
        // {a,b,c}, the CRC over {05,a,b} is compared with c. Empty data throws for the negative
        // array size.
        int length = data.length - 1;
        byte[] bytesCRC = new byte[length];
        System.arraycopy(data, 0, bytesCRC, 0, length);
        return checkCrc(ByteArrayUtils.concat(new byte[]{cmd}, bytesCRC), data[data.length - 1]);
    }

    /**
     * This always returns false, so the fast-verify methods always take their else branch.
     */
    private static boolean isSupportMultiBle() {
        return false;
    }

    /**
     * 校验hmac是否正确
     *
     * @param mac         BLE server 发送
     * @param encryptData 用于生成mac的数据
     * @return
     */
    public static boolean checkHashMacValid(byte[] mac, byte[] encryptData) {
        Logger2.debug(TAG, "checkHashMacValid() encryptData = " + HexStringUtils.bytesToHex(encryptData));
        // Only a MAC of exactly 32 bytes is accepted. Any other length fails before anything is
        // computed.
        if (mac == null || mac.length != 32) {
            return false;
        }
        byte[] mMacByte = new byte[0];
        try {
            // The key comes from the BleStatusData singleton, so the master key must be stored
            // there before this check runs. If the HMAC throws, mMacByte stays empty and the
            // comparison fails.
            mMacByte = HMacUtils.HMacSHA1Encrypt(encryptData, BleStatusData.getSingleton().getMasterKey());
        } catch (Exception e) {
            e.printStackTrace();
        }
        Logger2.debug(TAG, "checkHashMacValid() hashMac = " + HexStringUtils.bytesToHex(mac));
        Logger2.debug(TAG, "checkHashMacValid() ownHMacData = " + HexStringUtils.bytesToHex(mMacByte));
        // Arrays.equals requires the same length and the same content.
        return Arrays.equals(mac, mMacByte);
    }

    /**
     * 获取加密快速验证的masterKey
     *
     * @param decryptVerify       加密数据
     * @param fastVerifyMasterKey 解密用的key
     * @param index
     * @return
     */
    public static byte[] getFastVerifyMasterKey(byte[] decryptVerify, byte[] fastVerifyMasterKey, int index) {
        // In the multi-BLE branch, index values below 33 give sixteen zero bytes, 33 uses the
        // normal layout, and higher values take the key from decrypted bytes 32 to 47.
        if (isSupportMultiBle()) {
            if (index < 33) {
                return new byte[16];
            } else if (index == 33) {
                return getNormalVerifyMasterKey(decryptVerify, fastVerifyMasterKey);
            }

            byte[] decryptAES = null;
            try {
                decryptAES = AesUtils.decrypt(decryptVerify, fastVerifyMasterKey);
            } catch (Exception e) {
                Logger2.fatal(TAG, "getFastVerifyMasterKey() 解密masterKey失败", Disk.getSingleton());
                e.printStackTrace();
                Logger2.error(TAG, String.format(crashMsg, e.getCause(), e.getMessage()), Disk.getSingleton());
            }

            byte[] masterKey = new byte[16];
            if (decryptAES != null && decryptAES.length >= 48) {
                //截取第32到48byte的值
                System.arraycopy(decryptAES, 32, masterKey, 0, 16);
            }
            return masterKey;
        } else {
            return getNormalVerifyMasterKey(decryptVerify, fastVerifyMasterKey);
        }
    }

    /**
     * 普通验证的时候获取mastKey
     *
     * @param decryptVerify          masterKey加密后的数据
     * @param masterKeyFromPublicKey publicKey
     * @return 将解密后的数据截取到masterKey的长度
     */
    public static byte[] getNormalVerifyMasterKey(byte[] decryptVerify, byte[] masterKeyFromPublicKey) {
        byte[] decryptAES = null;
        try {
            // If decryption fails, decryptAES stays null and the sixteen-byte result keeps its
            // zero initial value.
            decryptAES = AesUtils.decrypt(decryptVerify, masterKeyFromPublicKey);
        } catch (Exception e) {
            Logger2.fatal(TAG, "getNormalVerifyMasterKey() 解密masterKey失败", Disk.getSingleton());
            e.printStackTrace();
            Logger2.error(TAG, String.format(crashMsg, e.getCause(), e.getMessage()), Disk.getSingleton());
        }

        byte[] masterKey = new byte[16];
        // Byte 0 of the plaintext is skipped and the key is bytes 1 to 16. A plaintext shorter
        // than 17 bytes gives an all-zero result.
        if (decryptAES != null && decryptAES.length >= 17) {
            //截取第1到17byte的值
            System.arraycopy(decryptAES, 1, masterKey, 0, 16);
        }
        return masterKey;
    }

    /**
     * 获取车控结果  -- 快速验证  带芯片信息
     *
     * @param decrypt   加密数据
     * @param masterKey 校验码
     * @param index
     * @return
     */
    public static byte getFastAuthResult(byte[] decrypt, byte[] masterKey, int index) {
        // Because isSupportMultiBle returns false, only the final getAuthResult call runs. The
        // multi-BLE branch parses the layout below.
        if (isSupportMultiBle()) {
            if (index < 33) {
                return 0;
            } else if (index == 33) {
                return getAuthResult(decrypt, masterKey);
            }
            byte[] decryptAES = null;
            try {
                // TODO: 为了安全考虑需要将byte数组的值清零处理，暂未清零
                decryptAES = AesUtils.decrypt(decrypt, masterKey);
                if (decryptAES != null) {
                    Logger2.fatal(TAG, "getFastAuthResult() 解密结果 = " + decryptAES.length, Disk.getSingleton());
                }
            } catch (Exception e) {
                Logger2.fatal(TAG, "getFastAuthResult() 解密masterKey失败", Disk.getSingleton());
                e.printStackTrace();
                Logger2.error(TAG, String.format(crashMsg, e.getCause(), e.getMessage()), Disk.getSingleton());
            }

            // The 32-byte minimum covers the highest index read below, byte 28 of the CRC32 field.
            if (decryptAES == null || decryptAES.length < 32) {
                Logger2.error(TAG, "getFastAuthResult() decryptAES is invalid",Disk.getSingleton());
                return 0;
            }

            /**
             * 从decryptAES获取车控结果&服务端VIN&CRC32
             */
            //结果在下标18
            byte[] verifyResultBytes = new byte[1];
            // The plaintext layout is VIN in bytes 0 to 16, result in byte 18, and a CRC32 in
            // bytes 25 to 28 computed over bytes 0 to 23.
            System.arraycopy(decryptAES, 18, verifyResultBytes, 0, 1);
            //服务端VIN在0～16 byte
            byte[] bleServerVinBytes = new byte[17];
            System.arraycopy(decryptAES, 0, bleServerVinBytes, 0, 17);
            //crc32在25～28byte
            byte[] bleServerCrc32Bytes = new byte[4];
            System.arraycopy(decryptAES, 25, bleServerCrc32Bytes, 0, 4);
            //sourceData
            byte[] bleServerCrc32SourceBytes = new byte[24];
            System.arraycopy(decryptAES, 0, bleServerCrc32SourceBytes, 0, 24);

            // A result other than 0x01 is returned at once, without checking the VIN or CRC32.
            if (verifyResultBytes[0] != 0x01) { // 非成功

                return verifyResultBytes[0];
            } else { // 成功
                // A success result counts only if both the VIN and the CRC32 match. Otherwise 0 is
                // returned instead of the success byte.
                if (!checkBleServerVin(bleServerVinBytes)) {
                    Logger2.error(TAG,"getFastAuthResult() bleServerVin not passed",Disk.getSingleton());
                    return 0;
                }

                if (!checkBleServerCrc32(bleServerCrc32Bytes, bleServerCrc32SourceBytes)) {
                    Logger2.error(TAG,"getFastAuthResult() crc32 not passed",Disk.getSingleton());
                    return 0;
                }

                return verifyResultBytes[0];
            }

        } else {
            return getAuthResult(decrypt, masterKey);
        }
    }

    /**
     * 检验服务端发送过来的crc32
     *
     * @param bleServerCrc32Bytes       服务端返回的crc32
     * @param bleServerCrc32SourceBytes 计算crc32的source
     * @return
     */
    private static boolean checkBleServerCrc32(byte[] bleServerCrc32Bytes, byte[] bleServerCrc32SourceBytes) {
        //判空
        if (bleServerCrc32Bytes == null || bleServerCrc32Bytes.length != 4) {
            Logger2.error(TAG, "checkBleServerCrc32() bleServerCrc32 invalid, bleServerCrc32 = " + HexStringUtils.bytesToHex(bleServerCrc32Bytes), Disk.getSingleton());
            return false;
        }
        if (bleServerCrc32SourceBytes == null || bleServerCrc32SourceBytes.length == 0) {
            Logger2.error(TAG, "checkBleServerCrc32() crc32Source invalid, crc32Source = " + HexStringUtils.bytesToHex(bleServerCrc32Bytes), Disk.getSingleton());
            return false;
        }
        //计算crc32
        byte[] crc32Result = CRC32.getCrc32Result(bleServerCrc32SourceBytes);
        if (crc32Result.length != 4) {
            Logger2.error(TAG, "checkBleServerCrc32() crc32Result invalid, crc32Result = " + HexStringUtils.bytesToHex(crc32Result), Disk.getSingleton());
            return false;
        }

        //比较
        for (int i = 0; i < 4; i++) {
            // The first differing byte logs both values to disk and fails the check.
            if (bleServerCrc32Bytes[i] != crc32Result[i]) {
                Logger2.warnToDisk(TAG, "" + HexStringUtils.bytesToHex(bleServerCrc32Bytes), Disk.getSingleton());
                Logger2.warnToDisk(TAG, "checkBleServerCrc32() crc32Result = " + HexStringUtils.bytesToHex(crc32Result), Disk.getSingleton());
                return false;
            }
        }
        return true;
    }

    /**
     * 校验服务端发送的VIN，是否和本车VIN一致
     *
     * @param bleServerVinBytes 服务端发送的VIN
     * @return
     */
    private static boolean checkBleServerVin(byte[] bleServerVinBytes) {
        // Exactly the first 17 bytes are compared, and any extra bytes are ignored.
        if (bleServerVinBytes == null || bleServerVinBytes.length < 17) {
            Logger2.error(TAG, "checkBleServerVin() serverVin invalid, bleServerVin = " + HexStringUtils.bytesToHex(bleServerVinBytes), Disk.getSingleton());
            return false;
        }
        // The local VIN comes from the BleBusinessData singleton, so it must be set before a fast
        // authentication result is checked.
        String s = BleBusinessData.getSingleton().getVin();
        if (TextUtils.isEmpty(s) || s.length() < 17) {
            Logger2.error(TAG, "checkBleServerVin() own invalid, bleServerVin = " + s, Disk.getSingleton());
            return false;
        }
        int compareValue = 0;
        try {
            for (int i = 0; i < 17; i++) {
                compareValue = s.charAt(i);
                // Each signed byte is widened and compared with the character code, so only codes
                // below 128 can ever match. Characters after the 17th in the local VIN are
                // ignored.
                if (bleServerVinBytes[i] != compareValue) {
                    return false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger2.error(TAG, "checkBleServerVin() exception, e = " + e.toString(), Disk.getSingleton());
            return false;
        }
        return true;
    }
}
