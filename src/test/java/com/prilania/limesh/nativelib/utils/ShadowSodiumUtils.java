package com.prilania.limesh.nativelib.utils;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the libsodium calls of the LiMesh native library (lazysodium's JNA binding, which a JVM
 * can't load) in tests that run the mesh link: a random seed and a key pair made from it, as hex, which
 * only the mesh node's secret handshake (itself standing in) reads.
 */
@Implements(SodiumUtils.class)
public class ShadowSodiumUtils {

    @Implementation
    protected static byte[] randomBytesBuf() {
        byte[] seed = new byte[32];
        new SecureRandom().nextBytes(seed);
        return seed;
    }

    @Implementation
    protected static List<String> cryptoSignSeedKeypair(byte[] seed) {
        StringBuilder hex = new StringBuilder();
        for (byte b : seed) {
            hex.append(String.format("%02x", b));
        }
        List<String> keys = new ArrayList<>();
        keys.add(hex.toString() + hex);
        keys.add(hex.toString());
        return keys;
    }
}
