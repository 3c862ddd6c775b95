// Stand-in for the Samsung Wallet digital-key SDK (not served): the wake-up listener the app hands to
// SDigitalKeyManager.initSDK; the wallet calls it when it finds a car or deletes a key.
package com.samsung.android.spay.vas.digitalkeycn.sdk;

import android.bluetooth.le.ScanResult;

public interface WakeupCallback {
    void onCarFound(SDigitalKeyData keyData, ScanResult scanResult, SDigitalKeyEventCallback callback);

    void onKeyDeleted(String keyId, SDigitalKeyEventCallback callback);
}
