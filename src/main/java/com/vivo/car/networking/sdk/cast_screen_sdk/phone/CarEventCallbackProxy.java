/*
 * Forwards car-side screen-cast events (connection, display, input, voice, recording and audio)
 * from the phone side to a CarEventCallback set through setCarEventCallback. Each forwarding
 * method obtains its target through getCarEventCallback(), which substitutes a logging no-op
 * implementation while no callback is set, so callers never need a null check. Most event methods
 * log a RemoteException and rethrow it, while a few swallow any exception. Microphone audio goes
 * through one CarAudioTask that is guarded by taskSync: it is created on first use, replaced when
 * its config changes, and announced to and withdrawn from the callback. The Wi-Fi methods send
 * explicit broadcasts or start an explicit service through a caller-supplied Context instead of
 * using the callback.
 */
package com.vivo.car.networking.sdk.cast_screen_sdk.phone;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.IBinder;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;
import android.os.SharedMemory;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Surface;

import com.google.gson.Gson;
import com.vivo.car.networking.CarEventCallback;
import com.vivo.car.networking.MessageCallback;
import com.vivo.car.networking.sdk.bean.AudioConfig;
import com.vivo.car.networking.sdk.bean.CarConfig;
import com.vivo.car.networking.sdk.bean.CarConnInfo;
import com.vivo.car.networking.sdk.bean.CarData;
import com.vivo.car.networking.sdk.bean.DisconnectConfig;
import com.vivo.car.networking.sdk.bean.UcarConfig;
import com.vivo.car.networking.sdk.cast_screen_sdk.phone.audio.CarAudioTask;
import com.vivo.car.networking.sdk.util.LogUtil;

import java.util.List;

public final class CarEventCallbackProxy {

    private static final String TAG = "CarEventCallbackProxy";
    private static final String ACTION_AUDIO = "ACTION_AUDIO";
    /**
     * Target of every forwarding call; while it is null, getCarEventCallback() hands out a fresh
     * logging implementation on each call, so nothing is remembered between calls.
     */
    private CarEventCallback carEventCallback;
    /**
     * Lock for every read and write of mCarAudioTask, so that creating, writing to and releasing
     * the audio pipeline never interleave across threads.
     */
    private final Object taskSync = new Object();
    /**
     * The single live audio pipeline, or null when none is open; it is only touched while taskSync
     * is held.
     */
    private CarAudioTask mCarAudioTask;

    public void clear() {
        carEventCallback = getCarEventCallback();
    }

    /**
     * Any exception is logged and dropped, so a failing or dead callback never reaches the caller;
     * the action code is passed through as given.
     */
    public void disconnectA2dp() {
        try {
            getCarEventCallback().autoDisconnectBluetooth(2);
        } catch (Exception e) {
            LogUtil.e(TAG, "disconnectA2dp", e);
        }
    }

    /**
     * Unlike most methods here, this prints the stack trace rather than using LogUtil before
     * rethrowing the RemoteException.
     */
    public void forceUpdateScreen() throws RemoteException {
        try {
            getCarEventCallback().forceUpdateScreen();
        } catch (RemoteException e) {
            e.printStackTrace();
            throw e;
        }
    }

    /**
     * Ends the microphone stream exactly as onMicRecordFinish does: it closes and releases the
     * current audio task under the lock.
     */
    public void micRecordSendEnd() {
        onMicRecordFinish();
    }

    /**
     * A RemoteException is only logged, so a dead callback does not interrupt the caller.
     */
    public void notifyLauncherConfig(int frameworkVersion) {
        try {
            getCarEventCallback().notifyLauncherConfig(frameworkVersion);
        } catch (RemoteException e) {
            LogUtil.e(TAG, "", e);
        }
    }

    /**
     * The RemoteException is logged and rethrown, so the caller decides how to react to a dead
     * binder.
     */
    public void onCarConnectError(String errorMessage) throws RemoteException {
        try {
            LogUtil.d(TAG, "onCarConnectError()");
            getCarEventCallback().onCarConnectError(errorMessage);
        } catch (RemoteException e) {
            LogUtil.d(TAG, "onConnectError() error:" + e);
            throw e;
        }
    }

    /**
     * Validates the display geometry before it is forwarded; invalid input is logged and dropped
     * without an exception, so the caller cannot tell it was skipped.
     */
    public void onCarConnectFinish(int carDisplayWidth, int carDisplayHeight, int carDisplayDpi, Surface surface)
        throws RemoteException {
        LogUtil.d(TAG, "CarEventCallbackProxy onCarConnectFinish1");
        // Zero passes this check and only negative values are rejected: 1920x720 at dpi 0 with a
        // surface is forwarded, while width -1 or a null surface returns early.
        if (carDisplayWidth < 0
            || carDisplayHeight < 0
            || carDisplayDpi < 0
            || surface == null) {
            LogUtil.d(TAG, "onCarConnectFinish1,width = " + carDisplayWidth + ",height = "
                + carDisplayHeight + ",density = " + carDisplayDpi + ",surface = " + surface);
            return;
        }
        try {
            getCarEventCallback().onCarConnectFinish(carDisplayWidth, carDisplayHeight, carDisplayDpi, surface);
        } catch (RemoteException e) {
            LogUtil.d(TAG, "onConnectFinish() error:" + e);
            throw e;
        }
    }

    public void onCarConnectStart() throws RemoteException {
        try {
            getCarEventCallback().onCarConnectStart();
        } catch (RemoteException e) {
            LogUtil.d(TAG, "onConnectStart() error:" + e);
            throw e;
        }
    }

    public void onCarDisconnect() throws RemoteException {
        try {
            LogUtil.d(TAG, "onCarDisconnect()");
            getCarEventCallback().onCarDisconnect();
        } catch (RemoteException e) {
            LogUtil.d(TAG, "onDisconnect() error:" + e);
            throw e;
        }
    }

    /**
     * Any exception is logged and dropped, so sensor updates never propagate errors to the caller.
     */
    public void onGearSensorData(int type, int value) {
        try {
            getCarEventCallback().onGearSensorData(type, value);
        } catch (Exception e) {
            LogUtil.e(TAG, "onGearSensorData error", e);
        }
    }

    /**
     * Key events go to the main display; onSplitKeyDown is the variant that carries a display id.
     */
    public void onKeyDown(KeyEvent event) throws RemoteException {
        try {
            getCarEventCallback().onKeyDown(event);
        } catch (RemoteException e) {
            LogUtil.d(TAG, "onKeyDown() error:" + e);
            throw e;
        }
    }

    /**
     * Convenience form that writes the whole array: a null array is logged and ignored, and a null
     * config is replaced by AudioConfig.createOutAudioConfig() before delegating with offset 0 and
     * length target.length.
     */
    public void onMicRecord(byte[] target, AudioConfig audioConfig) {
        if (target == null) {
            LogUtil.e(TAG, "onMicRecord() error. bytes is null");
            return;
        }

        // Substituting a default here keeps the four-argument overload from comparing against or
        // serialising a null config.
        if (audioConfig == null) {
            audioConfig = AudioConfig.createOutAudioConfig();
        }

        onMicRecord(target, 0, target.length, audioConfig);
    }

    /**
     * Runs under taskSync because closeAndReleaseAudioTask reads and clears mCarAudioTask and
     * relies on the caller holding the lock.
     */
    public void onMicRecordFinish() {
        synchronized (taskSync) {
            closeAndReleaseAudioTask();
        }
    }

    /**
     * Sends the car data as a synchronous onMessage; the Bundle the callback returns is ignored,
     * and a null carData is logged and skipped.
     */
    public void onRestoreCarData(CarData carData) {
        try {
            if (carData == null) {
                LogUtil.e(TAG, "onRestoreCarData invalid info");
                return;
            }
            LogUtil.d(TAG, "onMessage:" + carData.toBundle());
            // toBundle() runs twice, once for the log line and once for the payload, so each call
            // builds a separate Bundle.
            getCarEventCallback().onMessage("com.vivo.car.action.car.data", carData.toBundle());
        } catch (RemoteException e) {
            LogUtil.e(TAG, "", e);
        }
    }

    /**
     * The key itself becomes the action of an asynchronous message with no data and no reply
     * callback; any exception is logged and dropped.
     */
    public void onScreenRecordEvent(String key) {
        try {
            LogUtil.d(TAG, "onScreenRecordEvent() " + key);
            getCarEventCallback().onAsynMessage(key, null, null);
        } catch (Exception e) {
            LogUtil.d(TAG, "onScreenRecordEvent() error: " + e);
        }
    }

    /**
     * Same as onKeyDown but tagged with a display id; the RemoteException is logged with its stack
     * and rethrown.
     */
    public void onSplitKeyDown(KeyEvent event, int displayId) throws RemoteException {
        try {
            getCarEventCallback().onSplitKeyDown(event, displayId);
        } catch (RemoteException e) {
            LogUtil.e(TAG, "", e);
            throw e;
        }
    }

    /**
     * Start and stop of casting are keyed by display id; both methods log and rethrow a
     * RemoteException.
     */
    public void onStartCastScreen(int displayId) throws RemoteException {
        try {
            getCarEventCallback().onStartCastScreen(displayId);
        } catch (RemoteException e) {
            LogUtil.e(TAG, "", e);
            throw e;
        }
    }

    public void onStopCastScreen(int displayId) throws RemoteException {
        try {
            getCarEventCallback().onStopCastScreen(displayId);
        } catch (RemoteException e) {
            LogUtil.e(TAG, "", e);
            throw e;
        }
    }

    /**
     * Forwards to the main display; reportTouchEvent is the separate path that swallows errors.
     */
    public void onTouch(MotionEvent event) throws RemoteException {
        try {
            getCarEventCallback().onTouch(event);
        } catch (RemoteException e) {
            LogUtil.d(TAG, "onTouch() error:" + e);
            throw e;
        }
    }

    public void onUcarCarMirrorDisconnect() throws RemoteException {
        try {
            LogUtil.d(TAG, "onUcarMirrorDisconnect()");
            getCarEventCallback().onUcarCarMirrorDisconnect();
        } catch (RemoteException e) {
            LogUtil.d(TAG, "onUcarMirrorDisconnect() error:" + e);
            throw e;
        }
    }

    public void onUcarConfig(UcarConfig config) throws RemoteException {
        try {
            getCarEventCallback().onUcarConfig(config);
        } catch (RemoteException e) {
            LogUtil.e(TAG, "", e);
            throw e;
        }
    }

    public void onUcarConnectFailed(int errorType) throws RemoteException {
        try {
            getCarEventCallback().onUcarConnectFailed(errorType);
        } catch (RemoteException e) {
            LogUtil.e(TAG, "", e);
            throw e;
        }
    }

    public void onUcarConnectSuccess() throws RemoteException {
        try {
            getCarEventCallback().onUcarConnectSuccess();
        } catch (RemoteException e) {
            LogUtil.e(TAG, "", e);
            throw e;
        }
    }

    /**
     * Does not use the callback: it tells the networking receiver about a found Wi-Fi Direct peer
     * through an explicit broadcast.
     */
    public void onWifiFound(final String manufacturer, Context context) throws RemoteException {
        // TextUtils.isEmpty covers both null and zero-length input, so no broadcast goes out
        // without a manufacturer.
        if (TextUtils.isEmpty(manufacturer)) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("key_manufacturer", manufacturer);
        Intent intent = new Intent("com.vivo.car.action.wifi_direct");
        intent.putExtra("key_manufacturer", manufacturer);
        // An explicit component makes the broadcast reach only that receiver; with a null context
        // nothing is sent, and no exception is thrown.
        intent.setComponent(new ComponentName("com.vivo.car.networking", "com.vivo.car.networking.base.monitor.WifiDirectReceiver"));
        if (context != null) {
            context.sendBroadcast(intent);
        }
    }

    /**
     * Hands Wi-Fi connection details to the networking service by starting it with an explicit
     * intent; a null context makes this a no-op after the first log line.
     */
    public final void onWifiConnected(Context context, String manufacturer, CarConnInfo info) {
        LogUtil.d(TAG, "onWifiConnected...");
        if (context == null) {
            return;
        }
        LogUtil.e(TAG, "onWifiConnected...info =" + (info == null ? "" : info.toString()));
        Intent intent = new Intent();
        Bundle data = new Bundle();
        data.putString("key_package_name", context.getPackageName());
        data.putString("key_manufacturer", manufacturer);
        // Gson serialises the connection info to JSON; a null info becomes the JSON literal null,
        // not a missing key.
        data.putString("key_wifi_p2p_info", new Gson().toJson(info));
        intent.putExtra("key_wifi_p2p_bundle", data);
        final String packageName = "com.vivo.car.networking";
        // The service is addressed by its full component name, so the target package must contain
        // that exact class for startService to resolve it.
        intent.setComponent(new ComponentName(packageName, "com.vivo.vivo_car_service.CarProxyService"));
        context.startService(intent);
    }

    /**
     * Builds the same service intent as onWifiConnected, but only while Wi-Fi is enabled; when
     * Wi-Fi is off, nothing is sent and nothing is logged beyond the first line.
     */
    public final void onWifiDirectConnected(Context context, String manufacturer, CarConnInfo info) {
        LogUtil.e(TAG, "onWifiDirectSearching...");
        if (context == null) {
            return;
        }
        WifiManager wifiMgr = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        // This check is the only difference from onWifiConnected: the service is started only
        // while the radio is on.
        if (wifiMgr.isWifiEnabled()) {
            LogUtil.e(TAG, "onWifiDirectSearching...wifi is ON info =" + (info == null ? "" : info.toString()));
            Intent intent = new Intent();
            Bundle data = new Bundle();
            data.putString("key_package_name", context.getPackageName());
            data.putString("key_manufacturer", manufacturer);
            data.putString("key_wifi_p2p_info", new Gson().toJson(info));
            intent.putExtra("key_wifi_p2p_bundle", data);
            intent.setComponent(new ComponentName("com.vivo.car.networking",
                "com.vivo.vivo_car_service.CarProxyService"));
            context.startService(intent);
        }
    }

    /**
     * Passes no options and no reply callback, so the caller gets no completion signal.
     */
    public void playTts(String text) throws RemoteException {
        try {
            getCarEventCallback().playTts(text, null, null);
        } catch (RemoteException e) {
            LogUtil.e(TAG, "", e);
            throw e;
        }
    }

    /**
     * Any exception is logged with the package name and dropped, so registration failures are
     * silent to the caller.
     */
    public void registerForegroundServiceCallback(String pkgName, MessageCallback messageCallback) {
        try {
            getCarEventCallback().registerForegroundServiceCallback(pkgName, messageCallback);
        } catch (Exception e) {
            LogUtil.e(TAG, "registerGenericEventCallback error. " + (pkgName), e);
        }
    }

    /**
     * Every exception is discarded without a log line, so failures on this path leave no trace.
     */
    public void reportTouchEvent(MotionEvent event) {
        try {
            getCarEventCallback().reportTouchEvent(event);
        } catch (Exception e) {
        }
    }

    /**
     * All voice-command senders share sendVoiceCommand with needReply true and no data or
     * callback; they differ only in the type code, which is 4 here, 2 in sendNluCommand, 3 for
     * cloud JSON and 5 for plain JSON.
     */
    public void sendEncodedNluCommand(String nluEncode) throws RemoteException {
        try {
            getCarEventCallback().sendVoiceCommand(nluEncode,
                4, true, null, null);
        } catch (RemoteException e) {
            LogUtil.d(TAG, "sendEncodedNluCommand() error:" + e);
            throw e;
        }
    }

    /**
     * Sends plain NLU text with command type 2; the RemoteException is logged and rethrown.
     */
    public void sendNluCommand(String nluText) throws RemoteException {
        try {
            getCarEventCallback().sendVoiceCommand(nluText, 2, true, null, null);
        } catch (RemoteException e) {
            LogUtil.d(TAG, "sendNluCommand() error:" + e);
            throw e;
        }
    }

    public void sendVoiceASRText(String text, int status) throws RemoteException {
        try {
            getCarEventCallback().sendVoiceASRText(text, status);
        } catch (RemoteException e) {
            LogUtil.d(TAG, "sendVoiceASRText() error:" + e);
            throw e;
        }
    }

    /**
     * Uses type 5, the same code as sendVoiceSilence, but without an extras Bundle.
     */
    public void sendVoiceJson(String jsonString) throws RemoteException {
        try {
            getCarEventCallback().sendVoiceCommand(jsonString, 5, true, null, null);
        } catch (RemoteException e) {
            LogUtil.d(TAG, "sendVoiceJson() error:" + e);
            throw e;
        }
    }

    /**
     * Same payload kind as sendVoiceJson but tagged with type 3.
     */
    public void sendVoiceJsonFromCloud(String jsonString) throws RemoteException {
        try {
            getCarEventCallback().sendVoiceCommand(jsonString, 3, true, null, null);
        } catch (RemoteException e) {
            LogUtil.d(TAG, "sendVoiceJsonFromCloud() error:" + e);
            throw e;
        }
    }

    /**
     * Same type 5 command as sendVoiceJson, plus a Bundle whose boolean "isSilence" carries the
     * silence flag.
     */
    public void sendVoiceSilence(String jsonString, boolean silence) throws RemoteException {
        try {
            Bundle bundle = new Bundle();
            bundle.putBoolean("isSilence", silence);
            getCarEventCallback().sendVoiceCommand(jsonString, 5, true, bundle, null);
        } catch (RemoteException e) {
            LogUtil.d(TAG, "sendVoiceJson() error:" + e);
            throw e;
        }
    }

    /**
     * Sends recognised text directly, not through the typed sendVoiceCommand path.
     */
    public void sendVoiceText(String text) throws RemoteException {
        try {
            getCarEventCallback().sendVoiceText(text);
        } catch (RemoteException e) {
            LogUtil.d(TAG, "sendVoiceText() error:" + e);
            throw e;
        }
    }

    /**
     * Returns this so the setter can be chained after construction; passing null brings back the
     * logging fallback for every later call.
     */
    public CarEventCallbackProxy setCarEventCallback(CarEventCallback defaultCarEventCallback) {
        carEventCallback = defaultCarEventCallback;
        return this;
    }

    /**
     * The fallback implementation ignores this call without logging, unlike the other fallback
     * methods.
     */
    public void setNegotiationFramerate(int min, int max) throws RemoteException {
        try {
            getCarEventCallback().setNegotiationFramerate(min, max);
        } catch (RemoteException e) {
            LogUtil.e(TAG, "", e);
            throw e;
        }
    }

    /**
     * Tries switchRecord2 first and falls back to switchRecord only when it returns a null Bundle.
     */
    public void startPhoneRecord() throws RemoteException {
        try {
            Bundle bundle = getCarEventCallback().switchRecord2(true, null);
            // A non-null Bundle counts as success; with no callback set, the fallback returns null
            // from both methods, so both get called and both log.
            boolean result = bundle != null;
            if (!result) {
                LogUtil.d(TAG, "fallback to switchRecord(true)");
                getCarEventCallback().switchRecord(true);
            }
        } catch (RemoteException e) {
            LogUtil.e(TAG, "", e);
            throw e;
        }
    }

    public void startVoiceEngine() throws RemoteException {
        try {
            getCarEventCallback().startVoiceEngine();
        } catch (RemoteException e) {
            LogUtil.d(TAG, "startVoiceEngine() error:" + e);
            throw e;
        }
    }

    public void startVoiceEngineOnDisplay(int displayId) throws RemoteException {
        try {
            getCarEventCallback().startVoiceEngineOnDisplay(displayId);
        } catch (RemoteException e) {
            LogUtil.d(TAG, "startVoiceEngineOnDisplay() error:" + e);
            throw e;
        }
    }

    /**
     * Mirror of startPhoneRecord with false: switchRecord2 first, then switchRecord if the result
     * Bundle is null.
     */
    public void stopPhoneRecord() throws RemoteException {
        try {
            Bundle bundle = getCarEventCallback().switchRecord2(false, null);
            boolean result = bundle != null;
            if (!result) {
                LogUtil.d(TAG, "fallback to switchRecord(false)");
                getCarEventCallback().switchRecord(false);
            }
        } catch (RemoteException e) {
            LogUtil.e(TAG, "", e);
            throw e;
        }
    }

    /**
     * Passes no extras and no reply callback to the stop request.
     */
    public void stopVoiceEngine() throws RemoteException {
        try {
            getCarEventCallback().stopVoiceEngine(null, null);
        } catch (RemoteException e) {
            LogUtil.d(TAG, "stopVoiceEngine() error:" + e);
            throw e;
        }
    }

    /**
     * Streams a slice of microphone bytes into the shared audio pipeline, creating or replacing it
     * as needed; the whole method holds taskSync so a concurrent finish cannot release the task
     * mid-write.
     */
    public void onMicRecord(byte[] target, int offset, int size, AudioConfig audioConfig) {
        synchronized (taskSync) {
            // Replaces the task when it is no longer available or was built for a different
            // config, so a config change mid-stream closes the old pipeline before a new one
            // opens.
            if (mCarAudioTask != null
                && (!mCarAudioTask.isAvailable() || !mCarAudioTask.isAudioConfigEquals(audioConfig))) {
                closeAndReleaseAudioTask();
            }

            if (mCarAudioTask == null) {
                // If creation fails, this call's bytes are dropped and the next call tries again.
                mCarAudioTask = CarAudioTask.createCarAudioPipeline(audioConfig);

                if (mCarAudioTask == null) {
                    LogUtil.e(TAG, "mCarAudioTask is null. create CarAudioTaskFail.");
                    return;
                }

                // The callback learns the pipeline's read end, its config as JSON, its minimum
                // buffer size and a channel id before any bytes are written.
                try {
                    Bundle bundle = new Bundle();
                    bundle.putString("key_channel_id", mCarAudioTask.getChannelId());
                    getCarEventCallback().onCarAudioPipelineCreate(mCarAudioTask.getReaderFd(),
                        audioConfig.toJson(), audioConfig.getMinBufferSize(), bundle);
                } catch (Exception e) {
                    mCarAudioTask.release();
                    mCarAudioTask = null;
                    LogUtil.e(TAG, "call carEventCallback onCarAudioPipelineCreate fail.", e);
                }
            }

            // Re-checked because the announce step above may have cleared the task.
            if (mCarAudioTask != null) {
                mCarAudioTask.write(target, offset, size);
            }
        }
    }

    /**
     * Sends the disconnect as an asynchronous action message with the config's Bundle; a null
     * config is logged and skipped without an exception.
     */
    public void onCarDisconnect(DisconnectConfig config) throws RemoteException {
        if (config == null) {
            LogUtil.e(TAG, "onCarDisconnect() error: config is null!!");
            return;
        }
        try {
            LogUtil.d(TAG, "onCarDisconnect()");
            getCarEventCallback()
                .onAsynMessage("com.vivo.car.action.car.disconnect", config.toBundle(), null);
        } catch (RemoteException e) {
            LogUtil.d(TAG, "onDisconnect() error:" + e);
            throw e;
        }
    }

    /**
     * Object form of onCarConnectFinish: a null config or negative width, height or density, or a
     * null surface, is logged and dropped; otherwise it goes to onCarConnectFinish2.
     */
    public void onCarConnectFinish(CarConfig config) throws RemoteException {
        if (config == null) {
            LogUtil.e(TAG, "onCarConnectFinish2() error!! carConfig is null!!");
            return;
        }
        LogUtil.d(TAG, "CarEventCallbackProxy onCarConnectFinish2");
        // As in the int overload, zero values pass and only negative ones are rejected.
        if (config.getWidth() < 0
            || config.getHeight() < 0
            || config.getDensity() < 0
            || config.getSurface() == null) {
            LogUtil.d(TAG, "onCarConnectFinish2,width = " + config.getWidth() + ",height = "
                + config.getHeight() + ",density = " + config.getDensity() + ",surface = "
                + config.getSurface());
            return;
        }
        try {
            getCarEventCallback().onCarConnectFinish2(config);
        } catch (RemoteException e) {
            LogUtil.d(TAG, "onCarConnectFinish carConfig:" + e);
            throw e;
        }
    }


    /**
     * Must be called with taskSync held; it tells the callback the pipeline is closing, then
     * releases the task and clears the field.
     */
    private void closeAndReleaseAudioTask() {
        if (mCarAudioTask == null) {
            return;
        }

        // The close notice repeats the reader descriptor, config JSON, buffer size and channel id
        // sent at creation, so the receiver can match the pipeline it opened.
        try {
            Bundle bundle = new Bundle();
            bundle.putString("key_channel_id", mCarAudioTask.getChannelId());
            getCarEventCallback()
                .onCarAudioPipelineClose(mCarAudioTask.getReaderFd(),
                    mCarAudioTask.getAudioConfig().toJson(),
                    mCarAudioTask.getAudioBufferSize(), bundle);
        } catch (RemoteException e) {
            LogUtil.e(TAG, "onServerSocketClosed exception", e);
        }

        // Runs even when the close notice throws a RemoteException, so a dead callback does not
        // leak the task.
        mCarAudioTask.release();
        mCarAudioTask = null;
    }

    /**
     * Returns the registered callback, or a stand-in that only logs each call when none is set.
     */
    private CarEventCallback getCarEventCallback() {
        // The fallback never throws, so with no callback set every forwarding method finishes
        // normally after one log line; its query methods return null, 0, false or -1
        // (getVersionStatus).
        return carEventCallback == null ? new CarEventCallback() {

            // Returns no binder, so code that needs a binder from the fallback gets null.
            @Override
            public IBinder asBinder() {
                return null;
            }

            @Override
            public void ashmemSend(String type, SharedMemory memory, int dataSize, String name,
                String tag) throws RemoteException {
                LogUtil.e(TAG, "ashmemSend empty");
            }

            @Override
            public void autoDisconnectBluetooth(int action) throws RemoteException {
                LogUtil.e(TAG, "autoDisconnectBluetooth empty");
            }

            @Override
            public void closeDisplay(int displayId) throws RemoteException {
                LogUtil.e(TAG, "closeDisplay empty");
            }

            @Override
            public int createSplitDisplay(int displayId, int width, int height, Surface surface)
                throws RemoteException {
                LogUtil.e(TAG, "createSplitDisplay empty");
                return 0;
            }

            @Override
            public void forceUpdateScreen() throws RemoteException {
                LogUtil.e(TAG, "forceUpdateScreen empty");
            }

            @Override
            public Bundle getBleInfo() throws RemoteException {
                LogUtil.e(TAG, "getBleInfo empty");
                return null;
            }

            @Override
            public void getDisplayInfo() throws RemoteException {
                LogUtil.e(TAG, "getDisplayInfo empty");
            }

            @Override
            public List<String> getExperienceAppList() throws RemoteException {
                LogUtil.e(TAG, "getExperienceAppList empty");
                return null;
            }

            @Override
            public int getStatuBarWidth() throws RemoteException {
                LogUtil.e(TAG, "getStatuBarWidth empty");
                return 0;
            }

            @Override
            public List<String> getSupportAppList() throws RemoteException {
                LogUtil.e(TAG, "getSupportAppList empty");
                return null;
            }

            @Override
            public int getVersionStatus() throws RemoteException {
                LogUtil.e(TAG, "getVersionStatus empty");
                return -1;
            }

            @Override
            public boolean isFullScreenMode() throws RemoteException {
                LogUtil.e(TAG, "isFullScreenMode empty");
                return false;
            }

            @Override
            public boolean isPhoneMicForVoice() throws RemoteException {
                LogUtil.e(TAG, "isPhoneMicForVoice empty");
                return false;
            }

            @Override
            public void notifyLauncherConfig(int screenWidth) throws RemoteException {
                LogUtil.e(TAG, "notifyLauncherConfig empty");
            }

            @Override
            public void notifyVoiceRecordState(int type, Bundle bundle, MessageCallback callback)
                throws RemoteException {
                LogUtil.e(TAG, "notifyVoiceRecordState empty");
            }

            @Override
            public void onAsynMessage(String action, Bundle data, MessageCallback callback)
                throws RemoteException {
                LogUtil.e(TAG, "onAsynMessage empty");
            }

            @Override
            public void onCarAudioPipelineClose(ParcelFileDescriptor fileDescriptor,
                String audioConfig,
                int readBufferSize,
                Bundle extraBundle)
                throws RemoteException {
                LogUtil.e(TAG, "onCarAudioPipelineClose empty");
            }

            @Override
            public void onCarAudioPipelineCreate(ParcelFileDescriptor fileDescriptor,
                String audioConfig,
                int readBufferSize,
                Bundle extraBundle)
                throws RemoteException {
                LogUtil.e(TAG, "onCarAudioPipelineCreate empty");
            }

            @Override
            public void onCarConnectError(String errorMessage) throws RemoteException {
                LogUtil.e(TAG, "onCarConnectError empty");
            }

            @Override
            public void onCarConnectFinish(int carDisplayWidth, int carDisplayHeight,
                int carDisplayDpi, Surface surface) throws RemoteException {
                LogUtil.e(TAG, "onCarConnectFinish empty");
            }

            @Override
            public void onCarConnectFinish2(CarConfig carConfig) throws RemoteException {
                LogUtil.e(TAG, "onCarConnectFinish2 empty");
            }

            @Override
            public void onCarConnectStart() throws RemoteException {
                LogUtil.e(TAG, "onCarConnectStart empty");
            }

            @Override
            public void onCarDisconnect() throws RemoteException {
                LogUtil.e(TAG, "onCarDisconnect empty");
            }

            @Override
            public void onCarlifeMapFragmentSwitch(int type) throws RemoteException {
                LogUtil.e(TAG, "onCarlifeMapFragmentSwitch empty " + type);
            }

            @Override
            public void onControled(int position, int hideInputPanel) throws RemoteException {
                LogUtil.e(TAG, "onControled empty");
            }

            @Override
            public void onGearSensorData(int type, int gearData) {
                LogUtil.e(TAG, "onGearSensorData empty");
            }

            @Override
            public void onKeyDown(KeyEvent event) throws RemoteException {
                LogUtil.e(TAG, "KeyEvent empty");
            }

            @Override
            public Bundle onMessage(String type, Bundle bundle) throws RemoteException {
                LogUtil.e(TAG, "onMessage empty");
                return null;
            }

            @Override
            public void onServerSocketCreated(int port, String socketName, String socketType,
                int socketFd, Bundle data, MessageCallback callback) throws RemoteException {
                LogUtil.e(TAG, "onServerSocketCreated empty");
            }

            @Override
            public void onServerSocketSendEnd(int fd, Bundle data, MessageCallback callback)
                throws RemoteException {
                LogUtil.e(TAG, "onServerSocketSendEnd empty");
            }

            @Override
            public void onShmemSendEnd(String key) throws RemoteException {
                LogUtil.e(TAG, "onShmemSendEnd empty");
            }

            @Override
            public void onSplitKeyDown(KeyEvent event, int code) throws RemoteException {
                LogUtil.e(TAG, "onSplitKeyDown empty");
            }

            @Override
            public void onSplitTouch(MotionEvent event, int type) throws RemoteException {
                LogUtil.e(TAG, "onSplitTouch empty");
            }

            @Override
            public void onStartCastScreen(int displayId) throws RemoteException {
                LogUtil.e(TAG, "onStartCastScreen empty");
            }

            @Override
            public void onStopCastScreen(int displayId) throws RemoteException {
                LogUtil.e(TAG, "onStopCastScreen empty");
            }

            @Override
            public void onTouch(MotionEvent event) throws RemoteException {
                LogUtil.e(TAG, "MotionEvent empty");
            }

            @Override
            public void onUcarCarMirrorDisconnect() throws RemoteException {
                LogUtil.e(TAG, "onUcarCarMirrorDisconnect empty");
            }

            @Override
            public void onUcarConfig(UcarConfig config) throws RemoteException {
                LogUtil.e(TAG, "onUcarConfig empty");
            }

            @Override
            public void onUcarConnectFailed(int errorCode) throws RemoteException {
                LogUtil.e(TAG, "onUcarConnectFailed empty");
            }

            @Override
            public void onUcarConnectSuccess() throws RemoteException {
                LogUtil.e(TAG, "onUcarConnectSuccess empty");
            }

            @Override
            public void playTts(String text, Bundle options, MessageCallback callback)
                throws RemoteException {
                LogUtil.e(TAG, "playTts empty");
            }

            @Override
            public void registerForegroundServiceCallback(String pkgName,
                MessageCallback callback) throws RemoteException {
                LogUtil.e(TAG, "registerForegroundServiceCallback empty");
            }

            @Override
            public void reportAudioEvent(int eventId, long frequency, long delay, Bundle data)
                throws RemoteException {
                LogUtil.e(TAG, "reportAudioEvent empty. eventType=" + eventId);
            }

            @Override
            public void reportTouchEvent(MotionEvent event) throws RemoteException {
                LogUtil.e(TAG, "reportTouchEvent empty");
            }

            @Override
            public void sendVoiceASRText(String text, int status) throws RemoteException {
                LogUtil.e(TAG, "sendVoiceASRText empty");
            }

            @Override
            public void sendVoiceCommand(String command, int commandType, boolean needReply,
                Bundle data,
                MessageCallback callback) throws RemoteException {
                LogUtil.e(TAG, "sendVoiceCommand empty");
            }

            @Override
            public void sendVoiceText(String voiceText) throws RemoteException {
                LogUtil.e(TAG, "sendVoiceText empty");
            }

            @Override
            public void setNegotiationFramerate(int min, int max) throws RemoteException {

            }

            @Override
            public void setRecordTarget(String target) throws RemoteException {
                LogUtil.e(TAG, "setRecordTarget empty");
            }

            @Override
            public void startApp(int packageType, String packageName) throws RemoteException {
                LogUtil.e(TAG, "startApp empty");
            }

            @Override
            public void startVoiceEngine() throws RemoteException {
                LogUtil.e(TAG, "startVoiceEngine empty");
            }

            @Override
            public void startVoiceEngineOnDisplay(int displayId) throws RemoteException {
                LogUtil.e(TAG, "startVoiceEngineOnDisplay empty");
            }

            @Override
            public void stopApp(String packageName) throws RemoteException {
                LogUtil.e(TAG, "stopApp empty");
            }

            @Override
            public void stopVoiceEngine(Bundle data, MessageCallback callback)
                throws RemoteException {
                LogUtil.e(TAG, "stopVoiceEngine empty");
            }

            @Override
            public void switchAppGround(boolean background, Intent intent) throws RemoteException {
                LogUtil.e(TAG, "switchAppGround empty");
            }

            // Together with switchRecord2 below, returning null makes start/stopPhoneRecord take
            // the fallback branch.
            @Override
            public Bundle switchRecord(boolean record) throws RemoteException {
                LogUtil.e(TAG, "switchRecord empty");
                return null;
            }

            @Override
            public Bundle switchRecord2(boolean record, Bundle options) throws RemoteException {
                LogUtil.e(TAG, "switchRecord2 empty");
                return null;
            }
        } : carEventCallback;
    }

}
