/*
 * Queries connectivity, the kind of network in use and GPS state from Android system services; the
 * class keeps no state beyond the shared changeQuickRedirect field. Every method except the two
 * isConnected overloads first offers its arguments to PatchProxy.proxy and returns that result
 * when it reports isSupported. The checks differ in what they treat as up: isNetworkAvailable and
 * getActiveNetworkType use isAvailable, while isWifiConnected and isNetworkConnected use
 * isConnected. The isConnected overloads only forward, and isNetworkConnected can also show a
 * toast when offline.
 */
package com.jalsania.base.utils;

import android.content.Context;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.jalsania.base.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public class NetworkUtils2 {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static boolean isWifiConnected(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 5020269, new Class[]{Context.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        try {
            // Any exception, including a missing service, is reported as not connected.
            NetworkInfo nw = ((ConnectivityManager) context.getSystemService(context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            // All three must hold, so a connected mobile network, or a Wi-Fi network that is not
            // yet connected, gives false.
            return nw != null && nw.isConnected() && nw.getType() == ConnectivityManager.TYPE_WIFI;
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }
    }

    public static boolean isNetworkAvailable(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 5020268, new Class[]{Context.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        NetworkInfo info;
        // A null context or no active network gives false. Otherwise the network counts through
        // isAvailable, which can be true before it is connected.
        if (context == null || (info = ((ConnectivityManager) context.getSystemService(context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo()) == null) {
            return false;
        }
        return info.isAvailable();
    }

    public static int getActiveNetworkType(Context context) {
        NetworkInfo info;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 5020270, new Class[]{Context.class}, Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        if (context == null || (info = ((ConnectivityManager) context.getSystemService(context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo()) == null || !info.isAvailable()) {
            // -1 marks no usable network; any other result is a ConnectivityManager type constant
            // such as TYPE_WIFI or TYPE_MOBILE.
            return -1;
        }
        return info.getType();
    }

    // 0 = no network, 1 = Wi-Fi, 2/3/4 = mobile network of increasing generation
    public static int getNetworkType(Context context) {
        // Starting at 1 makes a Wi-Fi network (TYPE_WIFI) fall through unchanged.
        int netType = 1;
        TelephonyManager telMgr;
        int nSubType;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 5020271, new Class[]{Context.class}, Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // context must be non-null here, unlike in isNetworkAvailable, which checks it.
        ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        if (networkInfo == null) {
            return 0;
        }
        int nType = networkInfo.getType();
        if (nType != ConnectivityManager.TYPE_WIFI) {
            if (nType == ConnectivityManager.TYPE_MOBILE) {
                nSubType = networkInfo.getSubtype();
                telMgr = (TelephonyManager) context.getSystemService("phone");
                // LTE counts as 4 only when not roaming. Roaming LTE is not UMTS, HSDPA or EVDO_0,
                // so it ends up as 2.
                if (nSubType == TelephonyManager.NETWORK_TYPE_LTE && !telMgr.isNetworkRoaming()) {
                    netType = 4;
                } else {
                    netType = 3;
                    // Worked cases: UMTS and HSDPA give 3, as does EVDO_0 when not roaming. GPRS,
                    // EDGE, CDMA, roaming EVDO_0, roaming LTE and every other subtype end as 2.
                    if (nSubType != TelephonyManager.NETWORK_TYPE_UMTS && nSubType != TelephonyManager.NETWORK_TYPE_HSDPA && (nSubType != TelephonyManager.NETWORK_TYPE_EVDO_0 || telMgr.isNetworkRoaming())) {
                        netType = 2;
                        if (nSubType != TelephonyManager.NETWORK_TYPE_GPRS && nSubType != TelephonyManager.NETWORK_TYPE_EDGE && nSubType == TelephonyManager.NETWORK_TYPE_CDMA) {
                            telMgr.isNetworkRoaming();
                        }
                    }
                }
            } else {
                // Any active type other than Wi-Fi or mobile is reported as no network.
                netType = 0;
            }
        }
        return netType;
    }

    public static boolean isGpsEnabled(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 5020272, new Class[]{Context.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Only the GPS provider is checked, so network-based location being on does not count.
        boolean ok = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        return ok;
    }

    /** isNetworkAvailable under the name the screens call it by. */
    public static boolean isConnected(Context context) {
        return isNetworkAvailable(context);
    }

    /** isNetworkConnected under the name the screens call it by. */
    public static boolean isConnected(Context context, boolean isShowToast) {
        return isNetworkConnected(context, isShowToast);
    }

    public static boolean isNetworkConnected(Context context, boolean isShowToast) {
        // The boolean reaches the proxy as a Byte of 1 or 0, while its parameter class is given as
        // Boolean.TYPE.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, new Byte(isShowToast ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5020267, new Class[]{Context.class, Boolean.TYPE}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        boolean ifAvailable = false;
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (manager != null) {
                NetworkInfo networkinfo = manager.getActiveNetworkInfo();
                // Requires isConnected, which is stricter than the isAvailable test in
                // isNetworkAvailable.
                ifAvailable = (networkinfo == null || !networkinfo.isConnected()) ? false : true;
            }
        } catch (Exception e) {
            // A failure is only printed and leaves ifAvailable false, so it is treated as offline
            // and can trigger the toast.
            e.printStackTrace();
        }
        if (!ifAvailable && isShowToast) {
            // The message is the base_net_unavailable string, looked up through context's
            // resources.
            ToastUtils.showShortCentered(context.getResources().getString(R.string.base_net_unavailable));
        }
        return ifAvailable;
    }
}
