/*
 * Lets an app switch car-key authorization on or off, read its current state and hear about
 * changes, all through a content provider reached by fixed URIs. Writes call update on the update
 * URI, and reads query a separate URI, treating a status of 1 as authorized. Listeners live in
 * static fields and are backed by ContentObservers. The status observer watches the update URI and
 * re-queries on each change, while two dialog observers watch per-package confirm and cancel URIs
 * and report true or false on a pool thread. The set and cancel methods are synchronized, and each
 * set unregisters the earlier observer before registering a new one.
 */
package com.vivo.car.networking.sdk.nearby.api;

import static com.vivo.car.networking.sdk.nearby.Constant.COLUMN.COLUMN_AUTHORIZATION_STATUS;
import static com.vivo.car.networking.sdk.nearby.Constant.COLUMN.COLUMN_NOT_SHOW_ALERT;

import android.content.ContentProviderClient;
import android.content.ContentValues;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.vivo.car.networking.sdk.CarLinkSDK;
import com.vivo.car.networking.sdk.util.AidlThreadPool;
import com.vivo.car.networking.sdk.util.LogUtil;

import annotation.AuthorizationApi;

public class VivoAuthorizationUtils {
    private static final String TAG = "AuthorizationUtils";
    /**
     * The status observer is registered on this URI, not the query URI, so status listeners hear
     * about changes made at this address.
     */
    private static final String UPDATE_AUTHORIZATION_STATUS =
            "content://com.vivo.car.networking.carkeyauthorization/update_authorization_status";
    private static final String QUERY_AUTHORIZATION_STATUS =
            "content://com.vivo.car.networking.carkeyauthorization/query_authorization_status";
    /**
     * The dialog URIs get the caller's package name appended as a path segment, so each app's
     * observers watch URIs ending in its own package name.
     */
    private static final String QUERY_AUTHORIZATION_DIALOG_CLICK_CONFIRM =
            "content://com.vivo.car.networking.carkeyauthorization/query_authorization_dialog_click_confirm";
    private static final String QUERY_AUTHORIZATION_DIALOG_CLICK_CANCEL =
            "content://com.vivo.car.networking.carkeyauthorization/query_authorization_dialog_click_cancel";

    /**
     * Static state shared by every caller in the process. Because each set method first
     * unregisters the previous observer, only one status observer and one pair of dialog observers
     * are registered at a time.
     */
    private static volatile ContentObserver sAuthStatusObserver;
    private static volatile ISwitchListener sAuthStatusSwitchListener;
    private static volatile ContentObserver sAuthDialogConfirmObserver;
    private static volatile ContentObserver sAuthDialogCancelObserver;
    private static volatile IOnClickListener sAuthDialogClicklistener;

    /**
     * 开启车钥匙授权
     */
    @AuthorizationApi
    public static boolean on(Context context) {
        return changeStatus(context, true);
    }

    /**
     * 取消车钥匙授权
     */
    @AuthorizationApi
    public static boolean off(Context context) {
        return changeStatus(context, false);
    }

    /**
     * 开启车钥匙授权不弹窗
     */
    @AuthorizationApi
    public static boolean onWithoutAlert(Context context) {
        return changeStatus(context, true, true);
    }

    private static boolean changeStatus(Context context, boolean status) {
        return changeStatus(context, status, false);
    }

    /**
     * Returns true only when the provider reports at least one updated row. A null context, a null
     * client or any of the three caught exceptions gives false. The no-alert column is added only
     * when enabling, so disabling with isNonAlert set sends the status alone. Try-with-resources
     * releases the client on every exit path.
     */
    private static boolean changeStatus(Context context, boolean status, boolean isNonAlert) {
        LogUtil.checkMainThread(TAG, "changeStatus");
        if (context == null) {
            LogUtil.d(TAG, "context is null");
            return false;
        }

        try (ContentProviderClient providerClient = context.getContentResolver()
                .acquireUnstableContentProviderClient(Uri.parse(UPDATE_AUTHORIZATION_STATUS))) {
            if (providerClient != null) {
                ContentValues values = new ContentValues();
                values.put(COLUMN_AUTHORIZATION_STATUS, status);
                if (status && isNonAlert) {
                    values.put(COLUMN_NOT_SHOW_ALERT, true);
                }
                LogUtil.d(TAG, "apply to authorize");
                int updateCount = providerClient.update(Uri.parse(UPDATE_AUTHORIZATION_STATUS),
                        values, null, null);
                return updateCount > 0;
            }
            LogUtil.d(TAG, "providerClient is null");
        } catch (IllegalArgumentException e) {
            LogUtil.e(TAG, "update car auth status err, is carNetworking installed?");
        } catch (UnsupportedOperationException e) {
            LogUtil.e(TAG, "update car auth status err, is your package online?");
        } catch (RemoteException e) {
            LogUtil.e(TAG, "update car auth status err", e);
        }
        return false;
    }

    /**
     * 查询车钥匙授权状态
     */
    @AuthorizationApi
    public static boolean getAuthorizationStatus(Context context) {
        LogUtil.checkMainThread(TAG, "getAuthorizationStatus");
        if (context == null) {
            LogUtil.d(TAG, "Context is null");
            return false;
        }

        // A support version of 1 or lower reports authorized without touching the provider; for
        // example, a version of 1 returns true. Only version 2 and above query the provider.
        int ctrlSupportVersion = CarLinkSDK.getInstance().getCtrlSupportVersion(context);
        if (ctrlSupportVersion <= 1) {
            return true;
        }
        Cursor cursor = null;
        try (ContentProviderClient providerClient = context.getContentResolver()
                .acquireUnstableContentProviderClient(Uri.parse(QUERY_AUTHORIZATION_STATUS))) {
            // Any exception thrown while acquiring the client, querying or reading the row is
            // caught below, and the method returns false.
            cursor = providerClient.query(Uri.parse(QUERY_AUTHORIZATION_STATUS), null, null, null,
                    null);
            if (cursor != null) {
                cursor.moveToFirst();
                // Only the first row is read. A status of 1 gives true and any other value, such
                // as 0, gives false.
                int status = cursor.getInt(cursor.getColumnIndex(COLUMN_AUTHORIZATION_STATUS));
                return status == 1;
            } else {
                LogUtil.d(TAG, "cursor is null");
            }
        } catch (Exception e) {
            LogUtil.e(TAG, "cursor get fail:", e);
        } finally {
            // The cursor sits outside try-with-resources, so it is closed here whether the read
            // returns or throws.
            if (cursor != null) {
                cursor.close();
            }
        }
        return false;
    }

    /**
     * 设置授权状态监听
     */
    public static synchronized void setAuthStatusListener(final Context context,
            ISwitchListener listener) {
        if (listener == null || context == null) {
            LogUtil.d(TAG, "listener is null or context is null!");
            return;
        }
        sAuthStatusSwitchListener = listener;
        try {
            // The listener gets the current state right away, on the calling thread, so it learns
            // the starting value without waiting for a change.
            boolean status = getAuthorizationStatus(context);
            sAuthStatusSwitchListener.onChanged(status);
            registereObserver(context, sAuthStatusSwitchListener);
        } catch (SecurityException e) {
            LogUtil.e(TAG, "carNetworking need upgrade ", e);
        }
    }

    /**
     * 取消授权状态监听
     */
    public static synchronized void cancelAuthStatusListener(final Context context) {
        if (context == null) {
            LogUtil.d(TAG, "context is null");
            return;
        }
        // Clearing this field alone would not silence the old observer, because it captured the
        // listener directly. Unregistering it is what stops the callbacks.
        sAuthStatusSwitchListener = null;
        try {
            unregisterObserver(context);
        } catch (SecurityException e) {
            LogUtil.e(TAG, "carNetworking need upgrade ", e);
        }
    }

    private static void registereObserver(final Context context,
            final ISwitchListener listener) {
        unregisterObserver(context);
        // onChange runs on the main looper. Each change therefore re-queries the provider on the
        // main thread and gives the result to the listener captured here.
        sAuthStatusObserver = new ContentObserver(new Handler(Looper.getMainLooper())) {
            @Override
            public void onChange(boolean selfChange, Uri uri) {
                boolean authorizationStatus = getAuthorizationStatus(context);
                listener.onChanged(authorizationStatus);
            }
        };
        context.getContentResolver().registerContentObserver(Uri.parse(UPDATE_AUTHORIZATION_STATUS)
                , false, sAuthStatusObserver);
    }

    /**
     * Removes only the status observer; the dialog observers are removed by their own method.
     */
    private static void unregisterObserver(Context context) {
        if (sAuthStatusObserver != null) {
            context.getContentResolver().unregisterContentObserver(sAuthStatusObserver);
        }
    }

    /**
     * 设置确认/取消监听
     */
    public static synchronized void setAuthDialogClickListener(final Context context,
            IOnClickListener listener) {
        if (listener == null || context == null) {
            LogUtil.d(TAG, "listener is null or context is null!");
            return;
        }
        // Unlike the status listener, this one gets no initial callback; it hears only clicks that
        // happen after registration.
        sAuthDialogClicklistener = listener;
        try {
            registerAuthDialogObserver(context, sAuthDialogClicklistener);
        } catch (SecurityException e) {
            LogUtil.e(TAG, "carNetworking need upgrade ", e);
        }
    }

    /**
     * 取消确认/取消监听
     */
    public static synchronized void cancelAuthDialogClickListener(final Context context) {
        if (context == null) {
            LogUtil.d(TAG, "context is null");
            return;
        }
        sAuthDialogClicklistener = null;
        try {
            unregisterAuthDialogObserver(context);
        } catch (SecurityException e) {
            LogUtil.e(TAG, "carNetworking need upgrade ", e);
        }
    }

    private static void registerAuthDialogObserver(Context context, IOnClickListener listener) {
        unregisterAuthDialogObserver(context);
        // The change arrives on the main looper, but the listener call is moved onto
        // AidlThreadPool, so listener code cannot assume it runs on the main thread.
        sAuthDialogConfirmObserver = new ContentObserver(new Handler(Looper.getMainLooper())) {
            @Override
            public void onChange(boolean selfChange) {
                AidlThreadPool.getInstance().execute(new Runnable() {
                    @Override
                    public void run() {
                        listener.onClick(true);
                    }
                });
            }
        };
        // Mirrors the confirm observer but passes false; the two differ only in the URI they are
        // registered on.
        sAuthDialogCancelObserver = new ContentObserver(new Handler(Looper.getMainLooper())) {
            @Override
            public void onChange(boolean selfChange) {
                AidlThreadPool.getInstance().execute(new Runnable() {
                    @Override
                    public void run() {
                        listener.onClick(false);
                    }
                });
            }
        };
        context.getContentResolver()
                .registerContentObserver(
                        Uri.parse(QUERY_AUTHORIZATION_DIALOG_CLICK_CONFIRM + "/" + context.getPackageName()),
                        false, sAuthDialogConfirmObserver);
        context.getContentResolver()
                .registerContentObserver(
                        Uri.parse(QUERY_AUTHORIZATION_DIALOG_CLICK_CANCEL + "/" + context.getPackageName()),
                        false, sAuthDialogCancelObserver);
    }

    private static void unregisterAuthDialogObserver(Context context) {
        if (sAuthDialogConfirmObserver != null) {
            context.getContentResolver().unregisterContentObserver(sAuthDialogConfirmObserver);
        }
        if (sAuthDialogCancelObserver != null) {
            context.getContentResolver().unregisterContentObserver(sAuthDialogCancelObserver);
        }
    }

    /**
     * 设置监听回调
     */
    public interface ISwitchListener {
        /**
         * Receives true when authorized. It is called once during setAuthStatusListener and then
         * from the main looper on each observed change.
         */
        void onChanged(boolean value);
    }

    public interface IOnClickListener {
        /**
         * 确认按钮 true
         * 取消按钮 false
         */
        void onClick(boolean value);
    }
}
