/*
 * Wraps a car-networking content provider behind a fixed set of content URIs, so an app can
 * register, unregister and list its cars, report nearby connect and disconnect events, push
 * control status and custom card JSON, and clear all of its cars. Each provider operation checks
 * its arguments, acquires an unstable ContentProviderClient for its URI, and runs a single query,
 * insert, update or delete on that same URI. It then closes the client in a finally block before
 * returning. For the exception types each method catches, failures come back as false, an empty
 * list or null rather than as exceptions. Subclasses supply onCardVisible and may override the
 * card and status callbacks. The click listener passed to the constructor is the only instance
 * state.
 */
package com.vivo.car.networking.sdk.nearby.api.control;

import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.RemoteException;
import android.text.TextUtils;

import androidx.annotation.IntDef;
import androidx.annotation.Keep;

import com.google.gson.Gson;
import com.vivo.car.networking.sdk.nearby.api.ICardOnClickListener;
import com.vivo.car.networking.sdk.util.CarAttributeBuilder;
import com.vivo.car.networking.sdk.util.LogUtil;

import androidx.annotation.NonNull;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Every provider method is final, so subclasses can only add behaviour through the callbacks and
 * cannot change how requests are built or sent.
 */
public abstract class AbsControlManager {
    private static final String TAG = "AbsControlManager";
    /**
     * All URIs share one authority and differ only in the last path segment. Each method acquires
     * its client with one URI and then sends the call to a freshly parsed copy of the same string.
     */
    private static final String QUERY = "content://com.vivo.car.networking.localcar/query_car";
    private static final String REGISTER = "content://com.vivo.car.networking.localcar/register_car";
    private static final String UNREGISTER = "content://com.vivo.car.networking.localcar/unregister_car";
    private static final String PUSH_OPERATIONS = "content://com.vivo.car.networking.localcar/push_operations";
    private static final String ON_CONNECTED = "content://com.vivo.car.networking.localcar/on_connected";
 private static final String ON_DISCONNECTED = "content://com.vivo.car.networking.localcar/on_disconnected";
 private static final String CLEAR_ALL = "content://com.vivo.car.networking.localcar/clear_all_car";
 private static final String UPDATE_CARD_CUSTOM_VIEW_JSON = "content://com.vivo.car.networking.localcar/update_card_custom_view_json";

/**
 * Set once by the constructor and may be null; getCardOnClickListener puts a logging-only listener
 * in its place in that case.
 */
private ICardOnClickListener mClickListener;

    /**
     * 车机大卡展示时回调
     *
     * @param cardUuid car uuid
     * @throws RemoteException
     * @see AbsControlManager#pushBtnStatus(Context, String, ControlStatus, long)
     */
    public abstract void onCardVisible(String cardUuid) throws RemoteException;

    /**
     * Default no-op counterpart to onCardVisible; override it to react when the card is hidden.
     */
    public void onCardInvisible(String cardUuid){

    }

    public ICardOnClickListener getCardOnClickListener() {
        // A non-null listener from the constructor is returned as is; otherwise a new fallback
        // instance is built on every call.
        if (mClickListener != null) return mClickListener;

        return new ICardOnClickListener() {
            @Override
            public void onClick(String functionUuid, String clickAction, String actionParam,
                    IResult callback) {
                // The fallback only logs, so callback is never invoked and a caller waiting on
                // IResult gets no reply.
                LogUtil.d(TAG, "doesnt init mClickListener");
            }
        };
    }

    /**
     * A null listener is accepted here without a check; the fallback in getCardOnClickListener
     * covers it later.
     */
    public AbsControlManager(ICardOnClickListener clickListener) {
        mClickListener = clickListener;
        LogUtil.d(TAG, "init AbsControlManager");
    }

    /**
     * Reads carUUID and carTypeCode from each row into a new CarInfo and leaves
     * carAttributeBuilder null. The result takes three forms: an empty list for a null context or
     * a null cursor, null when no provider client can be acquired, and otherwise the rows read.
     * Callers must therefore handle both null and empty.
     */
    public final List<CarInfo> getRegisteredList(Context context) {
        LogUtil.d(TAG, "getRegisteredList");
        LogUtil.checkMainThread( TAG, "getRegisteredList");

        List<CarInfo> carInfoList = new ArrayList<>();
        if (context == null){
            LogUtil.d(TAG, "getRegisteredList context is null");
            return carInfoList;
        }
        Cursor cursor = null;
        try {
            ContentResolver contentResolver = context.getContentResolver();
            Uri queryUri = Uri.parse(QUERY);
            // With an unstable client, a provider process that dies mid-call surfaces as a
            // RemoteException on this side instead of taking the calling process down with it.
            ContentProviderClient providerClient =
                    contentResolver.acquireUnstableContentProviderClient(queryUri);
            // acquireUnstableContentProviderClient returns null when no provider is found for the
            // authority, which leads to the else branch below.
            if (providerClient != null) {
                try {
                    cursor = providerClient.query(Uri.parse(QUERY), null, null, null, null);
                    if (cursor == null) {
                        LogUtil.d(TAG, "getRegisteredList cursor is null");
                        return carInfoList;
                    }
                    // Rewinding to before the first row makes the moveToNext loop start at row 0,
                    // wherever the provider left the cursor.
                    cursor.moveToPosition(-1);
                    while (cursor.moveToNext()) {
                        // getColumnIndex returns -1 when a column is absent; any exception raised
                        // while reading a row is caught below and ends the loop early.
                        String carUUID = cursor.getString(cursor.getColumnIndex("carUUID"));
                        String carTypeCode = cursor.getString(cursor.getColumnIndex("carTypeCode"));
                        CarInfo carInfo = new CarInfo();
                        carInfo.carUUID = carUUID;
                        carInfo.carTypeCode = carTypeCode;
                        carInfoList.add(carInfo);
                    }
                } finally {
                    // Only the client is closed here. The cursor is closed in the outer finally,
                    // which also runs on the early return for a null cursor.
                    if (providerClient != null) {
                        providerClient.close();
                    }
                }
            } else {
                LogUtil.d(TAG, "providerClient is null");
                // Unlike the other early exits, this returns null, not the empty list.
                return null;
            }
        } catch (Exception e) {
            // Every exception is swallowed here, and rows added before the failure stay in the
            // returned list. For example, a failure while reading the third row returns a list of
            // two entries.
            LogUtil.e(TAG,"",e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return carInfoList;
    }

    /**
     * 通知系统车已连接
     *
     * @param context api context
     * @param carUUID car uuid
     * @return true 成功，false 失败
     */
    public final boolean onBleNearbyCarFound(Context context, String carUUID) {
        // Sends only carUUID to on_connected through update and reports success when at least one
        // row is affected. A null context or an empty uuid returns false without touching the
        // provider. IllegalArgumentException, UnsupportedOperationException and RemoteException
        // are logged and give false, while other exceptions reach the caller.
        LogUtil.checkMainThread(TAG, "onBleNearbyCarFound");
        LogUtil.d(TAG, "onBleNearbyCarFound");

        if (context == null || TextUtils.isEmpty(carUUID)) {
            LogUtil.d(TAG, "arg is err");
            return false;
        }

        ContentValues value = new ContentValues();
        value.put("carUUID", carUUID);
        try {
            ContentResolver contentResolver = context.getContentResolver();
            Uri queryUri = Uri.parse(ON_CONNECTED);
            ContentProviderClient providerClient =
                    contentResolver.acquireUnstableContentProviderClient(queryUri);
            if (providerClient != null) {
                try {
                    int rowCont = providerClient.update(Uri.parse(ON_CONNECTED), value, null, null);
                    LogUtil.d(TAG, "onBleNearbyCarFound " + ((rowCont > 0) ? "ok" : "fail"));
                    // Returning inside the try still runs the finally, so the client is closed
                    // before the caller sees the result.
                    return rowCont > 0;
                } finally {
                    if (providerClient != null) {
                        providerClient.close();
                    }
                }
            } else {
                LogUtil.d(TAG, "providerClient is null");
                return false;
            }
        } catch (IllegalArgumentException e) {
            LogUtil.e(TAG, "onCarConnected err, is carNetworking installed?");
        } catch (UnsupportedOperationException e) {
            LogUtil.e(TAG, "onCarConnected err, is your package online?");
        } catch (RemoteException e) {
            LogUtil.e(TAG, "onCarConnected err", e);
        }
        return false;
    }

    /**
     * 通知系统车连接断开
     *
     * @param context api context
     * @param carUUID car uuid
     * @return true 成功，false 失败
     */
    public final boolean onBleNearbyCarLost(Context context, String carUUID) {
        // Mirrors onBleNearbyCarFound against on_disconnected, with the same checks, the same
        // single carUUID value, the same rowCount > 0 rule for success and the same caught
        // exception types.
        LogUtil.checkMainThread(TAG, "onBleNearbyCarLost");
        LogUtil.d(TAG, "onBleNearbyCarLost");

        if (context == null || TextUtils.isEmpty(carUUID)) {
            LogUtil.d(TAG, "arg is err");
            return false;
        }

        ContentValues value = new ContentValues();
        value.put("carUUID", carUUID);
        try {
            ContentResolver contentResolver = context.getContentResolver();
            Uri queryUri = Uri.parse(ON_DISCONNECTED);
            ContentProviderClient providerClient =
                    contentResolver.acquireUnstableContentProviderClient(queryUri);
            if (providerClient != null) {
                int rowCont = 0;
                try {
                    rowCont =
                            providerClient.update(Uri.parse(ON_DISCONNECTED), value, null, null);
                    LogUtil.d(TAG, "onBleNearbyCarLost " + ((rowCont > 0) ? "ok" : "fail"));
                    return rowCont > 0;
                } finally {
                    if (providerClient != null) {
                        providerClient.close();
                    }
                }
            } else {
                LogUtil.d(TAG, "providerClient is null");
                return false;
            }
        } catch (IllegalArgumentException e) {
            LogUtil.e(TAG, "onCarDisConnected err, is carNetworking installed?");
        } catch (UnsupportedOperationException e) {
            LogUtil.e(TAG, "onCarDisConnected err, is your package online?");
        } catch (RemoteException e) {
            LogUtil.e(TAG, "onCarDisConnected err", e);
        }
        return false;
    }

    /**
     * Unregister a CarInfo from System.
     *
     * @param context api context
     * @param carUUID car uuid
     * @return true: unregister success, false: unregister failed
     */
    public final boolean unregisterCar(Context context, String carUUID) {
        // Deletes through unregister_car with a null selection and the uuid as the only selection
        // argument. Only a positive count of deleted rows returns true. Zero rows, a missing
        // client and the three caught exception types all end in the final return false.
        LogUtil.checkMainThread(TAG, "unregisterCar");
        LogUtil.d(TAG, "unregisterCar");

        if (context == null || TextUtils.isEmpty(carUUID)) {
            LogUtil.d(TAG, "unregister carUUID or context is null");
            return false;
        }

        try {
            ContentResolver contentResolver = context.getContentResolver();
            Uri queryUri = Uri.parse(UNREGISTER);
            ContentProviderClient providerClient =
                    contentResolver.acquireUnstableContentProviderClient(queryUri);
            if (providerClient != null) {
                try {
                    int rowCont = providerClient.delete(Uri.parse(UNREGISTER), null,
                            new String[] {carUUID});
                    // A count of 0 is logged as a failure and falls through to return false after
                    // the finally has closed the client.
                    if (rowCont > 0) {
                        LogUtil.d(TAG, "unregisterCar ok");
                        return true;
                    }
                    LogUtil.d(TAG, "unregisterCar fail");
                } finally {
                    if (providerClient != null) {
                        providerClient.close();
                    }
                }
            } else {
                LogUtil.d(TAG, "providerClient is null");
            }
        } catch (IllegalArgumentException e) {
            LogUtil.e(TAG, "unregister err, is carNetworking installed?");
        } catch (UnsupportedOperationException e) {
            LogUtil.e(TAG, "unregister err, is your package online?");
        } catch (RemoteException e) {
            LogUtil.e(TAG, "unregister err", e);
        }
        return false;
    }

    /**
     * 推送车控数据
     *
     * @param context    api context
     * @param targetUuid car uuid
     * @param status     see {@link ControlStatus}
     * @param costTime   写入 updateTime，须大于 0
     * @return true 成功，false 失败
     * @see AbsControlManager#onCardVisible(String)
     */
    public final boolean pushBtnStatus(Context context, String targetUuid, ControlStatus status,
            @NonNull long costTime) {
        // Sends carUUID, updateTime and the Gson JSON of status to push_operations in one update;
        // success means at least one updated row.
        LogUtil.checkMainThread(TAG, "pushBtnStatus");
        LogUtil.d(TAG, "pushBtnStatus");

        if (context == null || TextUtils.isEmpty(targetUuid) || status == null) {
            LogUtil.d(TAG, "arg is err");
            return false;
        }

        // costTime is checked apart from the other arguments. Zero or any negative value, for
        // example -1, returns false before any ContentValues is built.
        if (costTime <= 0) {
            LogUtil.d(TAG, "updateTime doesnt match format");
            return false;
        }

        ContentValues value = new ContentValues();
        value.put("carUUID", targetUuid);
        value.put("updateTime", costTime);
        try {
            // Gson leaves out null fields by default, so a status with only lock = true and
            // electricity = 80.0 becomes {"lock":true,"electricity":80.0}. Catching Throwable also
            // covers a linkage error when Gson is missing at runtime, which returns false before
            // any provider call.
            value.put("carStatus", new Gson().toJson(status));
        } catch (Throwable e) {
            LogUtil.e(TAG, "please add gson in your dependencies");
            return false;
        }

        try {
            ContentResolver contentResolver = context.getContentResolver();
            Uri queryUri = Uri.parse(PUSH_OPERATIONS);
            ContentProviderClient providerClient =
                    contentResolver.acquireUnstableContentProviderClient(queryUri);
            if (providerClient != null) {
                int rowCont = 0;
                try {
                    rowCont = providerClient.update(Uri.parse(PUSH_OPERATIONS), value, null, null);
                    LogUtil.d(TAG, "pushBtnStatus " + ((rowCont > 0) ? "ok" : "fail"));
                    return rowCont > 0;
                } finally {
                    if (providerClient != null) {
                        providerClient.close();
                    }
                }
            } else {
                LogUtil.d(TAG, "providerClient is null");
                return false;
            }
        } catch (IllegalArgumentException e) {
            LogUtil.e(TAG, "push err, is carNetworking installed?");
        } catch (UnsupportedOperationException e) {
            LogUtil.e(TAG, "push err, is your package online?");
        } catch (RemoteException e) {
            LogUtil.e(TAG, "push err", e);
        }
        return false;
    }

    /**
     * Register a CarInfo to System.
     *
     * @param context api context
     * @param carInfo CarInfo object
     * @return true: register success, false: register failed
     */
    public final boolean registerCar(Context context, CarInfo carInfo) {
        // Needs a non-null CarInfo with a non-empty carUUID and carTypeCode. carAttribute is added
        // only when a builder is present.
        LogUtil.checkMainThread(TAG, "registerCar");

        if (context == null || carInfo == null) {
            LogUtil.d(TAG, "register info or context is null");
            return false;
        }
        // Logging happens before the field checks, so null fields print as "null" in this message.
        LogUtil.d(TAG, String.format(Locale.getDefault(),
                "registerCar, typeCode=%s, uuid=%s", carInfo.carTypeCode, carInfo.carUUID));

        if (TextUtils.isEmpty(carInfo.carUUID) || TextUtils.isEmpty(carInfo.carTypeCode)) {
            LogUtil.d(TAG, "register carUUID or carTypeCode is null");
            return false;
        }

        ContentValues value = new ContentValues();
        value.put("carUUID", carInfo.carUUID);
        value.put("carTypeCode", carInfo.carTypeCode);
        CarAttributeBuilder carAttributeBuilder = carInfo.carAttributeBuilder;
        if(carAttributeBuilder != null){
            // The built string is stored as is, with no check for empty.
            String carAttribute = carAttributeBuilder.build();
            LogUtil.d(TAG, "set carAttribute=" + carAttribute);
            value.put("carAttribute", carAttribute);
        }

        try {
            ContentResolver contentResolver = context.getContentResolver();
            Uri queryUri = Uri.parse(REGISTER);
            ContentProviderClient providerClient =
                    contentResolver.acquireUnstableContentProviderClient(queryUri);
            if (providerClient != null) {
                try {
                    // The Uri returned by insert is ignored, so any insert that returns without
                    // throwing counts as success.
                    providerClient.insert(Uri.parse(REGISTER), value);
                    LogUtil.d(TAG, "registerCar ok");
                    return true;
                } finally {
                    if (providerClient != null) {
                        providerClient.close();
                    }
                }
            } else {
                LogUtil.d(TAG, "providerClient is null");
                return false;
            }
        } catch (IllegalArgumentException e) {
            LogUtil.e(TAG, "register err, is carNetworking installed?");
        } catch (UnsupportedOperationException e) {
            LogUtil.e(TAG, "register err, is your package online?");
        } catch (RemoteException e) {
            LogUtil.e(TAG, "register err", e);
        }
        return false;
    }

    /**
     * Delete all data of local car.
     *
     * @param context api context
     * @return true: ok , false: err.
     */
    public final boolean clearAllCar(Context context) {
        // Deletes every row through clear_all_car with no selection or arguments. It returns true
        // only when the provider reports more than zero deleted rows, so a reported count of 0
        // yields false, the same as a failure.
        LogUtil.checkMainThread(TAG, "clearAllCar");
        LogUtil.d(TAG, "clearAllCar");

        if (context == null) {
            LogUtil.d(TAG, "clearAllCar context is null");
            return false;
        }

        try {
            ContentResolver contentResolver = context.getContentResolver();
            Uri queryUri = Uri.parse(CLEAR_ALL);
            ContentProviderClient providerClient =
                    contentResolver.acquireUnstableContentProviderClient(queryUri);
            if (providerClient != null) {
                try {
                    int rowCont = providerClient.delete(Uri.parse(CLEAR_ALL), null, null);
                    if (rowCont > 0) {
                        LogUtil.d(TAG, "clearAllCar ok");
                        return true;
                    }
                    LogUtil.d(TAG, "clearAllCar fail");
                } finally {
                    if (providerClient != null) {
                        providerClient.close();
                    }
                }
            } else {
                LogUtil.d(TAG, "providerClient is null");
            }
        } catch (IllegalArgumentException e) {
            LogUtil.d(TAG, "unregister err, is carNetworking installed?");
        } catch (UnsupportedOperationException e) {
            LogUtil.e(TAG, "unregister err, is your package online?");
        } catch (RemoteException e) {
            LogUtil.e(TAG, "unregister err", e);
        }
        return false;
    }
    /**
     * 更新卡片自定义视图 json
     *
     * @param context api context
     * @param carUUId car uuid
     * @param json    custom view json
     * @return true 成功，false 失败
     */
    public final boolean updateCardCustomViewJson(Context context, String carUUId, String json){
        // Updates card_custom_view_json for one carUUID. The uuid must be non-empty but json only
        // has to be non-null, so an empty string is sent as is. Success again means rowCount > 0.
        LogUtil.checkMainThread(TAG, "updateCardCustomViewJson");
        LogUtil.d(TAG, "updateCardCustomViewJson");

        if (context == null || TextUtils.isEmpty(carUUId) || json == null) {
            LogUtil.d(TAG, "arg is err");
            return false;
        }

        ContentValues value = new ContentValues();
        value.put("carUUID", carUUId);
        value.put("card_custom_view_json", json);
        try {
            ContentResolver contentResolver = context.getContentResolver();
            Uri queryUri = Uri.parse(UPDATE_CARD_CUSTOM_VIEW_JSON);
            ContentProviderClient providerClient =
                    contentResolver.acquireUnstableContentProviderClient(queryUri);
            if (providerClient != null) {
                try {
                    int rowCont = providerClient.update(Uri.parse(UPDATE_CARD_CUSTOM_VIEW_JSON), value, null, null);
                    LogUtil.d(TAG, "updateCardCustomViewJson " + ((rowCont > 0) ? "ok" : "fail"));
                    return rowCont > 0;
                } finally {
                    if (providerClient != null) {
                        providerClient.close();
                    }
                }
            } else {
                LogUtil.d(TAG, "providerClient is null");
                return false;
            }
        } catch (IllegalArgumentException e) {
            LogUtil.e(TAG, "updateCardCustomViewJson err, is carNetworking installed?");
        } catch (UnsupportedOperationException e) {
            LogUtil.e(TAG, "updateCardCustomViewJson err, is your package online?");
        } catch (RemoteException e) {
            LogUtil.e(TAG, "updateCardCustomViewJson err", e);
        }
        return false;
    }

    /**
     * 状态更新回调，默认不做处理
     *
     * @param status status json
     */
    public void updateStatus(String status) {

    }


    /**
     * 车控状态，以 json 形式推送
     */
    @Keep
    public static class ControlStatus {
        public Boolean lock;

        /**
         * Lint limits assignments to the EleChargeStatus values 0, 1 and 2; at runtime any
         * Integer, or null, is accepted.
         */
        @EleChargeStatus public Integer eleChargeStatus;

        public Double electricity;

        public Double enduranceMileage;

        public Double outsideTemperature;

        public Double insideTemperature;

        /**
         * Serialized as a JSON array of strings in list order; a null list is left out like the
         * other fields.
         */
        public List<String> buttonStatus;

        public Double oilQuantity;
    }

    /**
     * Used both as input to registerCar and as output of getRegisteredList. carAttributeBuilder is
     * read only by registerCar and stays null in queried results.
     */
    public static class CarInfo {
        public String carUUID;
        public String carTypeCode;
        public CarAttributeBuilder carAttributeBuilder;
    }

    /**
     * SOURCE retention means the annotation exists only for compile-time checks; in the compiled
     * class the constants are plain ints.
     */
    @IntDef({ EleChargeStatus.NO_CHARGE, EleChargeStatus.NORMAL_CHARGE,
            EleChargeStatus.FAST_CHARGE })
    @Retention(RetentionPolicy.SOURCE)
    public @interface EleChargeStatus {
        int NO_CHARGE = 0;
        int NORMAL_CHARGE = 1;
        int FAST_CHARGE = 2;
    }
}
