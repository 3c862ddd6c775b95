/*
 * Declares the cryptographic operations the code relies on, all over byte arrays: authentication
 * tags and their check, boxing and unboxing, Ed25519 key conversion, seeded key pairs, hashing,
 * shared secrets, signing and verification.
 */
package com.velveria.lib.vehicle.demand.model;

import com.goterl.lazysodium.utils.KeyPair;

public interface Sodium {

    byte[] auth(byte[] message, byte[] key);

    byte[] box(byte[] message, byte[] nonce, byte[] publicKey);

    byte[] convertPk(byte[] ed25519Pk);

    byte[] convertSk(byte[] ed25519Sk);

    byte[] createBytes(int size);

    KeyPair fromSeed(byte[] seed);

    byte[] hash(byte[] input);

    byte[] shared(byte[] secretKey, byte[] publicKey);

    byte[] sign(byte[] message, byte[] privateKey);

    byte[] unbox(byte[] message, byte[] nonce, byte[] privateKey);

    boolean verify(byte[] signature, byte[] message, byte[] publicKey);

    boolean verifyAuth(byte[] tag, byte[] message, byte[] key);
}
