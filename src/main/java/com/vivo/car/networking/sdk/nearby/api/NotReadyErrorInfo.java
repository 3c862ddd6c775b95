/*
 * Error details carried across a Bundle: newFromBundle reads ERR_CODE, ERR_MESSAGE and DEEP_LINK,
 * writeToBundle writes the same three keys, and toString formats them for logs. The button text is
 * not stored in the bundle, so a round trip resets it to the default.
 */
package com.vivo.car.networking.sdk.nearby.api;

import android.os.Bundle;

import androidx.annotation.Keep;

import com.vivo.car.networking.sdk.util.LogUtil;

import nullness.NonNullValue;

import java.util.Locale;

@Keep
public class NotReadyErrorInfo {
    private static final String TAG = "NotReadyErrorInfo";
    /**
     * Default label that getButtonText returns unless the three-argument constructor replaces it.
     */
    private String buttonText = "去查看";
    /**
     * Public and set by no constructor; only newFromBundle or a caller fills it, otherwise it
     * stays empty.
     */
    public String errMessage = "";
    private int errCode;
    private String deepLink;

    /**
     * Leaves errCode at 0 and deepLink null.
     */
    private NotReadyErrorInfo() {
    }

    public NotReadyErrorInfo(int errCode, String deepLink) {
        this.errCode = errCode;
        this.deepLink = deepLink;
    }

    public static NotReadyErrorInfo newFromBundle(Bundle bundle) {
        // A null bundle gives error code 1 with an empty deep link and message instead of
        // throwing.
        if (bundle == null) {
            LogUtil.e(TAG, "newFromBundle, bundle is null!");
            return new NotReadyErrorInfo(1, "");
        }
        // Missing keys fall back to 0 and empty strings, e.g. an empty bundle gives [errCode=0,
        // errMessage=, deepLink=].
        int errCode = bundle.getInt("ERR_CODE", 0);
        String errMessage = bundle.getString("ERR_MESSAGE", "");
        String deepLink = bundle.getString("DEEP_LINK", "");
        NotReadyErrorInfo notReadyErrorInfo = new NotReadyErrorInfo(errCode, deepLink);
        notReadyErrorInfo.errMessage = errMessage;
        return notReadyErrorInfo;
    }

    public String getButtonText() {
        return this.buttonText;
    }

    public String getDeepLink() {
        return this.deepLink;
    }

    public int getErrCode() {
        return this.errCode;
    }

    @Override
    @NonNullValue
    public String toString() {
        return String.format(Locale.getDefault(), "[errCode=%d, errMessage=%s, deepLink=%s]", Integer.valueOf(this.errCode), this.errMessage, this.deepLink);
    }

    /**
     * Writes into the given bundle and returns it, so calls can chain; a null bundle throws
     * NullPointerException.
     */
    public Bundle writeToBundle(Bundle bundle) {
        bundle.putInt("ERR_CODE", this.errCode);
        bundle.putString("ERR_MESSAGE", this.errMessage);
        bundle.putString("DEEP_LINK", this.deepLink);
        return bundle;
    }

    public NotReadyErrorInfo(int errCode, String deepLink, String buttonText) {
        this.errCode = errCode;
        this.deepLink = deepLink;
        this.buttonText = buttonText;
    }
}
