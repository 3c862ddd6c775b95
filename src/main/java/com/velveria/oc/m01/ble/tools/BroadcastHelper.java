/*
 * Connects BLE service events to broadcasts. registerReceivers sets up a Bluetooth adapter
 * receiver, a permission-guarded control receiver and a GPS switch listener, and
 * unregisterReceivers releases them. Incoming events become calls on the BleConnectListener and
 * BleStateListener supplied through the two setters; events that arrive before a connect listener
 * is set are dropped. Outgoing messages use a single data action, each tagged with an integer
 * "type" extra that tells receivers how to read "data" and "value", and all are sent under the
 * same broadcast permission. GPS state is copied into BleStatusData at registration and on every
 * switch change.
 */
package com.velveria.oc.m01.ble.tools;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import com.jalsania.base.base.BaseApplication;
import com.velveria.oc.m01.ble.lib.tools.bean.BleProblem;
import com.velveria.oc.m01.ble.lib.tools.log.Disk;
import com.velveria.oc.m01.ble.lib.tools.status.BleStatusData;
import com.velveria.oc.m01.ble.lib.tools.track.BleAnalysisProperty;
import com.velveria.oc.m01.ble.lib.tools.track.TrackMessageManager;
import com.velveria.oc.m01.ble.lib.utils.AppBgActiveUtils;
import com.velveria.oc.m01.ble.lib.utils.TrackUtils;
import com.velveria.oc.m01.common.permissions.gps.GpsPresenter;
import com.velveria.oc.m01.common.permissions.gps.GpsStateListener;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import logging3.AppLogger;

/**
 * 广播事件帮助类
 */
public class BroadcastHelper {
    /**
     * Applies only to the outer class's methods; each nested class declares its own redirect
     * field.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = "BroadcastHelper";
    /**
     * Used to register, unregister and send. The control receiver also uses this context, rather
     * than its own onReceive context, when building tracking records.
     */
    private final Context context;
    /**
     * Optional. Every call on it is null-checked, so leaving it unset only silences the state
     * callbacks.
     */
    private BleStateListener bleStateCallback;
    /**
     * Gates all three listeners. While it is null, both receivers return before dispatching
     * anything, and the GPS listener skips the calls that depend on it.
     */
    private BleConnectListener bleEventCallback;
    /**
     * Stays null until registerReceivers runs. unregisterReceivers checks it for null, so calling
     * unregister first does nothing.
     */
    private BleControlReceiver bleControlReceiver;
    /**
     * Created in registerReceivers together with a GpsSwitchListener, which calls back into this
     * helper's callbacks and BleStatusData.
     */
    private GpsPresenter gpsPresenter;
    private BlueToothStatusReceiver blueToothStatusReceiver;

    /**
     * 构造器
     *
     * @param context 上下文
     */
    public BroadcastHelper(Context context) {
        // The context is kept for the helper's whole lifetime, since both registration and every
        // send use it.
        this.context = context;
    }

    /**
     * 注册broadcast
     */
    public void registerReceivers() {
        // 【蓝牙广播】-监听蓝牙开关变化
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5016762, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Listens for ACTION_STATE_CHANGED plus two extra action strings, but onReceive acts only
        // on ACTION_STATE_CHANGED.
        blueToothStatusReceiver = new BlueToothStatusReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(BlueToothStatusReceiver.ACTION_STATE_OFF);
        filter.addAction(BlueToothStatusReceiver.ACTION_STATE_ON);
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        // The flags overload of registerReceiver exists only from O, hence the version split. On
        // newer versions the receiver is marked exported so that broadcasts from outside the app
        // can reach it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.registerReceiver(blueToothStatusReceiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            context.registerReceiver(blueToothStatusReceiver, filter);
        }
        // 【数据广播】-监听ble_key应用发送的消息
        bleControlReceiver = new BleControlReceiver();
        IntentFilter data = new IntentFilter();
        data.addAction("com.velveria.blekey.action");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Only senders holding the named permission get their broadcasts delivered here. The
            // null scheduler means onReceive runs on the main thread.
            context.registerReceiver(bleControlReceiver, data, "com.velveria.oc.m01.permission.MULTI_PROCESS_BROADCAST", null, Context.RECEIVER_EXPORTED);
        } else {
            context.registerReceiver(bleControlReceiver, data, "com.velveria.oc.m01.permission.MULTI_PROCESS_BROADCAST", null);
        }
        // 【GPS广播】-监听定位服务的开关
        this.gpsPresenter = new GpsPresenter(context, new GpsSwitchListener());
        // Seeds BleStatusData with the current GPS state, so the stored flag is correct before any
        // switch event arrives.
        boolean isGpsOpen = this.gpsPresenter.isGpsEnabled(context);
        BleStatusData.getSingleton().setGpsOpen(isGpsOpen);
    }

    /**
     * 发送蓝牙错误信息
     *
     * @param problem 错误信息
     */
    public void sendBleProblem(BleProblem problem) {
        if (PatchProxy.proxy(new Object[]{problem}, this, changeQuickRedirect, false, 5016766, new Class[]{BleProblem.class}, Void.TYPE).isSupported) {
            return;
        }
        // Type 9 carries the BleProblem object under "data".
        Intent intent = new Intent("com.velveria.blekey.data");
        intent.putExtra("type", 9);
        intent.putExtra("data", problem);
        try {
            // A failed send is printed and ignored; the caller is not told.
            context.sendBroadcast(intent, "com.velveria.oc.m01.permission.MULTI_PROCESS_BROADCAST");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 发送自定义数据广播
     * @param customData 自定义数据包
     * @param allData 全部数据包
     */
    public void sendCustomData2(byte[] customData, byte[] allData) {
        if (PatchProxy.proxy(new Object[]{customData, allData}, this, changeQuickRedirect, false, 5016769, new Class[]{byte[].class, byte[].class}, Void.TYPE).isSupported) {
            return;
        }
        // Both arrays must be non-empty. If either is null or empty, an error is logged and
        // nothing is sent.
        if (customData == null || customData.length == 0) {
            AppLogger.errorConfigured(TAG, "sendCustomData() customData is null or empty.", Disk.getSingleton());
            return;
        }

        if (allData == null || allData.length == 0) {
            AppLogger.errorConfigured(TAG, "sendCustomData() allData is null or empty.", Disk.getSingleton());
            return;
        }
        Intent intent = new Intent("com.velveria.blekey.data");
        // Type 13 carries the custom bytes under "data" and the full packet under "value".
        intent.putExtra("type", 13);
        intent.putExtra("data", customData);
        intent.putExtra("value", allData);
        try {
            AppLogger.info(TAG, "sendCustomData() tag:");
            context.sendBroadcast(intent, "com.velveria.oc.m01.permission.MULTI_PROCESS_BROADCAST");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 退出广播接收器的注册
     */
    public void unregisterReceivers() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5016763, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Context ctx = this.context;
        // Each receiver is unregistered only if registerReceivers created it.
        if (ctx != null) {
            BlueToothStatusReceiver statusReceiver = this.blueToothStatusReceiver;
            if (statusReceiver != null) {
                ctx.unregisterReceiver(statusReceiver);
            }

            BleControlReceiver controlReceiver = this.bleControlReceiver;
            if (controlReceiver != null) {
                context.unregisterReceiver(controlReceiver);
            }
        }

        GpsPresenter presenter = this.gpsPresenter;
        if (presenter != null) {
            // The GPS presenter is released through its own unregisterReceiver, not through the
            // context.
            presenter.unregisterReceiver();
        }
    }

    /**
     * 发送数据广播
     *
     * @param type 数据类型
     * @param data 数据源
     */
    public void sendData(int type, String data) {
        if (PatchProxy.proxy(new Object[]{type, data}, this, changeQuickRedirect, false, 5016764, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }
        boolean isInteractive = AppBgActiveUtils.getIsInteractive(BaseApplication.getInstance());
        // Sends only while AppBgActiveUtils reports interactive and BleStatusData's application
        // status is above zero. For example, status 0 with an interactive device still takes the
        // logging branch and drops the data.
        if (isInteractive && BleStatusData.getSingleton().getApplicationStatus() > 0) {
            Intent intent = new Intent("com.velveria.blekey.data");
            intent.putExtra("type", type);
            intent.putExtra("data", data);
            try {
                context.sendBroadcast(intent, "com.velveria.oc.m01.permission.MULTI_PROCESS_BROADCAST");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Both values are read again for this log, so they can differ from the ones that chose
            // the branch.
            AppLogger.info(TAG, String.format("sendData bg return isInteractive:%s applicationStatus:%s", Boolean.valueOf(AppBgActiveUtils.getIsInteractive(BaseApplication.getInstance())), Integer.valueOf(BleStatusData.getSingleton().getApplicationStatus())));
        }
    }

    /**
     * 发送服务状态广播
     *
     * @param type    服务状态
     * @param already true-不受前后台状态限制直接发送
     */
    public  void sendServiceStatus(int type, boolean already) {
        if (PatchProxy.proxy(new Object[]{type, already ? (byte)1 : (byte)0}, this, changeQuickRedirect, false, 5016765, new Class[]{Integer.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        // Passing already=true skips the interactive and application-status check that sendData
        // always applies. The type parameter travels under "data", while the intent's own "type"
        // extra is fixed at 4.
        if (already || (AppBgActiveUtils.getIsInteractive(BaseApplication.getInstance()) && BleStatusData.getSingleton().getApplicationStatus() > 0)) {
            Intent intent = new Intent("com.velveria.blekey.data");
            intent.putExtra("type", 4);
            intent.putExtra("data", type);
            try {
                context.sendBroadcast(intent, "com.velveria.oc.m01.permission.MULTI_PROCESS_BROADCAST");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Logs why the status was held back; nothing is sent in this branch.
            boolean isInteractive = AppBgActiveUtils.getIsInteractive(BaseApplication.getInstance());
            AppLogger.info(TAG, String.format("sendServiceStatus bg return isInteractive:%s applicationStatus:%s", Boolean.valueOf(isInteractive), Integer.valueOf(BleStatusData.getSingleton().getApplicationStatus())));
        }
    }

    /**
     * 发送原始的数据广播，不做任何数据类型的包装
     *
     * @param data 数据源
     */
    public void sendRawData(byte[] data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 5016767, new Class[]{byte[].class}, Void.TYPE).isSupported) {
            return;
        }
        Intent intent = new Intent("com.velveria.blekey.data");
        // Type 10 sends the bytes without any check. Unlike sendCustomData2, a null or empty array
        // is still sent.
        intent.putExtra("type", 10);
        intent.putExtra("data", data);
        try {
            context.sendBroadcast(intent, "com.velveria.oc.m01.permission.MULTI_PROCESS_BROADCAST");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 发送原始的数据广播，不做任何数据类型的包装
     *
     * @param data 数据源
     */
    public void sendDataWithValue(byte[] data, boolean value) {
        if (PatchProxy.proxy(new Object[]{data, value ? (byte)1 : (byte)0}, this, changeQuickRedirect, false, 5016768, new Class[]{byte[].class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        Intent intent = new Intent("com.velveria.blekey.data");
        // Type 11 pairs the bytes with a boolean under "value". Like the other byte senders, this
        // path has no interactive or application-status gate.
        intent.putExtra("type", 11);
        intent.putExtra("data", data);
        intent.putExtra("value", value);
        try {
            context.sendBroadcast(intent, "com.velveria.oc.m01.permission.MULTI_PROCESS_BROADCAST");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置【连接事件】回调
     *
     * @param connectListener
     */
    public void setBleEventCallback(BleConnectListener connectListener) {
        // Every event from both receivers goes nowhere until this is set.
        bleEventCallback = connectListener;
    }

    /**
     * 设置【连接状态】回调
     *
     * @param bleStateCallback
     */
    public void setBleStateCallback(BleStateListener bleStateCallback) {
        // Only the Bluetooth on/off events, type 8 control events and GPS changes use this
        // listener.
        this.bleStateCallback = bleStateCallback;
    }

    /**
     * 服务间通信广播接收器
     */
    @SuppressLint("MissingPermission")
    public class BleControlReceiver extends BroadcastReceiver {
        /**
         * Separate from the outer class's redirect field, so it controls only this receiver's
         * onReceive.
         */
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * The constructor is private, so only this helper creates the receiver, in
         * registerReceivers.
         */
        private BleControlReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (PatchProxy.proxy(new Object[]{context, intent}, this, changeQuickRedirect, false, 5016759, new Class[]{Context.class, Intent.class}, Void.TYPE).isSupported) {
                return;
            }
            // Missing int extras read as -1. A type of -1 falls to the default case, and a data of
            // -1 is passed on unchanged.
            int type = intent.getIntExtra("type", -1);
            int data = intent.getIntExtra("data", -1);
            int value = intent.getIntExtra("value", -1);
            AppLogger.debugConfigured(TAG, String.format("onReceive : %s %s %s", type, data, value), Disk.getSingleton());
            // Without a connect listener every event is dropped here, including type 8, which
            // would also have reached the state listener.
            if (null == bleEventCallback) {
                return;
            }
            switch (type) {
                case 0:
                    // A tracking record is built from data and sent only when value is 1; the
                    // status change is passed on either way.
                    if (1 == value) {
                        BleAnalysisProperty logMsg = TrackUtils.sendNotificationControl(BroadcastHelper.this.context, data);
                        TrackMessageManager.getSingleton().safetySendTrackParams(logMsg);
                    }
                    bleEventCallback.onStatusChanged(data);
                    break;
                case 1:
                    bleEventCallback.onConnectStart();
                    break;
                case 2:
                    bleEventCallback.onErrorCode(data);
                    break;
                case 3:
                    bleEventCallback.onExtrasReceived(intent.getExtras());
                    break;
                case 4:
                    bleEventCallback.onDisconnect2();
                    break;
                case 5:
                // Types 5 and 6, and any unknown type including -1, are ignored.
                case 6:
                default:
                    break;
                case 7:
                    // Type 7 reads string extras instead of the int "data" and "value" read above.
                    bleEventCallback.onDataReceived(intent.getStringExtra("str_data"),
                            intent.getStringExtra("str_value"));
                    break;
                case 8:
                    // Type 8 fires two callbacks: onReady on the connect listener, then onError on
                    // the state listener if one is set.
                    bleEventCallback.onReady();
                    if (null != bleStateCallback) {
                        bleStateCallback.onError();
                    }
                    break;
            }
        }
    }

    /**
     * 【蓝牙状态】广播接收器
     */
    public class BlueToothStatusReceiver extends BroadcastReceiver {

        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Added to the filter together with ACTION_STATE_CHANGED, but onReceive ignores intents
         * carrying these actions.
         */
        public static final String ACTION_STATE_OFF = "android.bluetooth.BluetoothAdapter.STATE_OFF";

        public static final String ACTION_STATE_ON = "android.bluetooth.BluetoothAdapter.STATE_ON";

        BlueToothStatusReceiver() {
        }

        @SuppressLint("MissingPermission")
        @Override
        public void onReceive(Context context, Intent intent) {
            if (PatchProxy.proxy(new Object[]{context, intent}, this, changeQuickRedirect, false, 5016760, new Class[]{Context.class, Intent.class}, Void.TYPE).isSupported) {
                return;
            }

            // Unlike the GPS listener, this receiver does nothing at all without a connect
            // listener, so the state listener is not told either.
            if (null == bleEventCallback) {
                return;
            }
            String action = intent.getAction();
            if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
                // A missing extra reads as 0, which matches neither case. Intermediate states such
                // as turning on or turning off are ignored as well.
                final int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
                switch (state) {
                    case BluetoothAdapter.STATE_OFF:
                        AppLogger.infoConfigured(TAG, "bluetooth switch off", Disk.getSingleton());
                        // Adapter off stops scanning on the connect listener and reports
                        // disconnected to the state listener.
                        bleEventCallback.onScanStop();
                        if (null != bleStateCallback) {
                            bleStateCallback.onDisconnected();
                        }
                        break;
                    case BluetoothAdapter.STATE_ON:
                        AppLogger.infoConfigured(TAG, "bluetooth switch on", Disk.getSingleton());
                        // Adapter on is reported as scan start and as connected, based only on the
                        // adapter state.
                        bleEventCallback.onScanStart();
                        if (null != bleStateCallback) {
                            bleStateCallback.onConnected();
                        }
                        break;
                }
            }
        }
    }

    /**
     * 【GPS状态】监听器
     */
    public class GpsSwitchListener implements GpsStateListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        GpsSwitchListener() {
        }

        @Override
        public void gpsSwitchState(boolean isOpen) {
            if (PatchProxy.proxy(new Object[]{isOpen ? (byte)1 : (byte)0}, this, changeQuickRedirect, false, 5016761, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
                return;
            }

            AppLogger.infoConfigured(TAG, "gpsSwitchStateChanged" + isOpen, Disk.getSingleton());
            // The stored GPS flag is updated first and regardless of listeners, so BleStatusData
            // tracks the switch even when no callbacks are set.
            BleStatusData.getSingleton().setGpsOpen(isOpen);
            if (null != bleEventCallback) {
                // The same isOpen value is passed as onConnectResult on the connect listener and
                // as setScanning on the state listener.
                bleEventCallback.onConnectResult(isOpen);
            }
            if (null != bleStateCallback) {
                bleStateCallback.setScanning(isOpen);
            }
        }
    }
}
