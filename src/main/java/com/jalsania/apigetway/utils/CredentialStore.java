package com.jalsania.apigetway.utils;

/**
 * The gateway's stored credentials: device id, signing keys, login token and the current VIN.
 */
public interface CredentialStore {

    static CredentialStore getInstance() {
        return MmkvCredentialStore.getInstance();
    }

    void clear();

    String getAesKEY();

    void setAesKey(String aesKey);

    String getDeviceId();

    void setDeviceId(String deviceId);

    String getHacKEY();

    void setHacKey(String hacKey);

    String getHeadToken();

    void setHeadToken(String headToken);

    String getKeyId();

    void setKeyId(String keyId);

    String getVin();

    void setVin(String vin);
}
