/*
 * Singleton client that binds to a nearby API service in the "com.xiaomi.bluetooth" package,
 * passes scan and connection settings to it over Binder, and relays its scan events to one
 * app-supplied NearbyCallback. The usual order is getInstance, then initSDK(callback), which
 * starts the bind. The proxy arrives later in onServiceConnected, which reports onSdkState(0).
 * Every config method takes mProxyLock, checks that the proxy is set and returns the service's
 * answer, or -10/false when there is no proxy or the remote call fails. The MyCallBack instance is
 * handed to the service with each scan config and forwards events to mCallbackClient; clearUp
 * tears everything down and resets the singleton.
 */
package com.xiaomi.mms.nearby.discovery;

import android.bluetooth.le.ScanResult;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.ParcelUuid;
import android.os.RemoteException;
import android.util.Log;

import com.android.bluetooth.ble.app.ApiService;
import com.android.bluetooth.ble.app.ClickUtils;
import com.android.bluetooth.ble.app.MiuiNearbyScanInfoV2;
import com.xiaomi.mms.nearby.StatusCode;

import java.util.Collection;
import java.util.concurrent.CopyOnWriteArrayList;

public class DiscoveryClient {

    private static final String TAG = "DiscoveryClient";
    /**
     * Binder-side callback passed as the first argument of every setScanConfig call.
     * onServiceDisconnected nulls it and onServiceConnected recreates it, so a scan config set
     * before a reconnect keeps a stale callback until it is set again.
     */
    private MyCallBack mScanCallback;
    /**
     * Volatile, so the double-checked locking in getInstance never sees a half-built instance.
     */
    private static volatile DiscoveryClient mInstance;
    /**
     * The single app listener, set by initSDK. It gets onSdkState(0) when bound or already bound,
     * 1 on disconnect and 2 when the bind request fails, plus scan events through MyCallBack.
     */
    private NearbyCallback mCallbackClient;
    private final Context mContext;
    /**
     * Null whenever the service is not bound; each remote call except notifyDeviceConnectionStatus
     * reads it under mProxyLock.
     */
    private ApiService mApiService;
    private final Collection<NearbyCallback> mCallbacks = new CopyOnWriteArrayList<>();
    /**
     * Guards mApiService and mScanCallback between the ServiceConnection callbacks and the public
     * config calls.
     */
    private Object mProxyLock = new Object();
    private static final boolean DEBUG = true;

    /**
     * The package and action together form the explicit intent that bindNearbyService binds to.
     */
    private static final String SERVER_PACKAGE = "com.xiaomi.bluetooth";
    private static final String SERVER_ACTION = "miui.bluetooth.mible.MiuiNearbyApiServiceForNearby";
    /**
     * Values for the state argument of notifyDeviceConnectionStatus.
     */
    public static final int MIUI_NEARBY_STATE_CONNECTED = 1;
    public static final int MIUI_NEARBY_STATE_DISCONNECTED = 0;


    /**
     * The scan callback is created up front, so a scan config call has a callback to pass even
     * before the first connection.
     */
    private DiscoveryClient(Context context) {
        mContext = context;
        mScanCallback = new MyCallBack();
    }



    /*
     * 获取miui nearby单例对象
     * @param nearbyContext 实例化miui nearby的上下文
     * @return 返回miui nearby实例
     */
    public static DiscoveryClient getInstance(Context nearbyContext) {
        // Only the first caller's context is kept; later calls with another context get the same
        // instance until clearUp resets mInstance.
        if (mInstance == null) {
            synchronized (DiscoveryClient.class) {
                if (mInstance == null) {
                    mInstance = new DiscoveryClient(nearbyContext);
                }
            }
        }
        return mInstance;
    }

    /**
     * Sent as the last argument of every remote call; it is an empty string when there is no
     * context.
     */
    private String getPackageName() {
        if (mContext != null)
            return mContext.getOpPackageName();
        else
            return "";
    }

    /**
     * A true result only means the bind was requested; the proxy becomes usable once
     * onServiceConnected runs. BIND_WAIVE_PRIORITY keeps the binding from raising the service
     * process's priority. Exceptions such as SecurityException are logged and give false.
     */
    private boolean bindNearbyService() {
        boolean bindSuccess = false;
        try {
            Intent intent = new Intent();
            intent.setAction(SERVER_ACTION);
            intent.setPackage(SERVER_PACKAGE);
            bindSuccess = mContext.bindService(intent, connection,
                    Context.BIND_WAIVE_PRIORITY);
        } catch (Exception e) {
            if (DEBUG) Log.e(TAG, "Exception: " + e.toString());
        }
        return bindSuccess;
    }

    private final ServiceConnection connection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Turns the raw IBinder into an ApiService proxy and rebuilds the scan callback if a
            // disconnect cleared it, all under the lock. Only then does it report state 0, so a
            // listener that reacts by configuring a scan finds the proxy set.
            synchronized (mProxyLock) {
                mApiService = ApiService.Stub.asInterface(service);
                if (mScanCallback == null) {
                    mScanCallback = new MyCallBack();
                }
                if (mCallbackClient != null) {
                    mCallbackClient.onSdkState(0);
                }
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Clearing both fields makes every config call return -10 or false until the next
            // connect; the state-1 report happens after the lock is released.
            synchronized (mProxyLock) {
                if (mApiService != null) {
                    mApiService = null;
                    mScanCallback = null;
                }
            }

            if (mCallbackClient != null) {
                mCallbackClient.onSdkState(1);
            }

        }
    };

    /**
     * unbindService throws IllegalArgumentException when nothing is bound; it is caught, and the
     * finally block drops the proxy either way.
     */
    private void unBindNearbyService() {
        try {
            mContext.unbindService(connection);
        } catch (Exception e) {
            if (DEBUG) Log.e(TAG, "Exception: " + e.toString());
        } finally {
            if (mApiService != null) {
                mApiService = null;
            }
        }
    }

    /**
     * 清除连接监听者配置
     *
     * @return boolean 返回状态
     *     true - 成功
     *     false - 失败
     */
    public boolean clearNearbyConnectionConfig() {
        // Returns false when unbound or when the remote call throws RemoteException; otherwise it
        // returns the service's own result.
        synchronized (mProxyLock) {
            if (mApiService != null) {
                try {
                    boolean isClearSuccess = mApiService.clearConnectionConfig(getPackageName());
                    if (DEBUG) Log.e(TAG, "clearNearbyConnectionConfig  RESULT: " + isClearSuccess);
                    return isClearSuccess;
                } catch (RemoteException e) {
                    e.printStackTrace();
                    if (DEBUG) Log.e(TAG, "Exception: " + e.toString() + e.toString());
                }
            }
            return false;
        }
    }

    /**
     * 清除扫描配置
     *
     * @param carId 开发者设备唯一识别码
     */
    public boolean clearNearbyScanConfig(String carId) {
        // Same pattern as clearNearbyConnectionConfig, but it clears only the scan config for the
        // given carId.
        synchronized (mProxyLock) {
            if (mApiService != null) {
                try {
                    boolean isClearSuccess = mApiService.clearScanConfig(carId, getPackageName());
                    if (DEBUG) Log.e(TAG, "clearNearbyScanConfig  RESULT: " + isClearSuccess);
                    return isClearSuccess;
                } catch (RemoteException e) {
                    e.printStackTrace();
                    if (DEBUG) Log.e(TAG, "Exception: " + e.toString());
                }
            }
            return false;
        }
    }
    /**
     * The clear calls must come before unbinding: once the proxy is null they return false without
     * reaching the service. After unbinding, all references are dropped and mInstance is reset, so
     * the next getInstance builds a fresh client that has to call initSDK again.
     */
    public void clearUp() {
        clearNearbyScanConfig();
        clearNearbyConnectionConfig();
        unBindNearbyService();
        synchronized (mProxyLock) {
            this.mApiService = null;
        }
        this.mCallbackClient = null;
        this.mScanCallback = null;
        mInstance = null;
    }

    /**
     * 初始化nearby
     * - 注册nearby服务的回调，后续结果将回调到该方法
     *
     * @param callbackClient nearbysdk回调对象
     * @return boolean nearbysdk是否成功注册
     *     true - 成功，后续结果请等待callback回调结果
     *     false - 注册失败，回调onSdkState(2)
     */
    public boolean initSDK(NearbyCallback callbackClient) {
        // Stored before the lock is taken, so a connection that completes during the bind already
        // reports to this listener.
        mCallbackClient = callbackClient;
        synchronized (mProxyLock) {
            // Example: on a first call bindService returns true, the method returns true and
            // onSdkState(0) comes later from onServiceConnected. On a second call after
            // connecting, onSdkState(0) fires synchronously and no new bind is made.
            if (mApiService == null) {
                boolean mConnectSuccess = bindNearbyService();
                if (!mConnectSuccess) {
                    if (mCallbackClient != null) {
                        mCallbackClient.onSdkState(2);
                    }
                }
                return mConnectSuccess;
            } else {
                if (mCallbackClient != null) {
                    mCallbackClient.onSdkState(0);
                }
                return true;
            }
        }

    }

    /**
     * 广播设备连接状态
     *
     * @param setCarId 唯一设备码
     * @param state 广播状态码
     * - MIUI_NEARBY_STATE_CONNECTED 已连接
     * - MIUI_NEARBY_STATE_DISCONNECTED 未连接
     */
    public void notifyDeviceConnectionStatus(String setCarId, int state) {
        // Unlike the other calls, this takes no lock and does no null check. Any exception,
        // including one thrown when mApiService is null, is caught and only printed, so the caller
        // gets no result.
        try {
            if (DEBUG) Log.e(TAG, "notifyConnectionStatus  setCarId: " + setCarId+"state:  "+state);
            mApiService.notifyConnectionStatus(setCarId, state, getPackageName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置连接配置
     *
     * @param setCarId 唯一设备码
     * @return int 配置状态，具体状态请参考{@link StatusCode}
     */
    public int setNearbyConnectionListenerConfig(String setCarId, String setSN) {
        // StatusCode.getStatusCode is used only for the log; the raw int goes to the caller, and
        // -10 means unbound or a RemoteException.
        synchronized (mProxyLock) {
            if (mApiService != null) {
                try {
                    int mCurrentState = mApiService.setConnectionListenerConfig(setCarId,
                            setSN, getPackageName());
                    if (DEBUG)
                        Log.e(TAG, "setNearbyConnectionListenerConfig  STATE: "
                                + StatusCode.getStatusCode(mCurrentState));
                    return mCurrentState;
                } catch (RemoteException e) {
                    e.printStackTrace();
                    if (DEBUG) Log.e(TAG, "Exception: " + e.toString());
                }
            }
            return -10;
        }
    }

    /**
     * 设置扫描配置
     *
     * @param carId 唯一设备码
     * @param setSN 用于过滤nearby设备
     * @param setDeviceSN 用于过滤App设备
     * @return int 配置状态，具体状态请参考{@link StatusCode}
     */

    public int setNearbyScanConfig(String carId, String setSN,
                                   String setDeviceSN) {
        // Every setNearbyScanConfig overload makes the same 12-argument setScanConfig call:
        // callback, carId, service UUID, manufacturer id, manufacturer data, manufacturer mask,
        // setSN, setDeviceSN, package, service-data UUID, service data and service-data mask. Each
        // fills the slots it doesn't take with the fixed zero UUID string, -1 and empty arrays.
        // Here both UUID slots get the fixed string, so only carId and the SN filters come from
        // the caller.
        try {
            synchronized (mProxyLock) {
                if (mApiService != null) {
                    int mCurrentState = mApiService.setScanConfig(mScanCallback, carId,
                            "00000000-0000-0000-0000-000000000000",
                            -1, new byte[0],
                            new byte[0], setSN, setDeviceSN,
                            getPackageName(), "00000000-0000-0000-0000-000000000000", new byte[0], new byte[0]);
                    if (DEBUG) Log.e(TAG, "setNearbyScanConfig  STATE: " + StatusCode.getStatusCode(mCurrentState));
                    return mCurrentState;
                }
            }
        } catch (RemoteException e) {
            e.printStackTrace();
            if (DEBUG) Log.e(TAG, "Exception: " + e.toString());
        }
        return -10;
    }
    /**
     * 清除扫描配置
     */
    public boolean clearNearbyScanConfig() {
        // Sends an empty carId; clearUp uses this variant.
        synchronized (mProxyLock) {
            if (mApiService != null) {
                try {
                    boolean isClearSuccess = mApiService.clearScanConfig("", getPackageName());
                    if (DEBUG) Log.e(TAG, "clearNearbyScanConfig  RESULT: " + isClearSuccess);
                    return isClearSuccess;
                } catch (RemoteException e) {
                    e.printStackTrace();
                    if (DEBUG) Log.e(TAG, "Exception: " + e.toString());
                }
            }
            return false;
        }
    }

    /**
     * 设置扫描配置
     * @param setCarId 唯一设备码
     * @param setScanUUID 要监听的服务UUID；用这个搜索nerby服务端进行配对；
     * @param setSN 用于过滤nearby设备
     * @param setDeviceSN 用于过滤App设备
     * @return int 配置状态，具体状态请参考{@link StatusCode}
     */
    public int setNearbyScanConfig(String setCarId, ParcelUuid setScanUUID, String setSN,
                                   String setDeviceSN) {
        // A null setScanUUID throws NullPointerException at toString(), which the RemoteException
        // catch does not handle. The same holds in each overload that takes a ParcelUuid.
        try {
            synchronized (mProxyLock) {
                if (mApiService != null) {
                    int mCurrentState = mApiService.setScanConfig(mScanCallback, setCarId,
                            setScanUUID.toString(), -1, new byte[0],
                            new byte[0], setSN, setDeviceSN,
                            getPackageName(), "00000000-0000-0000-0000-000000000000", new byte[0], new byte[0]);
                    if (DEBUG) Log.e(TAG, "setNearbyScanConfig  STATE: " + StatusCode.getStatusCode(mCurrentState));
                    return mCurrentState;
                }
            }
        } catch (RemoteException e) {
            e.printStackTrace();
            if (DEBUG) Log.e(TAG, "Exception: " + e.toString());
        }

        return -10;
    }

    /**
     * 设置扫描配置
     * @param setScanUUID 要监听的服务UUID；用这个搜索nerby服务端进行配对；
     * @param setSN 用于过滤nearby设备
     * @param setDeviceSN 用于过滤App设备
     * @return int 配置状态，具体状态请参考{@link StatusCode}
     */
    public int setNearbyScanConfig(
            ParcelUuid setScanUUID, String setSN,
            String setDeviceSN) {
        // Same as the overload above, but with an empty carId.
        try {
            synchronized (mProxyLock) {
                if (mApiService != null) {
                    int mCurrentState = mApiService.setScanConfig(mScanCallback, "",
                            setScanUUID.toString(), -1, new byte[0],
                            new byte[0], setSN, setDeviceSN,
                            getPackageName(), "00000000-0000-0000-0000-000000000000", new byte[0], new byte[0]);
                    if (DEBUG) Log.e(TAG, "setNearbyScanConfig  STATE: " + StatusCode.getStatusCode(mCurrentState));
                    return mCurrentState;
                }
            }
        } catch (RemoteException e) {
            e.printStackTrace();
            if (DEBUG) Log.e(TAG, "Exception: " + e.toString());
        }

        return -10;
    }

    /**
     * 设置扫描配置
     * @param setScanUUID 要监听的服务UUID；用这个搜索nerby服务端进行配对；
     * @param setSN 用于过滤nearby设备
     * @param setDeviceSN 用于过滤App设备
     * @return int 配置状态，具体状态请参考{@link StatusCode}
     */

    public int setNearbyScanConfig(
            ParcelUuid setScanUUID,
            int setManufacturerId, byte[] setManufacturerData,
            byte[] setManufacturerDataMask, String setSN,
            String setDeviceSN) {
        // Fills the manufacturer slots (id, data, mask) from the caller and puts setScanUUID in
        // the service UUID slot.
        try {
            synchronized (mProxyLock) {
                if (mApiService != null) {
                    int mCurrentState = mApiService.setScanConfig(mScanCallback, "",
                            setScanUUID.toString(),
                            setManufacturerId, setManufacturerData,
                            setManufacturerDataMask, setSN, setDeviceSN,
                            getPackageName(),"00000000-0000-0000-0000-000000000000", new byte[0], new byte[0]);
                    if (DEBUG) Log.e(TAG, "setNearbyScanConfig  STATE: " + StatusCode.getStatusCode(mCurrentState));
                    return mCurrentState;

                }
            }
        } catch (RemoteException e) {
            e.printStackTrace();

            if (DEBUG) Log.e(TAG, "Exception: " + e.toString());
        }

        return -10;
    }

    /**
     * 设置扫描配置
     * @param setManufacturerId 要监听厂商ID；用这个搜索nerby服务端进行配对；
     * @param setManufacturerData 要监听厂商Data；用这个搜索nerby服务端进行配对；
     * @param setSN 用于过滤nearby设备
     * @return int 配置状态，具体状态请参考{@link StatusCode}
     */


    public int setNearbyScanConfig(
            int setManufacturerId, byte[] setManufacturerData,
            byte[] setManufacturerDataMask, String setSN,
            String setDeviceSN) {

        // Only the manufacturer slots and SN filters come from the caller; the service UUID slot
        // gets the fixed zero UUID string.
        try {
            synchronized (mProxyLock) {
                if (mApiService != null) {
                    int mCurrentState = mApiService.setScanConfig(mScanCallback, "",
                            "00000000-0000-0000-0000-000000000000",
                            setManufacturerId, setManufacturerData,
                            setManufacturerDataMask, setSN, setDeviceSN,
                            getPackageName(), "00000000-0000-0000-0000-000000000000", new byte[0], new byte[0]);
                    if (DEBUG) Log.e(TAG, "setNearbyScanConfig  STATE: " + StatusCode.getStatusCode(mCurrentState));
                    return mCurrentState;

                }
            }
        } catch (RemoteException e) {
            e.printStackTrace();

            if (DEBUG) Log.e(TAG, "Exception: " + e.toString());
        }

        return -10;
    }

    /**
     * 设置扫描配置
     * @param setScanUUID 要监听的服务UUID；用这个搜索nerby服务端进行配对；
     * @param setManufacturerId 要监听厂商ID；用这个搜索nerby服务端进行配对；
     * @param setManufacturerData 要监听厂商Data；用这个搜索nerby服务端进行配对；
     * @param setSN 用于过滤nearby设备
     * @param setDeviceSN 用于过滤App设备
     * @return int 配置状态，具体状态请参考{@link StatusCode}
     */



    public int setNearbyScanConfig(ParcelUuid setScanUUID,
                                   int setManufacturerId, byte[] setManufacturerData, String setSN,
                                   String setDeviceSN) {
        // Passes null, not an empty array, in the manufacturer-mask slot; the same is done below.
        try {
            synchronized (mProxyLock) {
                if (mApiService != null) {
                    int mCurrentState = mApiService.setScanConfig(mScanCallback, "",
                            setScanUUID.toString(),
                            setManufacturerId, setManufacturerData,
                            null, setSN, setDeviceSN,
                            getPackageName(), "00000000-0000-0000-0000-000000000000", new byte[0], new byte[0]);
                    if (DEBUG) Log.e(TAG, "setNearbyScanConfig  STATE: " + StatusCode.getStatusCode(mCurrentState));
                    return mCurrentState;

                }
            }
        } catch (RemoteException e) {
            e.printStackTrace();

            if (DEBUG) Log.e(TAG, "Exception: " + e.toString());
        }

        return -10;
    }

    /**
     * 设置扫描配置
     *
     * @param setManufacturerId 要监听厂商ID；用这个搜索nerby服务端进行配对；
     * @param setManufacturerData 要监听厂商Data；用这个搜索nerby服务端进行配对；
     * @param setSN 用于过滤nearby设备
     * @param setDeviceSN 用于过滤App设备
     * @return int 配置状态，具体状态请参考{@link StatusCode}
     */


    public int setNearbyScanConfig(
            int setManufacturerId, byte[] setManufacturerData, String setSN,
            String setDeviceSN) {

        // Manufacturer id and data only, with a null mask and the fixed zero UUID string in the
        // service UUID slot.
        try {
            synchronized (mProxyLock) {
                if (mApiService != null) {
                    int mCurrentState = mApiService.setScanConfig(mScanCallback, "",
                            "00000000-0000-0000-0000-000000000000",
                            setManufacturerId, setManufacturerData,
                            null, setSN, setDeviceSN,
                            getPackageName(), "00000000-0000-0000-0000-000000000000", new byte[0], new byte[0]);
                    if (DEBUG) Log.e(TAG, "setNearbyScanConfig  STATE: " + StatusCode.getStatusCode(mCurrentState));
                    return mCurrentState;

                }
            }
        } catch (RemoteException e) {
            e.printStackTrace();

            if (DEBUG) Log.e(TAG, "Exception: " + e.toString());
        }

        return -10;
    }

    /**
     * 设置扫描配置
     *
     * @param setScanUUID 要监听的服务数据UUID；用这个搜索nerby服务端进行配对；
     * @param serviceData 要监听的服务数据；用这个搜索nerby服务端进行配对；
     * @param setSN 用于过滤nearby设备
     * @param setDeviceSN 用于过滤App设备
     * @return int 配置状态，具体状态请参考{@link StatusCode}
     */



    public int setNearbyScanConfig(
            ParcelUuid setScanUUID,byte[] serviceData,String setSN,
            String setDeviceSN) {
        // Here setScanUUID goes into the service-data UUID slot (10th), not the service UUID slot
        // (3rd), and serviceData fills the 11th slot with an empty mask.
        try {
            synchronized (mProxyLock) {
                if (mApiService != null) {
                    int mCurrentState = mApiService.setScanConfig(mScanCallback, "",
                            "00000000-0000-0000-0000-000000000000",
                            -1, new byte[0],
                            new byte[0], setSN, setDeviceSN,
                            getPackageName(), setScanUUID.toString(), serviceData, new byte[0]);
                    if (DEBUG) Log.e(TAG, "setNearbyScanConfig  STATE: " + StatusCode.getStatusCode(mCurrentState));
                    return mCurrentState;
                }
            }
        } catch (RemoteException e) {
            e.printStackTrace();
            if (DEBUG) Log.e(TAG, "Exception: " + e.toString());
        }
        return -10;
    }

    /**
     * 设置扫描配置
     *
     * @param setScanUUID 要监听的服务数据UUID；用这个搜索nerby服务端进行配对；
     * @param serviceData 要监听的服务数据；用这个搜索nerby服务端进行配对；
     * @param serviceDataMask 要监听的服务数据掩码；
     * @param setSN 用于过滤nearby设备
     * @param setDeviceSN 用于过滤App设备
     * @return int 配置状态，具体状态请参考{@link StatusCode}
     */

    public int setNearbyScanConfig(
            ParcelUuid setScanUUID,byte[] serviceData, byte[] serviceDataMask,String setSN,
            String setDeviceSN) {
        // Same as above, except the caller's serviceDataMask fills the 12th slot.
        try {
            synchronized (mProxyLock) {
                if (mApiService != null) {
                    int mCurrentState = mApiService.setScanConfig(mScanCallback, "",
                            "00000000-0000-0000-0000-000000000000",
                            -1, new byte[0],
                            new byte[0], setSN, setDeviceSN,
                            getPackageName(), setScanUUID.toString(), serviceData,serviceDataMask);
                    if (DEBUG) Log.e(TAG, "setNearbyScanConfig  STATE: " + StatusCode.getStatusCode(mCurrentState));
                    return mCurrentState;
                }
            }
        } catch (RemoteException e) {
            e.printStackTrace();
            if (DEBUG) Log.e(TAG, "Exception: " + e.toString());
        }
        return -10;
    }

    /**
     * An inner class, so each event reads the outer mCallbackClient at the moment it arrives: a
     * listener replaced by a later initSDK gets subsequent events, and events after clearUp are
     * dropped. The private constructor means only this client creates instances.
     */
    public class MyCallBack extends ClickUtils.ScanCallback {

        private MyCallBack() {}

        @Override
        public void onDeviceFound(ScanResult scanResult, MiuiNearbyScanInfoV2 nearInfoV2) throws RemoteException {

            // toString() is called on nearInfoV2 before any null check, so a null info object
            // throws here while DEBUG is true.
            if (DEBUG)
                Log.e(TAG, "onDeviceFound : " + nearInfoV2.toString());

            if (mCallbackClient != null) {

                mCallbackClient.onDeviceFound(scanResult, nearInfoV2);
            }
        }


        @Override
        public void onScanStart() throws RemoteException {

            if (mCallbackClient != null) {
                mCallbackClient.onScanStart();
            }
        }


        @Override
        public void onScanStop() throws RemoteException {
            if (mCallbackClient != null) {
                mCallbackClient.onScanStop();
            }
        }
    }


    /**
    * A wrapper class for binder death
    */
    public final class BinderDeath implements IBinder.DeathRecipient {
        // binder service reference
        final ApiService apiService;

        public BinderDeath(ApiService service) {
            apiService = service;
        }

        @Override
        public void binderDied() {
            if (apiService != null) {
                apiService.asBinder().unlinkToDeath(this, 0);
            }

        }
    }
}
