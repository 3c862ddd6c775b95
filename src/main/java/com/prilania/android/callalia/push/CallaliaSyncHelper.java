/*
 * Uploads this device's description through IdaasApiProvider's service only when it differs from
 * the last successful upload. sync builds the device info, hashes its JSON with MD5 and compares
 * that with the checksum stored in preferences for the device id; on a mismatch it starts an
 * upload on the io scheduler and handles the reply on the main thread. A static subscription keeps
 * one upload in flight at a time. A successful reply stores the new checksum so identical info is
 * not sent again, while a failure stores nothing, so the next sync tries again.
 */
package com.prilania.android.callalia.push;

import android.text.TextUtils;

import com.prilania.android.datastore.DataStorePreferences;
import com.prilania.android.callalia.bean.DeviceInfoReq;
import com.prilania.android.callalia.util.DeviceIdHelper;
import com.prilania.android.util.java.CryptoUtils;
import com.prilania.android.util.java.JsonUtils2;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.io.IOException;

import api.IdaasApiProvider;

import logging3.AppLogger;

import okhttp3.ResponseBody;

import retrofit2.Response;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@SuppressWarnings({"ResultOfMethodCallIgnored"})
public class CallaliaSyncHelper {

    // onSuccess fires only for a reply judged successful; onError fires for a transport error, a
    // non-2xx status or a body other than "true".
    public interface SyncCallback {
        void onError();
        void onSuccess();
    }

    // The upload in flight, if any; set back to null when it is cancelled or when its callback
    // runs.
    private static Subscription syncSubscription;
    public static ChangeQuickRedirect changeQuickRedirect;

    // Package-level wrapper that the anonymous callback in sync calls instead of the private
    // method.
    static void clearSubscription() {
        unsubscribe();
    }

    static void markSynced(String deviceId, String newCheckSum) {
        saveSyncRecord(deviceId, newCheckSum);
    }

    private static boolean isSyncNeeded(String deviceId, String newCheckSum) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{deviceId, newCheckSum}, null, changeQuickRedirect,
                true, 5021139, new Class[]{String.class, String.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Each device id has its own key, "CALLALIA_SYNC_SUCCESS_" plus the id; with nothing
        // stored the empty default is compared, so any non-empty checksum counts as changed.
        String oldCheckSum = DataStorePreferences.getInstance().getString("CALLALIA_SYNC_SUCCESS_" + deviceId, "");
        return !oldCheckSum.equals(newCheckSum);
    }

    private static void unsubscribe() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 5021141, new Class[0],
                void.class).isSupported) {
            return;
        }
        // Unsubscribes only while still active, but the reference is cleared either way.
        if (syncSubscription != null && !syncSubscription.isUnsubscribed()) {
            syncSubscription.unsubscribe();
        }
        syncSubscription = null;
    }

    public static void sync() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 5021138, new Class[0],
                void.class).isSupported) {
            return;
        }
        final String deviceId = DeviceIdHelper.getDeviceId4();
        // TextUtils.isEmpty also catches null, so a missing id ends the sync before any info is
        // built or sent.
        if (TextUtils.isEmpty(deviceId)) {
            AppLogger.debug("CallaLiaSyncHelper", "deviceId is empty:" + deviceId);
            return;
        }

        String clientId = IdaasApiProvider.getInstance().getClientId();
        DeviceInfoReq deviceInfo = DeviceInfoBuilder.buildDeviceInfo(clientId, deviceId);
        String jsonInfo = JsonUtils2.toJsonString(deviceInfo);
        // Computed before the upload and captured by the callback, so the checksum saved on
        // success belongs to exactly the info that was sent.
        final String newCheckSum = CryptoUtils.md5HexOfString(jsonInfo);
        if (!isSyncNeeded(deviceId, newCheckSum)) return;
        uploadDeviceInfo(deviceInfo, new SyncCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5021133, new Class[0],
                        void.class).isSupported) {
                    return;
                }
                // The subscription reference is dropped first, then the checksum is recorded so an
                // identical sync is skipped later.
                clearSubscription();
                markSynced(deviceId, newCheckSum);
            }

            @Override
            public void onError() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5021134, new Class[0],
                        void.class).isSupported) {
                    return;
                }
                // No checksum is stored on error, so the next sync call uploads the same info
                // again.
                clearSubscription();
            }
        });
    }

    private static void uploadDeviceInfo(DeviceInfoReq req, final SyncCallback callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 5021142,
                new Class[]{DeviceInfoReq.class, SyncCallback.class}, void.class).isSupported) {
            return;
        }
        // Cancels any earlier upload still in flight, so only the newest request's reply reaches a
        // callback.
        unsubscribe();
        syncSubscription = IdaasApiProvider.getInstance().getService().uploadDeviceInfo(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Response<ResponseBody>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 5021135,
                                new Class[]{Throwable.class}, void.class).isSupported) {
                            return;
                        }
                        // With a null callback, errors and results are ignored.
                        if (callback != null) {
                            callback.onError();
                        }
                    }

                    @Override
                    public void onNext(Response<ResponseBody> response) {
                        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 5021136,
                                new Class[]{Response.class}, void.class).isSupported) {
                            return;
                        }
                        if (isSuccessfulResponse(response)) {
                            if (callback != null) {
                                callback.onSuccess();
                            }
                        } else {
                            if (callback != null) {
                                callback.onError();
                            }
                        }
                    }

                    @SuppressWarnings({"ResultOfMethodCallIgnored", "EqualsBetweenInconvertibleTypes"})
                    private boolean isSuccessfulResponse(Response<ResponseBody> response) {
                        PatchProxyResult result = PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect,
                                false, 5021137, new Class[]{Response.class}, boolean.class);
                        if (result.isSupported) {
                            return (Boolean) result.result;
                        }
                        try {
                            if(response.isSuccessful()) {
                                // Needs both a 2xx status and a body that reads "true" in any
                                // case: "TRUE" passes, while "ok" or an empty body fails. string()
                                // reads the whole body.
                                return "true".equalsIgnoreCase(response.body().string());
                            }
                        } catch (IOException e) {
                            // A failed body read falls through to false and is reported as an
                            // error.
                            e.printStackTrace();
                        }
                        return false;
                    }
                });
    }

    private static void saveSyncRecord(String deviceId, String newCheckSum) {
        if (PatchProxy.proxy(new Object[]{deviceId, newCheckSum}, null, changeQuickRedirect, true, 5021140,
                new Class[]{String.class, String.class}, void.class).isSupported) {
            return;
        }
        // Reached only from onSuccess through markSynced, so the stored checksum always matches
        // info the server accepted.
        DataStorePreferences.getInstance().putString("CALLALIA_SYNC_SUCCESS_" + deviceId,
                newCheckSum);
    }
}
