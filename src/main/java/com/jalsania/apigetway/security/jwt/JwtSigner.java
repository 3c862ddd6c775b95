/*
 * Builds a detached libsodium signature over a request's identifiers and returns it as encoded
 * text. signRequest joins four request fields into a colon-separated message and loads a signing
 * key from InternalStub. It signs the message with LazySodium, turns the hex signature back into
 * bytes through hexToBytes, and has CryptoHolder's codec encode them. Each method first asks
 * PatchProxy for a replacement result and returns that result when isSupported is set.
 */
package com.jalsania.apigetway.security.jwt;

import com.jalsania.apigetway.InternalStub;
import com.jalsania.apigetway.entity.requestbody.Iot2JwtRequest;
import com.jalsania.apigetway.security.CryptoHolder;
import com.goterl.lazysodium.LazySodium;
import com.goterl.lazysodium.LazySodiumAndroid;
import com.goterl.lazysodium.SodiumAndroid;
import com.goterl.lazysodium.exceptions.SodiumException;
import com.goterl.lazysodium.utils.Key;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

// iot2 jwt
public class JwtSigner {
    /**
     * Patch hook shared by both methods and passed to every PatchProxy.proxy call.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public static String signRequest(Iot2JwtRequest request) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{request}, null, changeQuickRedirect, true, 5021047, new Class[]{Iot2JwtRequest.class}, String.class);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        // A null request yields an empty string, while a signing failure below yields null, so
        // callers must handle both outcomes.
        if (request == null) {
            return "";
        }
        String requestId = String.valueOf(request.requestId);
        String verifyId = String.valueOf(request.verifyId);
        String nonce = request.nonce;
        String timestamp = String.valueOf(request.timestamp);
        // For requestId 7, verifyId 9, nonce "n" and timestamp 100 the message is "7:9:n:100"; a
        // null nonce is appended as the text "null".
        StringBuilder sb = new StringBuilder();
        sb.append(requestId);
        sb.append(":");
        sb.append(verifyId);
        sb.append(":");
        sb.append(nonce);
        sb.append(":");
        sb.append(timestamp);
        String message = sb.toString();
        LazySodium lazySodium = new LazySodiumAndroid(new SodiumAndroid());
        // The second '|'-separated part holds the encoded signing key
        String encodedKey = InternalStub.getSignKeys().split("\\|")[1];
        // If getSignKeys contains no '|', the index above throws ArrayIndexOutOfBoundsException;
        // CryptoHolder turns the encoded part into raw key bytes.
        Key key = Key.fromBytes(CryptoHolder.getInstance().decode(encodedKey));
        try {
            // LazySodium returns the signature as a hex string, so it is converted back to bytes
            // before the final encoding.
            return CryptoHolder.getCodec().encode(hexToBytes(lazySodium.cryptoSignDetached(message, key)));
        } catch (SodiumException e) {
            e.printStackTrace();
            return null;
        }
    }

    private static byte[] hexToBytes(String hex) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{hex}, null, changeQuickRedirect, true, 5021048, new Class[]{String.class}, byte[].class);
        if (!patchProxyResult.isSupported) {
            byte[] bytes = new byte[hex.length() / 2];
            for (int i = 0; i < bytes.length; i++) {
                int start = i * 2;
                int mid = start + 1;
                // Each pass reads two hex digits, so "0aff" gives 0x0a = 10 and 0xff = 255, which
                // the cast stores as byte -1; an odd trailing digit is dropped.
                bytes[i] = (byte) (Integer.decode("0x" + hex.substring(start, mid) + hex.substring(mid, start + 2)).intValue() & 255);
            }
            return bytes;
        }
        return (byte[]) patchProxyResult.result;
    }
}
