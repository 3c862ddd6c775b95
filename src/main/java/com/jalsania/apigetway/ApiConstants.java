package com.jalsania.apigetway;

/**
 * Gateway-wide values: the token the requests carry and the paging of vehicle listings.
 */
public class ApiConstants {
    /**
     * The current login token; MmkvCredentialStore.setHeadToken keeps it in step with the store.
     */
    public static String HEADER_TOKEN = "";

    public static final int OFFSET = 0;
    public static final int LOCKED = 0;
    public static final int LIMIT = 100;

    private ApiConstants() {
    }
}
