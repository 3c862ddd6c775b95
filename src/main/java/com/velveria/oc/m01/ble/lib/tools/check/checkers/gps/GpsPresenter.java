/*
 * Watches location provider changes and reports GPS on or off to a GpsInterface. The first
 * broadcast always reports; later ones report only when the state differs from the last one
 * reported. The two-argument constructor, or setInterface when no receiver exists yet, registers a
 * receiver for the providers-changed action on the stored context. onDestroy unregisters it and
 * drops the context. gpsIsOpen can also be called on its own.
 */
package com.velveria.oc.m01.ble.lib.tools.check.checkers.gps;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.os.Build;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.util.Objects;

/**
 * 监听 GPS 定位 状态
 *
 */
public class GpsPresenter {
    private Context mContext;
    private GpsInterface mInterface;
    private Receiver receiver;
    private static final String GPS_ACTION = "android.location.PROVIDERS_CHANGED";
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Last reported state: 0 none yet, 1 open, 2 closed. For example, after open the next
     * broadcast that reads open makes no call, while one that reads closed calls
     * gpsSwitchState(false) and stores 2.
     */
    private int mLastStatus = 0;

    public GpsPresenter(Context context, GpsInterface mInterface) {
        this.mContext = context;
        this.mInterface = mInterface;
        observeWifiSwitch();
    }

    /**
     * Registers nothing; a later setInterface starts listening.
     */
    public GpsPresenter(Context context) {
        this.mContext = context;
    }

    /**
     * Inner class, so it reads and updates mInterface and mLastStatus of the presenter that
     * created it.
     */
    public class Receiver extends BroadcastReceiver {
        public static ChangeQuickRedirect changeQuickRedirect;

        Receiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{context,intent},this, changeQuickRedirect, false, 5016637,new Class[]{Context.class, Intent.class},Void.TYPE);
            if(patchProxyResult.isSupported){
                return;
            }

            String action = intent.getAction();
            // A null action makes requireNonNull throw a NullPointerException.
            if (Objects.requireNonNull(action).matches(GPS_ACTION)) {
                // With no interface set, broadcasts are ignored and mLastStatus stays unchanged.
                if (mInterface != null) {
                    boolean gpsOpen = gpsIsOpen(context);
                    if (mLastStatus == 0) {
                        mInterface.gpsSwitchState(gpsOpen);
                        mLastStatus = gpsOpen ? 1 : 2;
                    } else if (mLastStatus == 1 && !gpsOpen) {
                        mLastStatus = 2;
                        mInterface.gpsSwitchState(false);
                    } else if (mLastStatus == 2 && gpsOpen) {
                        mLastStatus = 1;
                        mInterface.gpsSwitchState(true);
                    }
                }
            }
        }
    }

    private void observeWifiSwitch() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{},this, changeQuickRedirect, false, 5016639,new Class[]{},Void.TYPE);
        if(patchProxyResult.isSupported){
            return;
        }


        IntentFilter filter = new IntentFilter();
        filter.addAction(GPS_ACTION);
        receiver = new Receiver();
        // From API 26 the overload with flags is used, registering the receiver as exported so it
        // can receive the system broadcast.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mContext.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            mContext.registerReceiver(receiver, filter);
        }
    }

    /**
     * 判断gps是否开启，GPS或者AGPS开启一个就认为是开启的
     *
     * @param context 上线文
     * @return true 表示开启
     */
    public boolean gpsIsOpen(Context context) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{context},this, changeQuickRedirect, false, 5016641,new Class[]{Context.class},Boolean.TYPE);
        if(patchProxyResult.isSupported){
            return  (boolean) patchProxyResult.result;
        }


        // Looks up the service through the application context; requireNonNull throws if no
        // location service is returned.
        LocationManager locationManager = (LocationManager) context.getApplicationContext()
                .getSystemService(Context.LOCATION_SERVICE);
        Objects.requireNonNull(locationManager);
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        // Either provider counts, so network location alone with GPS off is still reported as
        // open.
        return gps || network;
    }

    public void onDestroy() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{},this, changeQuickRedirect, false, 5016640,new Class[]{},Void.TYPE);
        if(patchProxyResult.isSupported){
            return;
        }

        // Only a registered receiver is unregistered; registration happens solely through
        // observeWifiSwitch.
        if (receiver != null) {
            mContext.unregisterReceiver(receiver);
        }
        if (mContext != null)
            mContext = null;
    }

    public void setInterface(GpsInterface anInterface) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{anInterface},this, changeQuickRedirect, false, 5016638,new Class[]{GpsInterface.class},Void.TYPE);
        if(patchProxyResult.isSupported){
            return;
        }

        mInterface = anInterface;
        // Registers only once, so later calls just swap the listener and add no extra receivers.
        if (receiver == null) {
            observeWifiSwitch();
        }
    }
}
