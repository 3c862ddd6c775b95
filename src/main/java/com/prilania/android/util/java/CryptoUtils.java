/*
 * Wraps JCA primitives into static helpers: RSA signing and verification with the NONEWithRSA
 * engine, AES encryption and decryption with Base64 or hex wrappers, MD5 and SHA-256 digests of
 * bytes, strings and files, and one-block RSA encryption and decryption. The public methods funnel
 * into a few private cores: AES calls reach applyCipher, RSA key bytes pass through
 * parsePrivateKey or parsePublicKey, and byte digests go through digest2, while the two file
 * digests stream the file themselves. Each static method first offers its arguments to
 * PatchProxy.proxy with the shared changeQuickRedirect field and its own id, and returns the
 * proxy's result when isSupported is set. Failures inside the cores are caught and printed, then
 * become null, false or an empty array depending on the method, so callers must check the result
 * rather than expect an exception.
 */
package com.prilania.android.util.java;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.DigestInputStream;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 结合Java App项目，提供的加解密工具类；实现对称、非对称、数字签名验证、HASH等加密功能；
 */
public class CryptoUtils {
    /**
     * The private constructor blocks instantiation; every member is static.
     */
    private CryptoUtils() {
    }

    /**
     * Used for both KeyFactory and Cipher lookups, so the provider's default mode and padding for
     * plain "RSA" apply to every RSA cipher here.
     */
    private static final String RSA_ALGORITHM = "RSA";
    /**
     * With NONEWithRSA no digest is computed before the RSA operation, so whatever bytes are
     * passed to update are signed as is and must fit in one padded RSA block of the key.
     */
    private static final String SIGNATURE_ALGORITHM = "NONEWithRSA";
    /**
     * Shared by every PatchProxy.proxy call in this class, each paired with a method-specific
     * integer id.
     */
    public static ChangeQuickRedirect changeQuickRedirect;


//region 签名验证
    /**
     * RSA私钥对数据进行签名，返回字符串
     *
     * @param data            待签名数据
     * @param signMd5ByteData PKCS#8私钥
     * @return 字符串签名
     */
    public static String signDataToString(byte[] data, byte[] signMd5ByteData) {
        // Method arguments, their declared types and the return type go to PatchProxy.proxy; when
        // it reports isSupported, its result replaces the body below, so nothing after this check
        // runs in that case.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data, signMd5ByteData}, null, changeQuickRedirect, true, 5025383, new Class[]{byte[].class, byte[].class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        try {
            // sign catches its own failures and returns an empty array, which encodes to "" rather
            // than null; the catch here only fires if the result cannot be encoded, such as a null
            // result.
            return java.util.Base64.getEncoder().encodeToString(sign(data, signMd5ByteData));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * RSA公钥验证签名
     *
     * @param data      数据
     * @param signature 签名值
     * @param publicKey X.509公钥
     * @return true: 签名一致 | false: 签名不符
     */
    public static boolean verifySignature(byte[] data, byte[] signature, byte[] publicKey) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data, signature, publicKey}, null, changeQuickRedirect, true, 5025384, new Class[]{byte[].class, byte[].class, byte[].class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }
        try {
            // Any failure, whether a badly encoded key, an unknown algorithm or a malformed
            // signature, lands in the catch and yields false, so false does not tell a mismatch
            // apart from an error.
            PublicKey key = parsePublicKey(publicKey);
            Signature sig = Signature.getInstance(SIGNATURE_ALGORITHM);
            // initVerify must come before update, and update before verify; the Signature object
            // throws if this order is broken.
            sig.initVerify(key);
            sig.update(data);
            return sig.verify(signature);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * RSA公钥验证签名
     *
     * @param str       数据
     * @param sign      签名值
     * @param publicKey X.509公钥
     * @return true: 签名一致 | false: 签名不符
     */
    public static boolean verifyStringSignature(String str, String sign, String publicKey) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str, sign, publicKey}, null, changeQuickRedirect, true, 5025385, new Class[]{String.class, String.class, String.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }
        try {
            // All three strings use the standard Base64 alphabet; malformed input throws
            // IllegalArgumentException, which the catch turns into false.
            PublicKey key = parsePublicKey(java.util.Base64.getDecoder().decode(publicKey));
            Signature sig = Signature.getInstance(SIGNATURE_ALGORITHM);
            sig.initVerify(key);
            // The message is Base64-decoded rather than taken as text bytes, so the signer must
            // have signed the decoded bytes, not the characters of str.
            sig.update(java.util.Base64.getDecoder().decode(str));
            return sig.verify(java.util.Base64.getDecoder().decode(sign));
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
//endregion

//region 对称加解密
    /**
     * AES算法解密
     *
     * @param data   要解密的数据
     * @param key    AES128密钥[16]byte | AES192密钥[24]byte | AES256密钥[32]byte
     * @param trans  加密操作方式
     *               <ul>
     *               <li>{@code AES/CBC/NoPadding} (128)</li>
     *               <li>{@code AES/CBC/PKCS5Padding} (128)</li>
     *               <li>{@code AES/ECB/NoPadding} (128)</li>
     *               <li>{@code AES/ECB/PKCS5Padding} (128)</li>
     *               </ul>
     * @param ivByte CBC模式下的向量，如果传null，或者空值则采用ECB模式
     * @return 解密后的数据
     */
    public static byte[] decryptAes(byte[] data, byte[] key, String trans, byte[] ivByte) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data, key, trans, ivByte}, null, changeQuickRedirect, true, 5025376, new Class[]{byte[].class, byte[].class, String.class, byte[].class}, byte[].class);
        if (proxy.isSupported) {
            return (byte[]) proxy.result;
        }
        // Decryption path of applyCipher; an empty array comes back for null or empty data or key
        // and for any cipher failure.
        return applyCipher(data, key, "AES", trans, ivByte, false);
    }

    /**
     * AES算法解密
     *
     * @param data   要解密的数据
     * @param key    AES128密钥[16]byte | AES192密钥[24]byte | AES256密钥[32]byte
     * @param trans  加密操作方式
     *               <ul>
     *               <li>{@code AES/CBC/NoPadding} (128)</li>
     *               <li>{@code AES/CBC/PKCS5Padding} (128)</li>
     *               <li>{@code AES/ECB/NoPadding} (128)</li>
     *               <li>{@code AES/ECB/PKCS5Padding} (128)</li>
     *               </ul>
     * @param ivByte CBC模式下的向量，如果传null，或者空值则采用ECB模式
     * @return 解密后的数据
     */
    public static byte[] decryptAesBase64(byte[] data, byte[] key, String trans, byte[] ivByte) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data, key, trans, ivByte}, null, changeQuickRedirect, true, 5025374, new Class[]{byte[].class, byte[].class, String.class, byte[].class}, byte[].class);
        if (proxy.isSupported) {
            return (byte[]) proxy.result;
        }
        // data holds Base64 text as bytes; malformed Base64 throws IllegalArgumentException here,
        // and nothing in this method catches it.
        return decryptAes(java.util.Base64.getDecoder().decode(data), key, trans, ivByte);
    }

    /**
     * AES算法解密
     *
     * @param hexStr 要解密的十六进制字符串
     * @param key    AES128密钥[16]byte | AES192密钥[24]byte | AES256密钥[32]byte
     * @param trans  加密操作方式
     *               <ul>
     *               <li>{@code AES/CBC/NoPadding} (128)</li>
     *               <li>{@code AES/CBC/PKCS5Padding} (128)</li>
     *               <li>{@code AES/ECB/NoPadding} (128)</li>
     *               <li>{@code AES/ECB/PKCS5Padding} (128)</li>
     *               </ul>
     * @param ivByte CBC模式下的向量，如果传null，或者空值则采用ECB模式
     * @return 解密后的数据
     */
    public static byte[] decryptAesHex(String hexStr, byte[] key, String trans, byte[] ivByte) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{hexStr, key, trans, ivByte}, null, changeQuickRedirect, true, 5025375, new Class[]{String.class, byte[].class, String.class, byte[].class}, byte[].class);
        if (proxy.isSupported) {
            return (byte[]) proxy.result;
        }
        // hexStr is turned into bytes by FileUtils3.stringToBytes before the ordinary AES
        // decryption runs.
        return decryptAes(FileUtils3.stringToBytes(hexStr), key, trans, ivByte);
    }

    /**
     * AES算法加密
     *
     * @param data   要加密的数据
     * @param key    AES128密钥[16]byte | AES192密钥[24]byte | AES256密钥[32]byte
     * @param trans  加密操作方式
     *               <ul>
     *               <li>{@code AES/CBC/NoPadding} (128)</li>
     *               <li>{@code AES/CBC/PKCS5Padding} (128)</li>
     *               <li>{@code AES/ECB/NoPadding} (128)</li>
     *               <li>{@code AES/ECB/PKCS5Padding} (128)</li>
     *               </ul>
     * @param ivByte CBC模式下的向量，如果传null，或者空值则采用ECB模式
     * @return 密文
     */
    public static byte[] encryptAes(byte[] data, byte[] key, String trans, byte[] ivByte) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data, key, trans, ivByte}, null, changeQuickRedirect, true, 5025372, new Class[]{byte[].class, byte[].class, String.class, byte[].class}, byte[].class);
        if (proxy.isSupported) {
            return (byte[]) proxy.result;
        }
        // Encryption path of applyCipher, with the same empty-array result for empty input or
        // failure.
        return applyCipher(data, key, "AES", trans, ivByte, true);
    }

    /**
     * AES算法加密
     *
     * @param data   要加密的数据
     * @param key    AES128密钥[16]byte | AES192密钥[24]byte | AES256密钥[32]byte
     * @param trans  加密操作方式
     *               <ul>
     *               <li>{@code AES/CBC/NoPadding} (128)</li>
     *               <li>{@code AES/CBC/PKCS5Padding} (128)</li>
     *               <li>{@code AES/ECB/NoPadding} (128)</li>
     *               <li>{@code AES/ECB/PKCS5Padding} (128)</li>
     *               </ul>
     * @param ivByte CBC模式下的向量，如果传null，或者空值则采用ECB模式
     * @return base64密文
     */
    public static byte[] encryptAesBase64(byte[] data, byte[] key, String trans, byte[] ivByte) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data, key, trans, ivByte}, null, changeQuickRedirect, true, 5025370, new Class[]{byte[].class, byte[].class, String.class, byte[].class}, byte[].class);
        if (proxy.isSupported) {
            return (byte[]) proxy.result;
        }
        // Returns Base64 as ASCII bytes, not a String; a failed encryption gives an empty array,
        // which encodes to an empty array.
        return java.util.Base64.getEncoder().encode(encryptAes(data, key, trans, ivByte));
    }

    /**
     * AES算法加密
     *
     * @param data   要加密的数据
     * @param key    AES128密钥[16]byte | AES192密钥[24]byte | AES256密钥[32]byte
     * @param trans  加密操作方式
     *               <ul>
     *               <li>{@code AES/CBC/NoPadding} (128)</li>
     *               <li>{@code AES/CBC/PKCS5Padding} (128)</li>
     *               <li>{@code AES/ECB/NoPadding} (128)</li>
     *               <li>{@code AES/ECB/PKCS5Padding} (128)</li>
     *               </ul>
     * @param ivByte CBC模式下的向量，如果传null，或者空值则采用ECB模式
     * @return hex密文
     */
    public static String encryptAesHex(byte[] data, byte[] key, String trans, byte[] ivByte) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data, key, trans, ivByte}, null, changeQuickRedirect, true, 5025371, new Class[]{byte[].class, byte[].class, String.class, byte[].class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // Ciphertext is converted to text with FileUtils3.bytesToString, whereas md5Hex uses
        // HexUtils.toHexString for the same purpose.
        return FileUtils3.bytesToString(encryptAes(data, key, trans, ivByte));
    }
//endregion


//region 摘要

    /**
     * <p>字节数组摘要 | 默认返回长度byte[16]</p>
     *
     * @param data 原始数据
     * @return byte[16]
     */
    public static byte[] md5(byte[] data) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 5025360, new Class[]{byte[].class}, byte[].class);
        if (proxy.isSupported) {
            return (byte[]) proxy.result;
        }
        // digest2 returns 16 bytes for non-empty data, but null for null or empty data.
        return digest2(data, "MD5");
    }

    /**
     * <p>文件摘要 | 默认返回长度byte[16]</p>
     *
     * @param file 文件
     * @return byte[16]
     */
    public static byte[] md5File(File file) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{file}, null, changeQuickRedirect, true, 5025365, new Class[]{File.class}, byte[].class);
        if (proxy.isSupported) {
            return (byte[]) proxy.result;
        }
        // A null file yields null here, while sha256File yields an empty array for the same case.
        if (file == null) return null;
        byte[] result = null;
        FileInputStream inputStream = null;

        try {
            inputStream = new FileInputStream(file);
            MessageDigest digest = MessageDigest.getInstance("MD5");
            DigestInputStream dis = new DigestInputStream(inputStream, digest);
            // A 256 * 1024 = 262144 byte buffer; each read passes its bytes through the
            // DigestInputStream into the digest, so the empty loop body is enough, and the loop
            // ends when read returns -1 at end of file.
            byte[] bytes = new byte[256 * 1024];
            while (dis.read(bytes) > 0) ;
            // digest() completes the MD5 computation over everything read and resets the digest
            // object.
            result = dis.getMessageDigest().digest();
        } catch (NoSuchAlgorithmException | IOException e) {
            // On failure result stays null, so null means either a null file or an error.
            e.printStackTrace();
        } finally {
            // Only the FileInputStream is closed; it holds the file handle that the
            // DigestInputStream wraps.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException closeException) {
                    closeException.printStackTrace();
                }
            }
        }
        return result;
    }

    /**
     * <p>文件摘要 | 默认返回长度byte[16]</p>
     *
     * @param filePath 文件路径
     * @return byte[16]
     */
    public static byte[] md5FilePath(String filePath) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{filePath}, null, changeQuickRedirect, true, 5025363, new Class[]{String.class}, byte[].class);
        if (proxy.isSupported) {
            return (byte[]) proxy.result;
        }
        return md5File(FileUtils3.exists(filePath) ? null : new File(filePath));
    }

    /**
     * <p>字节数组摘要并返回16进制字符串</p>
     *
     * @param data 原始数据
     * @return hex字符串
     */
    public static String md5Hex(byte[] data) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 5025359, new Class[]{byte[].class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // For null or empty data md5 returns null, and that null is what HexUtils.toHexString
        // receives.
        return HexUtils.toHexString(md5(data));
    }

    /**
     * <p>文件摘要并返回16进制字符串</p>
     *
     * @param file 文件
     * @return hex字符串
     */
    public static String md5FileHex(File file) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{file}, null, changeQuickRedirect, true, 5025364, new Class[]{File.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // md5File may return null for a null file or a read error, and that value goes straight to
        // FileUtils3.bytesToString.
        return FileUtils3.bytesToString(md5File(file));
    }

    /**
     * <p>文件摘要并返回16进制字符串</p>
     *
     * @param filePath 文件路径
     * @return hex字符串
     */
    public static String md5FilePathHex(String filePath) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{filePath}, null, changeQuickRedirect, true, 5025362, new Class[]{String.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return md5FileHex(FileUtils3.exists(filePath) ? null : new File(filePath));
    }

    /**
     * <p>字符串摘要并返回16进制字符串</p>
     *
     * @param str 原始数据
     * @return hex字符串
     */
    public static String md5HexOfString(String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, null, changeQuickRedirect, true, 5025358, new Class[]{String.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // Null or empty strings return "" before hashing; getBytes() uses the platform default
        // charset, unlike the UTF-8 used by signText and encryptRsaPrivate.
        return (str == null || str.length() == 0) ? "" : md5Hex(str.getBytes());
    }

    /**
     * <p>字节数组摘要 | 默认返回长度byte[32]</p>
     *
     * @param data 原始数据
     * @return byte[32]
     */
    public static byte[] sha256(byte[] data) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 5025369, new Class[]{byte[].class}, byte[].class);
        if (proxy.isSupported) {
            return (byte[]) proxy.result;
        }
        // Same null result as md5 for null or empty data; 32 bytes otherwise.
        return digest2(data, "SHA-256");
    }

    /**
     * <p>文件摘要 | 默认返回长度byte[32]</p>
     *
     * @param file 文件
     * @return byte[32]
     */
    @Nullable
    public static byte[] sha256File(File file) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{file}, null, changeQuickRedirect, true, 5025366, new Class[]{File.class}, byte[].class);
        if (proxy.isSupported) {
            return (byte[]) proxy.result;
        }
        // Unlike md5File, every path in this body that completes returns a non-null array: empty
        // for a null file or a failure, 32 bytes on success.
        if (file == null) return new byte[0];
        byte[] result = null;
        FileInputStream inputStream = null;

        try {
            inputStream = new FileInputStream(file);
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            DigestInputStream dis = new DigestInputStream(inputStream, digest);
            byte[] bytes = new byte[256 * 1024];
            while (dis.read(bytes) > 0) ;
            result = dis.getMessageDigest().digest();
        } catch (NoSuchAlgorithmException | IOException e) {
            e.printStackTrace();
            // Callers should test the length, since a failed read gives an empty array rather than
            // null.
            result = new byte[0];
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException closeException) {
                    closeException.printStackTrace();
                }
            }
        }
        return result;
    }

    /**
     * <p>字节数组摘要并返回16进制字符串</p>
     *
     * @param data 原始数据
     * @return hex字符串
     */
    public static String sha256Hex(byte[] data) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 5025368, new Class[]{byte[].class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // sha256 returns null for empty data, and FileUtils3.bytesToString receives it unchanged.
        return FileUtils3.bytesToString(sha256(data));
    }

    /**
     * <p>字符串摘要并返回16进制字符串</p>
     *
     * @param str 原始数据
     * @return hex字符串
     */
    public static String sha256HexOfString(String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, null, changeQuickRedirect, true, 5025367, new Class[]{String.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // Same early "" for null or empty input and same default-charset encoding as
        // md5HexOfString.
        return (str == null || str.length() == 0) ? "" : sha256Hex(str.getBytes());
    }
//endregion

//region 非对称加解密
    /**
     * 使用RSA算法使用私钥解密数据
     *
     * @param data       要解密的数据
     * @param privateKey PKCS#8格式私钥
     * @return byte数组
     */
    public static byte[] decryptRsaPrivate(byte[] data, byte[] privateKey) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data, privateKey}, null, changeQuickRedirect, true, 5025378, new Class[]{byte[].class, byte[].class}, byte[].class);
        if (proxy.isSupported) {
            return (byte[]) proxy.result;
        }
        try {
            PrivateKey key = parsePrivateKey(privateKey);
            // doFinal handles a single RSA block with no chunking, so data longer than the key's
            // modulus fails and the catch returns an empty array.
            Cipher cipher = Cipher.getInstance(RSA_ALGORITHM);
            cipher.init(Cipher.DECRYPT_MODE, key);
            return cipher.doFinal(data);
        } catch (Exception e) {
            e.printStackTrace();
            return new byte[0];
        }
    }

    /**
     * 使用RSA算法使用公钥解密数据
     *
     * @param data      要解密的数据
     * @param publicKey X.509公钥
     * @return 解密后的数据
     */
    public static byte[] decryptRsaPublic(byte[] data, byte[] publicKey) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data, publicKey}, null, changeQuickRedirect, true, 5025379, new Class[]{byte[].class, byte[].class}, byte[].class);
        if (proxy.isSupported) {
            return (byte[]) proxy.result;
        }
        try {
            // A public key in DECRYPT_MODE pairs with encryptRsaPrivate, which encrypts with the
            // private key.
            PublicKey key = parsePublicKey(publicKey);
            Cipher cipher = Cipher.getInstance(RSA_ALGORITHM);
            cipher.init(Cipher.DECRYPT_MODE, key);
            return cipher.doFinal(data);
        } catch (Exception e) {
            e.printStackTrace();
            // Key parsing errors, wrong key and bad ciphertext all give the same empty array.
            return new byte[0];
        }
    }

    /**
     * 使用RSA算法使用私钥加密字符串
     *
     * @param data       要加密的数据
     * @param privateKey PKCS#8私钥
     * @return 加密后的byte数组
     */
    public static byte[] encryptRsaPrivate(String data, byte[] privateKey) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data, privateKey}, null, changeQuickRedirect, true, 5025377, new Class[]{String.class, byte[].class}, byte[].class);
        if (proxy.isSupported) {
            return (byte[]) proxy.result;
        }
        try {
            PrivateKey key = parsePrivateKey(privateKey);
            Cipher cipher = Cipher.getInstance(RSA_ALGORITHM);
            cipher.init(Cipher.ENCRYPT_MODE, key);
            // The text is encoded as UTF-8 and encrypted in one doFinal call, so the encoded bytes
            // must fit in one RSA block; a null string throws inside the try and returns an empty
            // array.
            return cipher.doFinal(data.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            return new byte[0];
        }
    }
//endregion

//region 数字签名
    /**
     * RSA私钥对字符串进行签名
     *
     * @param str        待签名字符串
     * @param privateKey PKCS#8私钥
     * @return 签名后的byte数组
     */
    public static byte[] signText(String str, byte[] privateKey) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str, privateKey}, null, changeQuickRedirect, true, 5025380, new Class[]{String.class, byte[].class}, byte[].class);
        if (proxy.isSupported) {
            return (byte[]) proxy.result;
        }
        try {
            // The string is signed as its UTF-8 bytes; a null str fails in getBytes and gives an
            // empty array, the same value sign returns on its own failures.
            return CryptoUtils.sign(str.getBytes(StandardCharsets.UTF_8), privateKey);
        } catch (Exception e) {
            e.printStackTrace();
            return new byte[0];
        }
    }

    /**
     * RSA私钥对数据进行签名
     *
     * @param data       待签名数据
     * @param privateKey PKCS#8私钥
     * @return 签名数据
     */
    public static byte[] sign(byte[] data, byte[] privateKey) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data, privateKey}, null, changeQuickRedirect, true, 5025381, new Class[]{byte[].class, byte[].class}, byte[].class);
        if (proxy.isSupported) {
            return (byte[]) proxy.result;
        }
        try {
            // The key bytes must be a DER-encoded PKCS#8 private key; parse errors propagate to
            // the catch below.
            PrivateKey key = parsePrivateKey(privateKey);
            Signature sig = Signature.getInstance(SIGNATURE_ALGORITHM);
            // initSign must precede update and sign, and a new Signature per call means no state
            // is shared between calls.
            sig.initSign(key);
            sig.update(data);
            return sig.sign();
        } catch (Exception e) {
            e.printStackTrace();
            // This empty array is what signDataToString and signTextToString then encode as "".
            return new byte[0];
        }
    }

    /**
     * RSA私钥对字符串进行签名，返回字符串
     *
     * @param str        待签名字符串
     * @param privateKey PKCS#8私钥
     * @return 字符串签名
     */
    public static String signTextToString(String str, byte[] privateKey) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str, privateKey}, null, changeQuickRedirect, true, 5025382, new Class[]{String.class, byte[].class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        try {
            // signText already turns failures into an empty array, so the usual failure result
            // here is "" rather than null.
            return java.util.Base64.getEncoder().encodeToString(signText(str, privateKey));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
//endregion


    private static byte[] applyCipher(byte[] data, byte[] key, String algo, String trans, byte[] ivByte, boolean encrypt) {
        // The encrypt flag travels in the argument array as a Byte, 1 for encryption and 0 for
        // decryption.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data, key, algo, trans, ivByte, Byte.valueOf(encrypt ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5025373, new Class[]{byte[].class, byte[].class, String.class, String.class, byte[].class, Boolean.TYPE}, byte[].class);
        if (proxy.isSupported) {
            return (byte[]) proxy.result;
        }
        // Empty data or key returns the same empty array as a cipher failure, so callers cannot
        // tell the two apart.
        if (data == null || data.length == 0) return new byte[0];
        if (key == null || key.length == 0) return new byte[0];
        try {
            SecretKey sk;
            // For "DES" the key goes through DESKeySpec, which reads the first 8 bytes and throws
            // if fewer are given, and then through a SecretKeyFactory.
            if ("DES".equals(algo)) {
                DESKeySpec dks = new DESKeySpec(key);
                sk = SecretKeyFactory.getInstance(algo).generateSecret(dks);
            } else {
                // Raw bytes are wrapped without checking their length; an AES key that is not 16,
                // 24 or 32 bytes fails at init with InvalidKeyException, which becomes an empty
                // array.
                sk = new SecretKeySpec(key, algo);
            }
            // algo only affects how the key is built; the transformation string decides the
            // cipher, mode and padding, so it must name the same algorithm as algo.
            Cipher cp = Cipher.getInstance(trans);
            int cm = encrypt ? Cipher.ENCRYPT_MODE : Cipher.DECRYPT_MODE;
            // Without an IV, CBC decryption fails at init, and CBC encryption uses a random IV
            // from the provider that is never returned to the caller.
            if (null == ivByte || ivByte.length == 0) {
                cp.init(cm, sk);
            } else {
                // For AES the IV must be 16 bytes; passing an IV with an ECB transformation makes
                // init throw, and the result is an empty array.
                IvParameterSpec iv = new IvParameterSpec(ivByte);
                cp.init(cm, sk, iv);
            }
            // With NoPadding the data length must be a multiple of 16: 20 bytes throws
            // IllegalBlockSizeException and returns an empty array, while PKCS5Padding encrypts
            // the same 20 bytes to 32.
            return cp.doFinal(data);
        } catch (Exception e) {
            e.printStackTrace();
            return new byte[0];
        }
    }

    /**
     * Parses DER-encoded PKCS#8 bytes into an RSA private key; exceptions are thrown to the
     * caller, whose catch turns them into its failure value.
     */
    private static PrivateKey parsePrivateKey(byte[] derData) throws InvalidKeySpecException, NoSuchAlgorithmException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{derData}, null, changeQuickRedirect, true, 5025387, new Class[]{byte[].class}, PrivateKey.class);
        if (proxy.isSupported) {
            return (PrivateKey) proxy.result;
        }
        PKCS8EncodedKeySpec spec = new PKCS8EncodedKeySpec(derData);
        KeyFactory kf = KeyFactory.getInstance(RSA_ALGORITHM);
        return kf.generatePrivate(spec);
    }

    /**
     * Parses DER-encoded X.509 SubjectPublicKeyInfo bytes into an RSA public key, throwing parse
     * errors to the caller.
     */
    private static PublicKey parsePublicKey(byte[] derData) throws NoSuchAlgorithmException, InvalidKeySpecException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{derData}, null, changeQuickRedirect, true, 5025386, new Class[]{byte[].class}, PublicKey.class);
        if (proxy.isSupported) {
            return (PublicKey) proxy.result;
        }
        X509EncodedKeySpec spec = new X509EncodedKeySpec(derData);
        KeyFactory kf = KeyFactory.getInstance(RSA_ALGORITHM);
        return kf.generatePublic(spec);
    }

    /**
     * Package-private core for the byte digests; it returns null for null or empty data and an
     * empty array for an unknown algorithm name.
     */
    static byte[] digest2(byte[] data, String algo) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data, algo}, null, changeQuickRedirect, true, 5025361, new Class[]{byte[].class, String.class}, byte[].class);
        if (proxy.isSupported) {
            return (byte[]) proxy.result;
        }
        // This early null is why md5 and sha256 return null rather than the digest of zero bytes.
        if (data == null || data.length <= 0) return null;
        try {
            // A fresh MessageDigest per call keeps calls independent; for "MD5" the result is 16
            // bytes, for "SHA-256" it is 32.
            MessageDigest mdc = MessageDigest.getInstance(algo);
            mdc.update(data);
            return mdc.digest();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return new byte[0];
        }
    }
}
