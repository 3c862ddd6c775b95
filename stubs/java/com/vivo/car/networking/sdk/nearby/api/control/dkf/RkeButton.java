package com.vivo.car.networking.sdk.nearby.api.control.dkf;

import android.text.TextUtils;

import androidx.annotation.Keep;

/**
 * Stand-in for the vivo car-networking SDK (not served): one remote-keyless-entry button the car offers; a button
 * with a deep link opens the maker's app instead of sending a command.
 */
@Keep
public class RkeButton {
    public String deepLink = "";

    public boolean isDeepLink() {
        return !TextUtils.isEmpty(deepLink);
    }
}
