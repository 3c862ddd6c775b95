package com.prilania.android.callalia.constant;

/**
 * IDaaS (CallaLia) settings: service host, the app's client id, OAuth redirect, the BLE-key token
 * audience and the web account host. Hosts are settings, so a test or another environment may point
 * them elsewhere before use.
 */
public final class CallaLiaConfig {
    /** IDaaS service root, ending in "/". */
    public static String BASE_URL = "https://id.carmaker.example/";
    /** OAuth client id of the app. */
    public static String RELEASE_KEY = "m01-android";
    public static String REDIRECT_URI = "https://app.carmaker.example/idaas/callback";
    /** Token audience of the BLE digital key. */
    public static String BLE_AUDIENCE = "vehicle-ble";
    /** Web account pages (authorization center), without a trailing "/". */
    public static String WEB_ACCOUNT_HOST = "https://account.carmaker.example";

    private CallaLiaConfig() {
    }
}
