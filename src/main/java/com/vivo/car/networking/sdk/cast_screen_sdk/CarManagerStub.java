/*
 * Receives AIDL calls from the car networking service and routes them into the SDK's cast screen
 * manager and car launcher manager. Most calls wrap the forwarding call in a Runnable and hand it
 * to AidlThreadPool instead of calling the manager inline. A few run directly on the binder
 * thread: disConnect, startConnect, onLauncherChoose, isMusicActive and query. Work tied to the
 * service lifecycle (stopSelf, onServiceReady) is posted to the main looper. Generic request calls
 * are dispatched by action string in executeAction, and unmatched actions fall through to the cast
 * screen manager. register installs the remote event callback, plus a death recipient that tears
 * down shared state when the remote side dies.
 */
package com.vivo.car.networking.sdk.cast_screen_sdk;

import android.Manifest;
import android.annotation.SuppressLint;
import android.bluetooth.le.ScanResult;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.hardware.display.DisplayManager;
import android.hardware.usb.UsbAccessory;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;
import android.os.SharedMemory;
import android.text.TextUtils;
import android.view.Display;
import android.view.MotionEvent;

import com.vivo.car.networking.CarEventCallback;
import com.vivo.car.networking.ICarManager;
import com.vivo.car.networking.MessageCallback;
import com.vivo.car.networking.launcher.CarLauncherCallback;
import com.vivo.car.networking.sdk.CarLinkSDK;
import com.vivo.car.networking.sdk.bean.IUiService;
import com.vivo.car.networking.sdk.bean.TbtInfoBean;
import com.vivo.car.networking.sdk.cast_screen_sdk.phone.audio.AudioReaderManager;
import com.vivo.car.networking.sdk.util.AidlThreadPool;
import com.vivo.car.networking.sdk.util.LogUtil;

import androidx.annotation.RequiresApi;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Extends the generated ICarManager.Stub, so every override here is an incoming binder call from
 * another process, and several of them may arrive concurrently on different binder threads.
 */
public class CarManagerStub extends ICarManager.Stub {

    private static final String TAG = "ICarStub";
    /**
     * Set true when a car mic start task runs and false when a stop task runs. resetMic reads and
     * clears it in one atomic step, so the manager's stopCarMic is reached from resetMic only when
     * a start is still recorded.
     */
    private AtomicBoolean mMicStart = new AtomicBoolean(false);
    private CastScreenService mService;
    /**
     * The cast screen manager is taken from the CarLinkSDK singleton once, at construction. If the
     * SDK later returns a different instance, this stub keeps using the one it cached.
     */
    private AbsCastScreenManager mCastScreenManager;
    /**
     * The launcher manager is cached the same way. It serves the focus and launcher calls and
     * several actions in executeAction.
     */
    private AbsCarLauncherManager mAbsLauncherManager;
    /**
     * Bound to the main looper, so anything posted through it runs on the UI thread no matter
     * which binder thread posted it.
     */
    private Handler mMainHandler;
    private AudioReaderManager mAudioReaderManager;
    /**
     * Written on the binder thread in onVoiceStateChanged and read later on a pool thread. It is
     * volatile so the pool task sees the latest write when it checks whether its own state is
     * stale.
     */
    private volatile boolean mNewestIsWakeup;

    /**
     * Holds the hosting service for system services, stopSelf, binding and cleanup. Each stub
     * creates its own AudioReaderManager, so audio channels opened through one stub are tracked
     * only by that stub.
     */
    public CarManagerStub(CastScreenService bimService) {
        mService = bimService;
        mCastScreenManager = CarLinkSDK.getInstance().getCastScreenManager();
        mAbsLauncherManager = CarLinkSDK.getInstance().getAbsLauncherManager();
        mMainHandler = new Handler(Looper.getMainLooper());
        mAudioReaderManager = new AudioReaderManager();
    }

    private static final String DISPLAY_NAME = "vivo_car_screen";

    @Override
    public void startWifiConnect2(final int type, final String info) throws RemoteException {
        LogUtil.d(TAG, "startWifiConnect2 type" + type + " info =" + info);
        AidlThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                mCastScreenManager.startWifiConnect2(type,info);
            }
        });

    }

    @Override
    public void onUcarUsbConnect(final String carDeviceInfo) throws RemoteException {
        AidlThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                mCastScreenManager.onUcarUsbConnect(carDeviceInfo);
            }
        });

    }

    @Override
    public void onUcarWifiConnect(final ScanResult scanResult, final String password, final int encryption) throws RemoteException {
        AidlThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                mCastScreenManager.onUcarWifiConnect(scanResult, password, encryption);
            }
        });

    }

    @Override
    public void onUcarReconnect(final int reconnectType, final String reconnectDeviceID, final ScanResult scanResult) throws RemoteException {
        AidlThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                mCastScreenManager.onUcarReconnect(reconnectType, reconnectDeviceID, scanResult);
            }
        });

    }

    @Override
    public void startWifiConnect(int type) throws RemoteException {
        LogUtil.d(TAG, "startWifiConnect type" + type);
        AidlThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                mCastScreenManager.startWifiConnect(type);
            }
        });

    }

    @Override
    public void startWifiSearch() throws RemoteException {
        AidlThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                mCastScreenManager.startWifiSearch();
            }
        });

    }

    @Override
    public void stopWifiSearch() throws RemoteException {
        AidlThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                mCastScreenManager.stopWifiSearch();
            }
        });
    }

    @Override
    public void unregister() throws RemoteException {
        // Service lifecycle calls such as stopSelf belong on the main thread, so the stop is
        // posted rather than run on the binder thread.
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                mService.stopSelf();
            }
        });
    }

    @Override
    public void disConnect() throws RemoteException {
        // Runs synchronously on the binder thread, unlike most calls here, so the manager's
        // disConnect finishes before the remote caller returns.
        mCastScreenManager.disConnect();
    }

    @Override
    public void onConnected(final int type, final Bundle info) throws RemoteException {
        // Uses the execute overload that takes an extra int argument, 10 here. Only onConnected
        // and stopMic use this overload; its effect is defined in AidlThreadPool.
        AidlThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                mCastScreenManager.onConnected(type, info);
            }
        }, 10);
    }

    @Override
    public void onUcarUpdateMusicInfo(final String jsonSongInfo) throws RemoteException {
        AidlThreadPool.getInstance().execute(new Runnable() {
            @SuppressLint("NewApi")
            @Override
            public void run() {
                mCastScreenManager.onUcarUpdateMusicInfo(jsonSongInfo);
            }
        });
    }

    /**
     * These interface methods must be implemented to satisfy the AIDL stub. Here the calls are
     * accepted and do nothing.
     */
    @Override
    public void notifyCruiseModeChange(boolean b) throws RemoteException {

    }

    @Override
    public void onBigNavigationEnter() throws RemoteException {

    }

    @Override
    public void onBigNavigationExit() throws RemoteException {

    }

    @Override
    public void onBigNavigationTouch(MotionEvent event) throws RemoteException {

    }

    /**
     * The empty Bundle is returned at once, before the queued update has run, and the extra
     * argument is not read. The cover bitmap goes to the same manager method that
     * onMusicInfoUpdate uses.
     */
    @Override
    public Bundle onMusicInfoUpdate2(String jsonSongInfo, Bitmap albumArt, Bundle extra) throws RemoteException {
        LogUtil.d(TAG, "onMusicInfoUpdate2:" + jsonSongInfo + ",cover:" + albumArt);
        AidlThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                mCastScreenManager.onMusicInfoUpdate(jsonSongInfo, albumArt);
            }
        });
        return new Bundle();
    }

    @Override
    public void onMusicInfoUpdate(final String jsonSongInfo) throws RemoteException {
        LogUtil.d(TAG, "onMusicInfoUpdate:" + jsonSongInfo);
        AidlThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // This variant has no album art, so it shares the manager's two-argument method
                // and passes null for the cover.
                mCastScreenManager.onMusicInfoUpdate(jsonSongInfo, null);
            }
        });

    }

    @Override
    public void onUcarStopMirror() throws RemoteException {
        AidlThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // This task checks the cached manager for null before calling it.
                if (mCastScreenManager != null) {
                    mCastScreenManager.onUcarStopMirror();
                }
            }
        });
    }

    @Override
    public void onUcarWifiConnect2(ScanResult scanResult, String password, int encryption, boolean encryptionMode) throws RemoteException {
        AidlThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                mCastScreenManager.onUcarWifiConnect2(scanResult, password, encryption, encryptionMode);
            }
        });
    }

    @Override
    public void onUcarCancelConnect() throws RemoteException {
        AidlThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                mCastScreenManager.onUcarCancelConnect();
            }
        });
    }

    @Override
    public void startCarMic(final int devId, final int sampleRate, final int channelConfig, final int audioFormat, Bundle extra, MessageCallback callback) throws RemoteException {
        AidlThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                mMicStart.set(true);
                mCastScreenManager.startCarMic(devId, sampleRate, channelConfig, audioFormat);
            }
        });
    }

    @Override
    public void stopMic() throws RemoteException {
        // Clears the flag before asking the manager to stop, using the same extra-argument
        // overload as onConnected.
        AidlThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                mMicStart.set(false);
                mCastScreenManager.stopCarMic();
            }
        }, 10);
    }

    /**
     * Not part of the AIDL interface and runs on the caller's thread. For example, after
     * startCarMic's task has run, the first resetMic sees true, clears the flag and calls
     * stopCarMic once. A second resetMic sees false and does nothing.
     */
    public void resetMic() {
        if (mMicStart.getAndSet(false)) {
            mCastScreenManager.stopCarMic();
        }
    }

    @Override
    public void startMic(int arg1, int arg2, int arg3) throws RemoteException {

    }

    /**
     * Returns a value to the remote caller, so it calls the manager synchronously on the binder
     * thread.
     */
    @Override
    public boolean isMusicActive() throws RemoteException {
        return mCastScreenManager.isMusicActive();
    }

    @Override
    public void setVolumeLevel(final int volumeMode, final float volumePercent, Bundle extra) throws RemoteException {
        AidlThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                mCastScreenManager.setVolumeLevel(volumeMode, volumePercent);
            }
        });
    }

    @Override
    public void onProgressUpdate(final int totalTime, final int pastTime) throws RemoteException {
        LogUtil.d(TAG, "onProgressUpdate:duration=" + totalTime + ",curTime=" + pastTime);
        AidlThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                mCastScreenManager.onProgressUpdate(totalTime, pastTime);
            }
        });
    }

    /**
     * The log tag text differs from the method name; the bean itself is forwarded without changes.
     */
    @Override
    public void onTbtInfoUpdate(final TbtInfoBean tbtInfoBean) throws RemoteException {
        LogUtil.d(TAG, "onCarLifeTBTUpdate");
        AidlThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                mCastScreenManager.onTbtInfoUpdate(tbtInfoBean);
            }
        });
    }

    /**
     * getSystemService(Class) needs API 23, which the annotation declares.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onDisplayCreated(final int[] displayId) throws RemoteException {
        AidlThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // Only the first id is used; an empty array is ignored. If DisplayManager has no
                // display for that id, getDisplay returns null and nothing is forwarded.
                // setVivoDisplay runs before onDisplayCreated, so the manager already holds the
                // display when its callback runs.
                if (displayId.length > 0) {
                    LogUtil.d(TAG, "onDisplayCreated :" + displayId[0]);
                    Display vivoDisplay = mService.getSystemService(DisplayManager.class).getDisplay(displayId[0]);
                    if (vivoDisplay != null) {
                        LogUtil.d(TAG, "onDisplayCreated id :" + vivoDisplay.getDisplayId() + ",name :" + vivoDisplay.getName());
                        mCastScreenManager.setVivoDisplay(vivoDisplay);
                        mCastScreenManager.onDisplayCreated(vivoDisplay);
                    }
                }
            }
        });
    }

    @Override
    public void onServerSocketSendEnd(int socketId, Bundle extra, MessageCallback callback) throws RemoteException {

    }

    @Override
    public void onServerSocketCreated(int socketId, String socketTag, String socketName, int socketType, Bundle extra, MessageCallback callback) throws RemoteException {

    }

    @Override
    public void requestJson(String action, String jsonString, MessageCallback callback) throws RemoteException {

    }

    @Override
    public void updateCommuterAddress(int type, String ip, String port) throws RemoteException {

    }

    @Override
    public void onParallelResult(String jsonResult) throws RemoteException {

    }

    @Override
    public void onSwitchToPhoneMicForVoice(boolean isKws) throws RemoteException {

    }

    /**
     * Called directly on the binder thread, not through the pool.
     */
    @Override
    public void startConnect() throws RemoteException {
        mCastScreenManager.startConnect();
    }

    @Override
    public void onUcarUpdateMusicCover(String jsonSongInfo, final Bitmap albumArt) throws RemoteException {
        AidlThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                mCastScreenManager.onUcarUpdateMusicCover(jsonSongInfo, albumArt);
            }
        });
    }

    @Override
    public void onNotificationToRegainFocus() throws RemoteException {
        // Focus events go to the launcher manager rather than the cast screen manager.
        AidlThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                mAbsLauncherManager.onNotificationToRegainFocus();
            }
        });
    }

    @Override
    public void gotoHomeLauncher() throws RemoteException {
        AidlThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                mCastScreenManager.gotoHomeLauncher();
            }
        });
    }

    @Override
    public void onCarlifeGetFocus() throws RemoteException {
        AidlThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                mAbsLauncherManager.onCarlifeGetFocus();
            }
        });
    }


    /**
     * Forwarded synchronously on the binder thread.
     */
    @Override
    public void onLauncherChoose(int launcher) throws RemoteException {
        mCastScreenManager.onLauncherChoose(launcher);
    }

    @Override
    public void onHudStateChange(final boolean isEnableHud) throws RemoteException {
        LogUtil.d(TAG, "onHudStateChange:" + isEnableHud);
        AidlThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                mCastScreenManager.onHudStateChange(isEnableHud);
            }
        });
    }

    @Override
    public void onNaviStateChange(final boolean isOnNavi) throws RemoteException {
        LogUtil.d(TAG, "onNaviStateChange:" + isOnNavi);
        AidlThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                mCastScreenManager.onNaviStateChange(isOnNavi);
            }
        });
    }

    /**
     * Always reports 0, and isNavOn below always reports false. Neither consults any manager.
     */
    @Override
    public int getRecognizeEngineStatus() throws RemoteException {
        return 0;
    }

    @Override
    public void onTTS(String s) throws RemoteException {

    }

    @Override
    public void onNluResult(String s, MessageCallback callback) throws RemoteException {

    }

    @Override
    public void onNluError(int i, String s) throws RemoteException {

    }

    @Override
    public void onTtsEv(final boolean start, Bundle extra) throws RemoteException {
        AidlThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                mCastScreenManager.onTtsEv(start);
            }
        });
    }

    @Override
    public boolean isNavOn(Bundle bundle) throws RemoteException {
        return false;
    }

    @Override
    public void onPhoneVoiceEngineFinish() throws RemoteException {

    }

    @Override
    public void onEvent(String event, Bundle extra) throws RemoteException {

    }

    /**
     * Attach and detach are queued as separate pool tasks. Each one logs on the pool thread before
     * reaching the manager.
     */
    @Override
    public void onAoaAttach(final UsbAccessory usbAccessory) throws RemoteException {
        AidlThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                LogUtil.d(TAG, "thrid app onAoaAttach");
                mCastScreenManager.onAoaAttach(usbAccessory);
            }
        });
    }

    @Override
    public void onAoaDetach() throws RemoteException {
        AidlThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                LogUtil.d(TAG, "thrid app onAoaDetach");
                mCastScreenManager.onAoaDetach();
            }
        });
    }

    @Override
    public void onShmemSendEnd(String tag) throws RemoteException {

    }

    @Override
    public void ashmemSend(String action, SharedMemory shmem, int width, String string, String key) throws RemoteException {

    }

    /**
     * The channel id is read from the optional Bundle and is null when the Bundle is absent. Key,
     * type and id together identify the reader, which closeAudioChannel later stops using the same
     * values.
     */
    @Override
    public void createAudioChannel(ParcelFileDescriptor pfd, String key, int type, Bundle param) {
        String id = param == null ? null : param.getString("key_channel_id");
        mAudioReaderManager.startReader(pfd, key, type, id);
    }

    @Override
    public void closeAudioChannel(ParcelFileDescriptor pfd, String key, int type, Bundle param) {
        String id = param == null ? null : param.getString("key_channel_id");
        // Readers are found by key, type and id; the received pfd is only closed here.
        mAudioReaderManager.stopReader(key, type, id);
        // A failure to close the descriptor is logged and swallowed, so the binder call still
        // completes normally.
        if (pfd != null) {
            try {
                pfd.close();
            } catch (IOException e) {
                LogUtil.e(TAG, "closeAudioChannel close pfd error " + e);
            }
        }
    }

    /**
     * Public helper outside the AIDL interface. It stops every reader the AudioReaderManager
     * holds, whatever its key, type or id.
     */
    public void closeAllAudioChannels() {
        mAudioReaderManager.stopAllReaders();
    }

    /**
     * The event callback is installed on the proxy before onServiceReady is posted. When the
     * manager handles the ready event on the main thread, events it sends can already reach the
     * remote side.
     */
    @Override
    public void register(IUiService service, CarEventCallback callback) throws RemoteException {
        LogUtil.d(TAG, "ICarStub register current process = " + android.os.Process.myPid());
        mCastScreenManager.getCarEventCallbackProxy().setCarEventCallback(callback);
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                LogUtil.d(TAG, "******onServiceReady*******");
                mCastScreenManager.onServiceReady();
            }
        });
        // linkToDeath is called with flags 0. When the callback's process dies, binderDied runs on
        // a binder thread and performs the teardown below.
        callback.asBinder().linkToDeath(new IBinder.DeathRecipient() {
            @Override
            public void binderDied() {
                LogUtil.d(TAG, "车联网服务意外终止");
                Intent stopIntent = new Intent();
                stopIntent.setPackage("com.vivo.car.networking");
                stopIntent.setAction("com.vivo.car.networking.intent.action.diedservice");
                // Binds to the networking package's service by action and unbinds as soon as the
                // connection arrives. The binding exists only to reach that service with
                // BIND_AUTO_CREATE.
                mService.bindService(stopIntent, new ServiceConnection() {
                    @Override
                    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
                        if (mService != null) {
                            mService.unbindService(this);
                        }
                    }

                    @Override
                    public void onServiceDisconnected(ComponentName componentName) {

                    }
                }, Context.BIND_AUTO_CREATE);
                // After the bind request, service state, the event callback proxy and the manager
                // are cleared in that order. Only then does the manager receive onServiceDestroy.
                if (mService != null) {
                    mService.clear();
                }
                mCastScreenManager.getCarEventCallbackProxy().clear();
                mCastScreenManager.onServiceDestroy();
                LogUtil.d(TAG, "退出合作方应用");
            }
        }, 0);
    }

    @Override
    public void request(final String action, final Bundle bundle, final MessageCallback callback) throws RemoteException {
        AidlThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                LogUtil.d(TAG, "request " + action);
                try {
                    executeAction(action, bundle, callback);
                } catch (RemoteException e) {
                    LogUtil.e(TAG, "request error " + e);
                }
            }
        });
    }

    @Override
    public void onVoiceStateChanged(final boolean isWakeup, final Bundle args, MessageCallback callback) throws RemoteException {
        // Records the newest state before queueing, so each queued task can compare itself against
        // the latest call. For example, for true, false, true in quick succession, the newest
        // value is true. Tasks one and three match and are handled, while task two sees false !=
        // true and is dropped. byWho defaults to 0 when args or its key is missing.
        mNewestIsWakeup = isWakeup;
        AidlThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // a newer state arrived before this one was handled
                if (mNewestIsWakeup != isWakeup) {
                    LogUtil.e(TAG, "state change quickly. ignore this one: isWakeup=" + isWakeup + ", mNewestIsWakeup=" + mNewestIsWakeup);
                    return;
                }
                int byWho = args != null ? args.getInt("key_by_who", 0) : 0;
                mCastScreenManager.onVoiceStateChanged(isWakeup, byWho);
            }
        });
    }

    /**
     * Null or empty actions are ignored. Known actions are handled locally and everything else is
     * forwarded to the cast screen manager's request.
     */
    private void executeAction(final String action, Bundle bundle, MessageCallback callback) throws RemoteException {
        if (TextUtils.isEmpty(action)) {
            return;
        }
        boolean isPlaying = false;
        switch (action) {
            case "action_get_vehicle_drive_condition":
                // With no callback, the vehicle state is not even queried, since the result has
                // nowhere to go.
                if (callback != null) {
                    int currentVehicleState = mAbsLauncherManager.getVehicleState();
                    Bundle bundle1 = new Bundle();
                    bundle1.putInt("key_vehicle_state", currentVehicleState);
                    callback.onComplete(bundle1);
                }
                break;
            case "com.vivo.car.action.register.launcher.callback":
                if (bundle != null) {
                    // The launcher callback comes as a raw binder inside the Bundle. asInterface
                    // returns null for a null binder, and then only the null case is logged.
                    IBinder launcherCallbackBinder = bundle.getBinder("key_launcher_binder");
                    CarLauncherCallback launcherCallback = CarLauncherCallback.Stub.asInterface(launcherCallbackBinder);
                    if (launcherCallback != null) {
                        LogUtil.d(TAG, "launcherCallback != null");
                        mAbsLauncherManager.getLauncherCallbackProxy().setCallback(launcherCallback);
                    } else {
                        LogUtil.d(TAG, "launcherCallback = null");
                    }
                }
                break;
            case "action_query_whitelist_state":
                if (callback != null) {
                    boolean isInWhiteList = mAbsLauncherManager.queryIsInWhiteList();
                    Bundle bundle1 = new Bundle();
                    bundle1.putBoolean("KEY_white_list_INFO", isInWhiteList);
                    callback.onComplete(bundle1);
                }
                break;
            case "com.vivo.car.action.request.permission":
                // With no Bundle, this returns before reaching the manager, so the request is not
                // forwarded either.
                if (bundle == null) {
                    return;
                }
                String permission = bundle.getString("key_permission");
                // A RECORD_AUDIO request triggers the manager's own record-permission flow first.
                // Every permission request with a Bundle is then also forwarded.
                if (TextUtils.equals(Manifest.permission.RECORD_AUDIO, permission)) {
                    mCastScreenManager.requestRecordPermission();
                }
                // also forwarded to the cast screen manager
                mCastScreenManager.request(action, bundle, callback);
                break;
            case "action_notify_playing_state":
                // Without a Bundle, the launcher is told state 0 and an empty player name. With a
                // Bundle lacking the player key, getString yields null instead.
                String currentPlayer = "";
                int state = 0;
                if (bundle != null) {
                    state = bundle.getInt("key_playing_state");
                    currentPlayer = bundle.getString("key_current_player");
                }
                mAbsLauncherManager.notifyPlayingState(state, currentPlayer);
                break;
            case "com.vivo.car.action.start.car.launcher":
                mAbsLauncherManager.startCarLauncher();
                break;
            case "com.vivo.car.action.car.start_record":
                // Starting and stopping screen recording both act locally first, then forward the
                // same action so the manager's request handler also sees it.
                mCastScreenManager.startScreenRecord(bundle);
                mCastScreenManager.request(action, bundle, callback);
                break;
            case "com.vivo.car.action.car.stop_record":
                mCastScreenManager.stopScreenRecord();
                mCastScreenManager.request(action, bundle, callback);
                break;
            case "com.vivo.car.action.phone_status":
                // A missing Bundle drops the phone status entirely. A Bundle without the key
                // reports 0.
                if (bundle == null) {
                    return;
                }
                int phoneStatus = bundle.getInt("key_phone_status", 0);
                mCastScreenManager.onCarPhoneStatus(phoneStatus);
                break;
            case "action_playing_state_changed":
                if (bundle != null) {
                    int playingState = bundle.getInt("key_playing_state", 0);
                    // Only the value 1 means playing. For example, 0, 2 or a missing key all
                    // report false.
                    if (playingState == 1) {
                        isPlaying = true;
                    }
                }
                mCastScreenManager.onPlayingStateChanged(isPlaying);
                break;
            case "com.vivo.car.action.voice.multi.rounds.start":
                LogUtil.d(TAG, "onVoiceMultiRoundsStart");
                mCastScreenManager.onVoiceMultiRoundsStart();
                break;
            case "com.vivo.car.action.voice.multi.rounds.end":
                LogUtil.d(TAG, "onVoiceMultiRoundsEnd");
                mCastScreenManager.onVoiceMultiRoundsEnd();
                break;
            default:
                mCastScreenManager.request(action, bundle, callback);
        }
    }

    @Override
    public Bundle query(String action, Bundle bundle) throws RemoteException {
        // Defaults to true. Only a RECORD_AUDIO permission query asks the manager; a Bundle naming
        // any other permission, or no Bundle at all, yields key_result true.
        boolean hasPermission = true;
        LogUtil.d(TAG, "query " + action);
        switch (action) {
            case "com.vivo.car.action.permission":
                if (bundle != null && TextUtils.equals(Manifest.permission.RECORD_AUDIO, bundle.getString("key_permission"))) {
                    hasPermission = mCastScreenManager.hasRecordPermission();
                }
                break;
            // Unknown actions return null instead of a Bundle, so callers must handle a null
            // result.
            default:
                return null;
        }
        Bundle info = new Bundle();
        info.putBoolean("key_result", hasPermission);
        return info;
    }

}
