/*
 * Declares a final class with no members in the crypto package.
 */
package com.prilania.fed.sdk.track.network.crypto;

public final class FedCryptoConstants {
}
