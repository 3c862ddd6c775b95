/*
 * Classifies the active connection as WIFI, a mobile generation or NULL, and tests that label
 * against a flush policy bitmask of LiTrack.NetworkType flags. Every method reads
 * ConnectivityManager afresh, and any lookup failure counts as no network.
 */
package com.prilania.fed.sdk.track.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.prilania.fed.sdk.track.LiTrack;

/**
 * 网络状态与上报网络策略。
 */
public class NetworkUtils {

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = activeInfo(context);
        return info != null && info.isConnected();
    }

    /** 当前网络类型：WIFI、2G、3G、4G、5G、NULL。 */
    public static String networkType(Context context) {
        NetworkInfo info = activeInfo(context);
        if (info == null || !info.isConnected()) return "NULL";
        // Any other connected type goes to the subtype switch; subtypes not listed there, such as
        // HSPA, report 3G.
        if (info.getType() == ConnectivityManager.TYPE_WIFI) return "WIFI";
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
                return "2G";
            case TelephonyManager.NETWORK_TYPE_LTE:
                return "4G";
            case TelephonyManager.NETWORK_TYPE_NR:
                return "5G";
            default:
                return "3G";
        }
    }

    /** 当前网络是否在上报策略（LiTrack.NetworkType 位组合）之内。 */
    public static boolean isShouldFlush(String networkType, int flushNetworkPolicy) {
        // The label becomes a flag and is ANDed with the policy, and any shared bit means flush; a
        // policy made only of TYPE_4G accepts "4G".
        return (toNetworkType(networkType) & flushNetworkPolicy) != 0;
    }

    private static int toNetworkType(String networkType) {
        if ("WIFI".equals(networkType)) return LiTrack.NetworkType.TYPE_WIFI;
        if ("2G".equals(networkType)) return LiTrack.NetworkType.TYPE_2G;
        if ("3G".equals(networkType)) return LiTrack.NetworkType.TYPE_3G;
        if ("4G".equals(networkType)) return LiTrack.NetworkType.TYPE_4G;
        if ("5G".equals(networkType)) return LiTrack.NetworkType.TYPE_5G;
        // Unrecognized labels, including NULL, map to TYPE_NONE.
        return LiTrack.NetworkType.TYPE_NONE;
    }

    private static NetworkInfo activeInfo(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // A missing permission, a null context or no active network all end up as null.
            return cm == null ? null : cm.getActiveNetworkInfo();
        } catch (Exception e) {
            return null;
        }
    }
}
