package com.prilania.limesh.nativelib.utils;

import com.goterl.lazysodium.LazySodiumAndroid;
import com.goterl.lazysodium.SodiumAndroid;
import com.goterl.lazysodium.exceptions.SodiumException;
import com.goterl.lazysodium.interfaces.Sign;
import com.goterl.lazysodium.utils.KeyPair;

import java.util.ArrayList;
import java.util.List;

/** Ed25519 key material for the node's secret handshake (libsodium through lazysodium). */
public class SodiumUtils {
    private static LazySodiumAndroid sodium;

    private static synchronized LazySodiumAndroid sodium() {
        if (sodium == null) {
            sodium = new LazySodiumAndroid(new SodiumAndroid());
        }
        return sodium;
    }

    /** A random seed of crypto_sign's seed size. */
    public static byte[] randomBytesBuf() {
        return sodium().randomBytesBuf(Sign.SEEDBYTES);
    }

    /** [secret key, public key] as hex strings, or an empty list when libsodium refuses the seed. */
    public static List<String> cryptoSignSeedKeypair(byte[] seed) {
        List<String> keys = new ArrayList<>();
        try {
            KeyPair pair = sodium().cryptoSignSeedKeypair(seed);
            keys.add(pair.getSecretKey().getAsHexString());
            keys.add(pair.getPublicKey().getAsHexString());
        } catch (SodiumException e) {
            e.printStackTrace();
        }
        return keys;
    }
}
