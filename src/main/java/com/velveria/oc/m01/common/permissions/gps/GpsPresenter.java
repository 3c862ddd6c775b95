/*
 * Watches the system's providers-changed broadcast and tells a GpsStateListener when location
 * turns on or off, where on means the GPS or network provider is enabled. A presenter built with a
 * listener registers its receiver at once; one built with only a context registers when start is
 * called. The Receiver shares gpsState with the presenter, so the listener hears only the first
 * broadcast and later real changes. unregisterReceiver ends the watch and drops the context.
 */
package com.velveria.oc.m01.common.permissions.gps;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.os.Build;

import com.jalsania.base.base.BaseApplication;
import com.velveria.oc.m01.common.R;
import com.velveria.oc.m01.common.util.BrandUtils;

import java.util.Objects;

public class GpsPresenter {
    private GpsStateListener listener;
    private static final String PROVIDERS_CHANGED_ACTION = "android.location.PROVIDERS_CHANGED";
    private Context context;
    private Receiver receiver;
    /**
     * Starts at 0 and is never reset, so only the first handled broadcast reports the current
     * state unconditionally.
     */
    private int gpsState = 0; // 0 初始化状态  1 开启状态 2 关闭状态

    public GpsPresenter(Context context) {
        this.context = context;
    }

    /**
     * Picks the tip from BrandUtils.getBrandCode(): codes 1, 2, 6 and 7 get ble_gps_location_info,
     * and every other code gets ble_gps_location_service.
     */
    public static String getTipText() {
        switch (BrandUtils.getBrandCode()) {
            case 1:
            case 2:
            case 6:
            case 7:
                return BaseApplication.getInstance().getString(R.string.ble_gps_location_info);
            case 3:
            case 4:
            case 5:
            case 8:
                return BaseApplication.getInstance().getString(R.string.ble_gps_location_service);
            default:
                return BaseApplication.getInstance().getString(R.string.ble_gps_location_service);
        }
    }

    public GpsPresenter(Context context, GpsStateListener listener) {
        this.context = context;
        this.listener = listener;
        registerReceiver();
    }

    public void start(GpsStateListener listener) {
        this.listener = listener;
        registerReceiver();
    }


    private void registerReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(PROVIDERS_CHANGED_ACTION);
        receiver = new Receiver();
        // On API 26 and above the overload taking RECEIVER_EXPORTED is used; older versions use
        // the two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
    }

    public class Receiver extends BroadcastReceiver {

        Receiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = Objects.requireNonNull(intent.getAction());
            if (action.matches(PROVIDERS_CHANGED_ACTION)) {
                // With no listener the broadcast is skipped and gpsState does not change, so the
                // first broadcast after a listener is set still counts as the first.
                if (listener != null) {
                    // Example: broadcasts seen as on, on, off, on give the listener true, false,
                    // true; the second on is dropped because gpsState is already 1.
                    boolean enabled = isGpsEnabled(context);
                    if (gpsState == 0) { // 首次回调，记录初始开关状态
                        listener.gpsSwitchState(enabled);
                        gpsState = enabled ? 1 : 2;
                    } else if (gpsState == 1 && !enabled) { // 之前开启，现在被关闭
                        gpsState = 2;
                        listener.gpsSwitchState(false);
                    } else if (gpsState == 2 && enabled) { // 之前关闭，现在被开启
                        gpsState = 1;
                        listener.gpsSwitchState(true);
                    }
                }
            }
        }
    }

    /**
     * 判断GPS或网络定位是否可用
     */
    public boolean isGpsEnabled(Context context) {
        // Uses the application context's LocationManager; requireNonNull throws if the service is
        // unavailable.
        LocationManager lm = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        boolean gps = Objects.requireNonNull(lm).isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        return gps || network;
    }

    /**
     * 解绑广播并释放Context
     */
    public void unregisterReceiver() {
        // Guarded because a presenter built with only a context has no receiver until start runs.
        if (receiver != null) {
            context.unregisterReceiver(receiver);
        }
        if (context != null) {
            context = null;
        }
    }
}
