// Stand-in for the Samsung Wallet digital-key SDK (not served): the app's answer to a wallet event
// (CarFoundNotifier, KeyDeletedNotifier send it back to the wallet).
package com.samsung.android.spay.vas.digitalkeycn.sdk;

public abstract class SDigitalKeyEventCallback {
    public abstract void notifyResult(String digitalKeyId, boolean isSuccess);
}
