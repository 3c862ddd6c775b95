package com.velveria.oc.video.businessutils;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import org.apache.commons.codec.binary.Base64;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

public class RsaSignUtils {
    public static final String ALGORITHM_RSA = "RSA";
    public static final String ALGORITHM_SHA256_WITH_RSA = "SHA256WithRSA";
    public static ChangeQuickRedirect changeQuickRedirect;

    private RsaSignUtils() {
        throw new IllegalStateException("Utility class");
    }

    /**
     * Reads the whole stream as UTF-8 Base64 text and decodes it as a PKCS#8 private key for the
     * given algorithm. Returns null when the stream or the algorithm name is null or empty.
     * Any decode or key failure is rethrown with the original as its cause.
     */
    public static PrivateKey loadPrivateKey(String algorithm, InputStream inputStream) throws Exception {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{algorithm, inputStream}, null, changeQuickRedirect, true, 5004145, new Class[]{String.class, InputStream.class}, PrivateKey.class);
        if (proxy.isSupported) {
            return (PrivateKey) proxy.result;
        }
        if (inputStream == null || algorithm == null || algorithm.equals("")) {
            return null;
        }
        try {
            return KeyFactory.getInstance(algorithm).generatePrivate(new PKCS8EncodedKeySpec(Base64.decodeBase64(IoUtils.readString(inputStream, "UTF-8").getBytes())));
        } catch (Exception e) {
            throw new Exception("get private key from PKCS8 error", e);
        }
    }

    /**
     * Joins entries as key=value pairs in ascending key order, with no URL encoding, and skips any
     * entry whose value is null or empty. For example, {b=2, a=1, c=""} gives "a=1&b=2".
     */
    public static String buildSortedQueryString(Map<String, String> map) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{map}, null, changeQuickRedirect, true, 5004146, new Class[]{Map.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        StringBuilder sb = new StringBuilder();
        ArrayList keys = new ArrayList(map.keySet());
        Collections.sort(keys);
        Iterator it = keys.iterator();
        int pairCount = 0;
        while (it.hasNext()) {
            String key = (String) it.next();
            String value = map.get(key);
            if (!(key == null || key.equals("") || value == null || value.equals(""))) {
                StringBuilder pair = new StringBuilder();
                // pairCount counts only the pairs already written, so skipping the first key never leaves
                // a leading "&".
                pair.append(pairCount != 0 ? "&" : "");
                pair.append(key);
                pair.append("=");
                pair.append(value);
                sb.append(pair.toString());
                pairCount++;
            }
        }
        return sb.toString();
    }

    /**
     * Signs content with SHA256WithRSA, using privateKeyText as the Base64 PKCS#8 key text, and
     * returns the signature as Base64. charset names the charset for content; when it is null or
     * empty, the platform default charset is used.
     */
    public static String signContent(String content, String privateKeyText, String charset) throws Exception {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{content, privateKeyText, charset}, null, changeQuickRedirect, true, 5004144, new Class[]{String.class, String.class, String.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        try {
            PrivateKey privateKey = loadPrivateKey("RSA", new ByteArrayInputStream(privateKeyText.getBytes()));
            Signature signature = Signature.getInstance(ALGORITHM_SHA256_WITH_RSA);
            signature.initSign(privateKey);
            if (charset == null || charset.equals("")) {
                signature.update(content.getBytes());
            } else {
                signature.update(content.getBytes(charset));
            }
            return new String(Base64.encodeBase64(signature.sign()));
        } catch (Exception e) {
            // Every failure, including a bad key or an unknown charset, is rethrown with the
            // content and charset in the message.
            throw new Exception("无效签名;RSAcontent = " + content + "; charset = " + charset, e);
        }
    }
}
