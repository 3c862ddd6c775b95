/*
 * Reads the network operator name through TelephonyManager, giving an empty string when the
 * service, the name or the call fails.
 */
package com.prilania.fed.sdk.track.util;

import android.content.Context;
import android.telephony.TelephonyManager;

public class FedTrackDataUtils {

    /** 运营商名称，取不到时为空串。 */
    public static String getCarrier(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            return tm == null || tm.getNetworkOperatorName() == null ? "" : tm.getNetworkOperatorName();
        } catch (Exception e) {
            return "";
        }
    }
}
