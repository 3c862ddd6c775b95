/*
 * Checks a patch's signature with an RSA public key. The key is built from a fixed Base64 X.509
 * string, and a patch directory passes only if its json.sign file holds a SHA256withRSA signature
 * that verifies for the given appKey.
 */
package com.prilania.lidownloadprovider.common.utils;

import java.io.File;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

import org.apache.commons.codec.binary.Base64;

/**
 * 验证工具类
 */
public class VerifyUtils {

    public static final String TAG = VerifyUtils.class.getSimpleName();

    /**
     * 签名公钥
     */
    private static PublicKey getPublicKey() {
        // Returns null if the key cannot be decoded or built, so callers must check for it.
        PublicKey key = null;
        try {
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            byte[] encoded = Base64.decodeBase64("MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAo1a/YhjDVOLZgv/8BDd3lAI2oGHQ6yR5ZjQVeT8kHlEdYKuHV/VEDSpQXIFQyTyYqaHi6otzgd11E4p1NsUo6MI9n6Wp7gmCCF9Su0Sw+dwczekhSmuC3K+qA9/kGMx/B/QrfX3NRbwOO42qTiF6g1eEhNww+XT8OHSus0+Bodcb/lQz+vojS68DZazI3SKYCeZafSHL3svnDWIxwnOGIcg5ra/LpdMc4n+kAoCFHyyqW7qAaDMjEWLLE+K5qpFefxN6qPf4+E8UCGoxAGKVn1GzRAVROd4GHuJWZGXRuWKe6CCwnyvUtt7eokuSIst1PUebYVhKeUKRCrc3TXEeGQIDAQAB"
                    .getBytes());

            X509EncodedKeySpec keySpec = new X509EncodedKeySpec(encoded);
            key = keyFactory.generatePublic(keySpec);
        } catch (Throwable ecp) {
            return null;
        }

        return key;
    }

    /**
     * 验证patch.json文件签名是否正确
     */
    public static boolean verifyJsonSign(String appKey, String patchPath) {
        PublicKey publicKey = getPublicKey();
        if (publicKey == null) {
            return false;
        }

        // A missing key means a failed check, never an exception.
        return verifyJsonSign(appKey, patchPath, publicKey);
    }


    /**
     * 验证patch.json文件签名是否正确
     */
    public static boolean verifyJsonSign(String appKey, String patchPath, PublicKey publicKey) {
        boolean ret;
        try {
            // The signature is read as text from json.sign inside the patchPath directory, with
            // line breaks removed.
            String jsonSign = FileUtils.readStr(new File(patchPath, "json.sign"));
            byte[] encoded = publicKey.getEncoded();
            X509EncodedKeySpec x509 = new X509EncodedKeySpec(encoded);
            KeyFactory keyFac = KeyFactory.getInstance("RSA");
            PublicKey pk = keyFac.generatePublic(x509);
            Signature st = Signature.getInstance("SHA256withRSA");
            st.initVerify(pk);
            // The signed data is appKey's bytes in the platform default charset, not the contents
            // of any patch file.
            st.update(appKey.getBytes());
            ret = st.verify(Base64.decodeBase64(jsonSign.getBytes()));
        } catch (Throwable e) {
            // Any exception or error, including bad Base64 or a null argument, makes the check
            // fail instead of throwing.
            ret = false;
        }
        return ret;
    }
}
