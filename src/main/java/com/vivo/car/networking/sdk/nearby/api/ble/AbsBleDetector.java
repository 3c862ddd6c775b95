/*
 * Gives a BLE detector binder stub whose scan callbacks subclasses implement, plus final helpers
 * that keep per-car BLE scan configurations and lock and unlock times in a content provider. Every
 * helper acquires an unstable provider client for its own URI, runs one query, insert, delete or
 * update against that same URI, and closes the client through try-with-resources. Configs travel
 * as rows whose ScanFilter is stored as a string via ParcelableUtil; registerConfig writes that
 * string and getConfigs reads it back. Helpers report failure as false or an empty list instead of
 * throwing, logging each cause.
 */
package com.vivo.car.networking.sdk.nearby.api.ble;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.content.ContentProviderClient;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.RemoteException;
import android.text.TextUtils;

import com.vivo.car.networking.nearby.ble.IBleDetector;
import com.vivo.car.networking.sdk.nearby.api.ICardOnClickListener;
import com.vivo.car.networking.sdk.util.CarAttributeBuilder;
import com.vivo.car.networking.sdk.util.CarKeyFeatureHelper;
import com.vivo.car.networking.sdk.util.LogUtil;
import com.vivo.car.networking.sdk.util.ParcelableUtil;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public abstract class AbsBleDetector extends IBleDetector.Stub {
    private static final String TAG = "AbsBleDetector";
    /**
     * Provider URIs, one per operation; each is used both to find the provider and as the target
     * of the call.
     */
    private static final String QUERY = "content://com.vivo.car.networking.ble/query_config";
    private static final String REGISTER = "content://com.vivo.car.networking.ble/register_config";
    private static final String UNREGISTER = "content://com.vivo.car.networking.ble/unregister_config";
    private static final String CLEARALL = "content://com.vivo.car.networking.ble/clear_all_config";
    private static final String UPDATE_LOCK_TIME = "content://com.vivo.car.networking.ble/update_lock_time";
    private static final String UPDATE_UNLOCK_TIME = "content://com.vivo.car.networking.ble/update_unlock_time";
    /**
     * May be null; getCardOnClickListener then hands out a logging placeholder.
     */
    private ICardOnClickListener mClickListener;

    public AbsBleDetector(ICardOnClickListener listener) {
        mClickListener = listener;
    }

    /**
     * Never returns null: without a listener from the constructor, a new placeholder whose onClick
     * only logs is created on each call.
     */
    public ICardOnClickListener getCardOnClickListener() {
        if (mClickListener != null) {
            return mClickListener;
        } else {
            return new ICardOnClickListener() {
                @Override
                public void onClick(String clickCarUuid, String path, String addiction, IResult result) {
                    LogUtil.d(TAG, "doesnt init mClickListener");
                }
            };
        }
    }

    /**
     * Empty defaults; unlike the single-argument overload below, these are not abstract, so
     * subclasses may leave them as they are.
     */
    public void onBleCardVisible() throws RemoteException {

    }

    public void onBleCardInvisible(String clickCarUuid) throws RemoteException{

    }

    public abstract void onBleCardVisible(String carUuid) throws RemoteException;

    @Override
    public abstract void onBleDeviceFound(BluetoothDevice device, ScanResult scanResult, String custom, String carTypeCode) throws RemoteException;

    //获取已注册的配置
    public final List<BleConfig> getConfigs(Context context) {
        // Reads every row from the query URI into BleConfig objects. A null context, null cursor
        // or missing provider gives an empty list. Any
        // exception while reading is logged and the rows built so far are returned.
        LogUtil.d(TAG, "getConfigs");
        LogUtil.checkMainThread(TAG, "getConfigs");
        List<BleConfig> result = new ArrayList<>();
        if (context == null) {
            LogUtil.e(TAG, "getConfigs context is null");
            return result;
        }

        Cursor c = null;
        try (ContentProviderClient providerClient = context.getContentResolver().acquireUnstableContentProviderClient(Uri.parse(QUERY))) {
            if (providerClient == null) {
                LogUtil.d(TAG, "providerClient is null");
                return result;
            }
            c = providerClient.query(Uri.parse(QUERY), null, null, null, null);
            if (c == null) {
                LogUtil.e(TAG, "getConfigs cursor is null");
                return result;
            }
            // Places the cursor before the first row so the loop starts at row 0 whatever position
            // the provider left it in.
            c.moveToPosition(-1);
            while (c.moveToNext()) {
                BleConfig config = new BleConfig();
                // carUUID, CUSTOM and RSSI are read unconditionally; if one is absent
                // getColumnIndex yields -1, the getter throws, and the catch below ends the loop.
                config.carUUID = c.getString(c.getColumnIndex("carUUID"));
                config.custom = c.getString(c.getColumnIndex("CUSTOM"));
                config.min_rssi = c.getInt(c.getColumnIndex("RSSI"));
                // carTypeCode, MAC and scanfilter are optional columns, each checked against -1
                // before reading.
                if (c.getColumnIndex("carTypeCode") != -1) {
                    config.carTypeCode = c.getString(c.getColumnIndex("carTypeCode"));
                }
                String mac = null;
                if (c.getColumnIndex("MAC") != -1) {
                    mac = c.getString(c.getColumnIndex("MAC"));
                }
                // A stored filter string is parsed back into a ScanFilter, and an empty string
                // leaves scanFilter unset. Only when the column itself is missing is a filter
                // built from the MAC, which may be null.
                if (c.getColumnIndex("scanfilter") != -1) {
                    String filterStr = c.getString(c.getColumnIndex("scanfilter"));
                    if (!TextUtils.isEmpty(filterStr)) {
                        ScanFilter filter = ParcelableUtil.string2Parcelable(filterStr, ScanFilter.CREATOR);
                        config.scanFilter = filter;
                    } else {
                        LogUtil.d(TAG, "ScanFilter String is null");
                    }
                } else {
                    ScanFilter filter = new ScanFilter.Builder().setDeviceAddress(mac).build();
                    config.scanFilter = filter;
                }
                result.add(config);
            }
        } catch (Exception e) {
            LogUtil.e(TAG, "getConfigs err", e);
        } finally {
            // Closed here because the try-with-resources covers only the provider client.
            if (c != null) {
                c.close();
            }
        }
        return result;
    }

    //注册配置
    public final boolean registerConfig(Context context, BleConfig config) {
        // Stores one config; carUUID, carTypeCode and scanFilter must all be set, otherwise false
        // is returned before any provider call.
        LogUtil.checkMainThread(TAG, "registerConfig");
        LogUtil.d(TAG, "registerConfig");
        if (context == null || config == null) {
            LogUtil.d(TAG, "register config or context is null");
            return false;
        }
        if (TextUtils.isEmpty(config.carUUID) || TextUtils.isEmpty(config.carTypeCode) || config.scanFilter == null) {
            LogUtil.d(TAG, "carUUID or carTypeCode or scanFilter is null");
            return false;
        }
        ContentValues values = new ContentValues();
        // The filter is kept whole as a string, while its service UUID and device address are also
        // written to their own columns when present; a filter with only a MAC, for example, adds
        // MAC but no UUID.
        String scanFilterStr = ParcelableUtil.parcelable2String(config.scanFilter);
        values.put("scanfilter", scanFilterStr);
        values.put("carUUID", config.carUUID);
        values.put("RSSI", config.min_rssi);
        values.put("CUSTOM", config.custom);
        values.put("carTypeCode", config.carTypeCode);
        if (config.scanFilter.getServiceUuid() != null) {
            values.put("UUID", config.scanFilter.getServiceUuid().toString());
        }
        if (!TextUtils.isEmpty(config.scanFilter.getDeviceAddress())) {
            values.put("MAC", config.scanFilter.getDeviceAddress());
        }
        // carAttribute is written as the builder's JSON only when a builder is attached.
        CarAttributeBuilder carAttributeBuilder = config.carAttributeBuilder;
        if (carAttributeBuilder != null) {
            String jsonCarAttribute = carAttributeBuilder.build();
            LogUtil.d(TAG, "set carAttribute=" + jsonCarAttribute);
            values.put("carAttribute", jsonCarAttribute);
        }
        // acquireUnstableContentProviderClient returns null when no provider serves the URI; the
        // same check repeats in every helper.
        try (ContentProviderClient providerClient = context.getContentResolver().acquireUnstableContentProviderClient(Uri.parse(REGISTER))) {
            if (providerClient == null) {
                LogUtil.d(TAG, "providerClient is null");
                return false;
            }
            // The returned Uri is ignored, so true means the insert finished without an exception,
            // not that a row was confirmed.
            providerClient.insert(Uri.parse(REGISTER), values);
            LogUtil.d(TAG, "registerConfig successfully!");
        } catch (IllegalArgumentException e) {
            LogUtil.d(TAG, "register err, is carNetworking installed?");
            return false;
        } catch (UnsupportedOperationException e) {
            LogUtil.e(TAG, "register err, is your package online?");
            return false;
        } catch (RemoteException e) {
            LogUtil.e(TAG, "register err", e);
            return false;
        }
        return true;
    }

    //解除某个配置
    public final boolean unregisterConfig(Context context, BleConfig config) {
        // Removes the rows for one carUUID; only carUUID is required and the rest of the config is
        // ignored.
        LogUtil.checkMainThread(TAG, "unregisterConfig");
        LogUtil.d(TAG, "unregisterConfig");
        if (context == null || config == null) {
            LogUtil.d(TAG, "unregister config or context is null");
            return false;
        }
        if (TextUtils.isEmpty(config.carUUID)) {
            LogUtil.d(TAG, "unregister uuid is null");
            return false;
        }
        try (ContentProviderClient providerClient = context.getContentResolver().acquireUnstableContentProviderClient(Uri.parse(UNREGISTER))) {
            if (providerClient == null) {
                LogUtil.d(TAG, "providerClient is null");
                return false;
            }
            // The UUID is the only selection argument, with a null selection; deleting 0 rows, for
            // example for an unknown UUID, returns false.
            int result = providerClient.delete(Uri.parse(UNREGISTER), null, new String[]{config.carUUID});
            if (result > 0) {
                LogUtil.d(TAG, "unregisterConfig successfully!");
            } else {
                LogUtil.d(TAG, "unregisterConfig fail!");
                return false;
            }
        } catch (IllegalArgumentException e) {
            LogUtil.d(TAG, "unregister err, is carNetworking installed?");
            return false;
        } catch (UnsupportedOperationException e) {
            LogUtil.e(TAG, "unregister err, is your package online?");
            return false;
        } catch (RemoteException e) {
            LogUtil.e(TAG, "unregister err", e);
            return false;
        }
        return true;
    }

    //解除所有配置
    public final boolean clearAllConfig(Context context) {
        // Deletes every stored config in one call. Because success needs at least one deleted row,
        // clearing an already empty store returns false.
        LogUtil.checkMainThread(TAG, "clearAllConfig");
        LogUtil.d(TAG, "clearAllConfig");
        if (context == null) {
            LogUtil.d(TAG, "context null!");
            return false;
        }
        try (ContentProviderClient providerClient = context.getContentResolver().acquireUnstableContentProviderClient(Uri.parse(CLEARALL))) {
            if (providerClient == null) {
                LogUtil.d(TAG, "providerClient is null");
                return false;
            }
            int result = providerClient.delete(Uri.parse(CLEARALL), null, null);
            if (result > 0) {
                LogUtil.d(TAG, "clearAllConfig successfully!");
            } else {
                LogUtil.d(TAG, "clearAllConfig fail!");
                return false;
            }
        } catch (IllegalArgumentException e) {
            // These log messages reuse the unregister wording.
            LogUtil.d(TAG, "unregister err, is carNetworking installed?");
            return false;
        } catch (UnsupportedOperationException e) {
            LogUtil.e(TAG, "unregister err, is your package online?");
            return false;
        } catch (RemoteException e) {
            LogUtil.e(TAG, "unregister err", e);
            return false;
        }
        return true;
    }

    //上报车辆已锁的时间
    public final boolean onBleNearbyCarLocked(Context context, String carUuid, @NonNull long time) {
        // Reports when a car was locked by writing carUUID and updateTime to the lock-time URI.
        // The time must be positive: 0 or -1 returns false before any provider call, and the
        // result is true only if the update touched at least one row.
        LogUtil.checkMainThread(TAG, "onBleNearbyCarLocked");
        LogUtil.d(TAG, "onBleNearbyCarLocked");
        if (context == null) {
            return false;
        }
        if (TextUtils.isEmpty(carUuid)) {
            return false;
        }
        if (time <= 0) {
            return false;
        }
        ContentValues values = new ContentValues();
        values.put("carUUID", carUuid);
        values.put("updateTime", time);
        try (ContentProviderClient providerClient = context.getContentResolver().acquireUnstableContentProviderClient(Uri.parse(UPDATE_LOCK_TIME))) {
            if (providerClient == null) {
                LogUtil.d(TAG, "providerClient is null");
                return false;
            }
            // No selection is passed, so carUUID travels only inside the values.
            int result = providerClient.update(Uri.parse(UPDATE_LOCK_TIME), values, null, null);
            LogUtil.d(TAG, "onBleNearbyCarLocked " + (result > 0 ? "ok" : "fail"));
            return result > 0;
        } catch (IllegalArgumentException e) {
            LogUtil.e(TAG, "update car lock time err, is carNetworking installed?");
            return false;
        } catch (UnsupportedOperationException e) {
            LogUtil.e(TAG, "update car lock time err, is your package online?");
            return false;
        } catch (RemoteException e) {
            LogUtil.e(TAG, "update car lock time err", e);
            return false;
        }
    }

    //上报车辆已解锁的时间
    public final boolean onBleNearbyCarUnlocked(Context context, String carUuid, @NonNull long time) {
        // Same as onBleNearbyCarLocked but targets the unlock-time URI; the same positive-time
        // rule applies.
        LogUtil.checkMainThread(TAG, "onBleNearbyCarUnlocked");
        LogUtil.d(TAG, "onBleNearbyCarUnlocked");
        if (context == null) {
            return false;
        }
        if (TextUtils.isEmpty(carUuid)) {
            return false;
        }
        if (time <= 0) {
            return false;
        }
        ContentValues values = new ContentValues();
        values.put("carUUID", carUuid);
        values.put("updateTime", time);
        try (ContentProviderClient providerClient = context.getContentResolver().acquireUnstableContentProviderClient(Uri.parse(UPDATE_UNLOCK_TIME))) {
            if (providerClient == null) {
                LogUtil.d(TAG, "providerClient is null");
                return false;
            }
            int result = providerClient.update(Uri.parse(UPDATE_UNLOCK_TIME), values, null, null);
            LogUtil.d(TAG, "onBleNearbyCarUnlocked " + (result > 0 ? "ok" : "fail"));
            return result > 0;
        } catch (IllegalArgumentException e) {
            LogUtil.e(TAG, "update car unlock time err, is carNetworking installed?");
            return false;
        } catch (UnsupportedOperationException e) {
            LogUtil.e(TAG, "update car unlock time err, is your package online?");
            return false;
        } catch (RemoteException e) {
            LogUtil.e(TAG, "update car unlock time err", e);
            return false;
        }
    }

    /**
     * 重置某个车的锁定状态（将锁定更新时间置为0）
     */
    public final boolean resetLockState(Context context, String carUuid) {
        // Writes updateTime 0 for a car through the lock-time URI, a value onBleNearbyCarLocked
        // refuses, so this is the one path that stores zero. It returns false without calling the
        // provider when the feature check reports no support.
        LogUtil.checkMainThread(TAG, "resetLockState");
        LogUtil.d(TAG, "resetLockState");
        if (context == null) {
            return false;
        }
        if (TextUtils.isEmpty(carUuid)) {
            return false;
        }
        if (!CarKeyFeatureHelper.isSupportResetLockState(context)) {
            return false;
        }
        ContentValues values = new ContentValues();
        values.put("carUUID", carUuid);
        values.put("updateTime", 0L);
        try (ContentProviderClient providerClient = context.getContentResolver().acquireUnstableContentProviderClient(Uri.parse(UPDATE_LOCK_TIME))) {
            if (providerClient == null) {
                LogUtil.d(TAG, "providerClient is null");
                return false;
            }
            int result = providerClient.update(Uri.parse(UPDATE_LOCK_TIME), values, null, null);
            // Unlike the lock and unlock reports, the outcome is not logged here; only the row
            // count decides the boolean.
            return result > 0;
        } catch (IllegalArgumentException e) {
            LogUtil.e(TAG, "update car lock time err, is carNetworking installed?");
            return false;
        } catch (UnsupportedOperationException e) {
            LogUtil.e(TAG, "update car lock time err, is your package online?");
            return false;
        } catch (RemoteException e) {
            LogUtil.e(TAG, "update car lock time err", e);
            return false;
        }
    }
}
