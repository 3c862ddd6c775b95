/*
 * Forwards launcher events from the phone side to a CarLauncherCallback registered through
 * setCallback, and uses a logging-only implementation whenever none is set. Each public forwarder
 * gets its target from getCallback, calls the matching method, and logs the outcome. On failure it
 * logs the exception and rethrows it, so callers still see the RemoteException. The only shared
 * state is the callback field: setCallback redirects every later forward, and setting it to null
 * brings the logging-only implementation back.
 */
package com.vivo.car.networking.sdk.cast_screen_sdk.phone;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import com.vivo.car.networking.MessageCallback;
import com.vivo.car.networking.launcher.CarLauncherCallback;
import com.vivo.car.networking.sdk.bean.LyricsDisplayBean;
import com.vivo.car.networking.sdk.util.LogUtil;

import java.util.List;

/**
 * Five interface methods have public forwarders here. The fallback built in getCallback still
 * implements every method because it must be a complete CarLauncherCallback.
 */
public class CarLauncherCallbackProxy {
    private static final String TAG = "LauncherCallbackProxy";
    /**
     * Target of every forward. It is null until setCallback is called, and while it is null
     * getCallback returns the fallback instead.
     */
    private CarLauncherCallback callback;

    /**
     * Returns the registered callback. When that is null, it builds a new anonymous implementation
     * on every call, so no fallback instance is kept between forwards; its methods only log an
     * error naming the call and return a neutral value.
     */
    private CarLauncherCallback getCallback() {
        return callback == null ? new CarLauncherCallback() {
            @Override
            public void onShowLoadingTips() throws RemoteException {
                LogUtil.e(TAG, "showLoadingTips empty");
            }

            @Override
            public void onDisLoadingTips() throws RemoteException {
                LogUtil.e(TAG, "onDisLoadingTips empty");
            }

            @Override
            public void onLoadingMapCompleted() throws RemoteException {
                LogUtil.e(TAG, "onLoadingMapCompleted empty");
            }

            @Override
            public void onLostFocus(int type) throws RemoteException {
                LogUtil.e(TAG, "onMapLostFocus empty");
            }

            @Override
            public void onNotifyClickedMap() throws RemoteException {
                LogUtil.e(TAG, "onNotifyClickedMap empty");
            }

            @Override
            public void onNotifyClickedBack() throws RemoteException {
                LogUtil.e(TAG, "onNotifyClickedBack empty");
            }

            @Override
            public void onNotifyDownloadApp(String pkg) throws RemoteException {
                LogUtil.e(TAG, "onNotifyDownloadApp empty");
            }

            @Override
            public void getDownloadAppState(String pkg, MessageCallback callback) throws RemoteException {
                LogUtil.e(TAG, "getDownloadAppState empty");
            }

            @Override
            public void onMusicInfoUpdate(String musicInfo) throws RemoteException {
                LogUtil.e(TAG, "onMusicInfoUpdate empty");
            }

            @Override
            public void onUpdateMusicImage(Bitmap bitmap) throws RemoteException {
                LogUtil.e(TAG, "updataMusicImage empty");
            }

            @Override
            public void onPlayStatusChange(int playStatus) throws RemoteException {
                LogUtil.e(TAG, "onPlayStatusChange empty");
            }

            @Override
            public void onProgressUpdate(int max, int progress) throws RemoteException {
                LogUtil.e(TAG, "onProgressUpdate empty");
            }

            @Override
            public void onUpdateVoiceTheme(int theme) throws RemoteException {
                LogUtil.e(TAG, "onUpdateVoiceTheme empty");
            }

            // With no launcher registered, every boolean query in the fallback answers false.
            @Override
            public boolean isRealMusicPlaying() throws RemoteException {
                LogUtil.e(TAG, "isRealMusicPlaying empty");
                return false;
            }

            @Override
            public void onUpdateVehicleState(int state) throws RemoteException {
                LogUtil.e(TAG, "onUpdateVehicleState empty");
            }

            @Override
            public boolean isCarlifeMusicStream() throws RemoteException {
                LogUtil.e(TAG, "isCarlifeMusicStream empty");
                return false;
            }

            // These two queries return false without logging, unlike the other fallback queries.
            @Override
            public boolean isShowAutoNavi() throws RemoteException {
                return false;
            }

            @Override
            public boolean isNavShowing() throws RemoteException {
                return false;
            }

            // Both map-source queries return -1 from the fallback, so a caller gets -1 rather than
            // a real source while no launcher is registered.
            @Override
            public int getSmallMapSource() throws RemoteException {
                LogUtil.e(TAG, "getSmallMapSource empty");
                return -1;
            }

            @Override
            public int getForegroundMapSource() throws RemoteException {
                LogUtil.e(TAG, "getForegroundMapSource empty");
                return -1;
            }

            @Override
            public void onUpdateOperationsCard(List<String> list) throws RemoteException {
                LogUtil.e(TAG, "onUpdateOperationsCard empty");
            }

            @Override
            public void onNavigationStart() throws RemoteException {
                LogUtil.e(TAG, "onNavigatrionStart empty");
            }

            @Override
            public void onNavigationStop() throws RemoteException {
                LogUtil.e(TAG, "onNavigatrionStop empty");
            }

            @Override
            public void goBackLauncherMain() throws RemoteException {
                LogUtil.e(TAG, "goBackLauncherMain empty");
            }

            @Override
            public boolean isBigNavigationState() throws RemoteException {
                LogUtil.e(TAG, "isBigNavigationState empty");
                return false;
            }

            @Override
            public void switchToBigNavigation(boolean result) throws RemoteException {
                LogUtil.e(TAG, "switchToBigNavigation empty");
            }

            @Override
            public void onNavAddrAcquired(String addrJsonStr, Bundle bundle) throws RemoteException {
                LogUtil.e(TAG, "onNavAddrAcquired empty");
            }

            // Address lookups return null here and never invoke the given MessageCallback, so a
            // caller waiting on that callback gets no reply from the fallback.
            @Override
            public String getCompanyAddrsJson(int param, MessageCallback callback) throws RemoteException {
                LogUtil.e(TAG, "getCompanyAddrsJson empty");
                return null;
            }

            @Override
            public String getHomeAddrsJson(int param, MessageCallback callback) throws RemoteException {
                LogUtil.e(TAG, "getHomeAddrsJson empty");
                return null;
            }

            @Override
            public void notifyNavStatusChange(boolean param, Bundle bundle) throws RemoteException {
                LogUtil.e(TAG, "notifyNavStatusChange empty");
            }

            @Override
            public void onLyricsUpdate(LyricsDisplayBean param) throws RemoteException {
                LogUtil.e(TAG, "onLyricsUpdate empty");
            }

            @Override
            public boolean hasCommuterAddressPermission() throws RemoteException {
                LogUtil.e(TAG, "hasCommuterAddressPermission empty");
                return false;
            }

            // The fallback is a plain local object with no binder behind it, so asBinder returns
            // null.
            @Override
            public IBinder asBinder() {
                return null;
            }
        } : callback;
    }

    /**
     * The success log comes after the call, so it is written only if the call returns normally.
     */
    public void goBackLauncherMain() throws RemoteException {
        try {
            getCallback().goBackLauncherMain();
            LogUtil.e(TAG, "goBackLauncherMain  ");
        } catch (RemoteException e) {
            LogUtil.e(TAG, "goBackLauncherMain empty", e);
            throw e;
        }
    }

    /**
     * Catches Exception rather than RemoteException, so unchecked failures from the callback are
     * also logged before being rethrown. The method can still declare only RemoteException because
     * the try block throws no other checked exception.
     */
    public void onLostFocus(int type) throws RemoteException {
        try {
            getCallback().onLostFocus(type);
            LogUtil.e(TAG, "onMapLostFocus  type =" + type);
        } catch (Exception e) {
            LogUtil.e(TAG, "onMapLostFocus empty", e);
            throw e;
        }
    }

    public void onNotifyClickedBack() throws RemoteException {
        try {
            getCallback().onNotifyClickedBack();
            LogUtil.e(TAG, "onNotifyClickedBack  ");

        } catch (RemoteException e) {
            LogUtil.e(TAG, "onNotifyClickedBack empty", e);
            throw e;
        }
    }

    /**
     * The list is handed over unchanged, including null, and the fallback ignores it.
     */
    public void onUpdateOperationsCard(List<String> list) throws RemoteException {
        try {
            getCallback().onUpdateOperationsCard(list);
            LogUtil.e(TAG, "onUpdateOperationsCard  ");
        } catch (RemoteException e) {
            LogUtil.e(TAG, "onUpdateOperationsCard empty", e);
            throw e;
        }
    }

    /**
     * Unlike the other forwarders, this one logs nothing on success, only the failure before
     * rethrowing.
     */
    public void onUpdateVehicleState(int state) throws RemoteException {
        try {
            getCallback().onUpdateVehicleState(state);
        } catch (RemoteException e) {
            LogUtil.e(TAG, "onUpdateVehicleState empty", e);
            throw e;
        }
    }

    /**
     * Logs the new value and the current stack trace, so each registration shows its caller, then
     * replaces the target. Passing null brings back the fallback for all later forwards.
     */
    public void setCallback(CarLauncherCallback callback) {
        LogUtil.e(TAG, "callback = " + callback);
        LogUtil.printStackTrace();
        this.callback = callback;
    }
}
