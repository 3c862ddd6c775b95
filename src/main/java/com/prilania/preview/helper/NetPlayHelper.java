package com.prilania.preview.helper;

/**
 * Whether the user has allowed videos to play on a mobile network. Once allowed (from any player's prompt), it
 * holds for every player until the app is closed.
 */
public final class NetPlayHelper {

    public static boolean allowNonWifiPlay;

    private NetPlayHelper() {
    }
}
