package com.jalsania.apigetway.security;

import java.util.Base64;

/**
 * The Base64 codec the gateway code uses for keys, signatures and images (standard alphabet,
 * padded, no line breaks), and the URL-safe decoder for JWT segments.
 */
public final class CryptoHolder {
    private static final CryptoHolder INSTANCE = new CryptoHolder();

    private CryptoHolder() {
    }

    public static CryptoHolder getInstance() {
        return INSTANCE;
    }

    public static CryptoHolder getCodec() {
        return INSTANCE;
    }

    /**
     * Accepts the unpadded URL-safe segments of a JWT.
     */
    public static Base64.Decoder getUrlDecoder() {
        return Base64.getUrlDecoder();
    }

    public String encode(byte[] data) {
        return Base64.getEncoder().encodeToString(data);
    }

    public byte[] decode(String text) {
        return Base64.getDecoder().decode(text);
    }
}
