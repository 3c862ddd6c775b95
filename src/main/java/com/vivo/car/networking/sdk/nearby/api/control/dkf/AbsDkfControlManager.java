/*
 * Gives subclasses final methods that register a car, record its lock and unlock times, and list
 * registered cars, each by calling a content provider at one fixed authority through an unstable
 * provider client. Car data travels as a DkfCarInfo: registerDkfCar flattens it into ContentValues
 * with the attributes serialized to JSON by Gson, and getRegisteredDkfCars rebuilds DkfCarInfo
 * objects from cursor rows by parsing that JSON back. The lock and unlock methods send only the
 * car id and a timestamp under the same keys, told apart solely by the URI they target. Each
 * method acquires and closes its own provider client, so calls share no state beyond the URI
 * constants.
 */
package com.vivo.car.networking.sdk.nearby.api.control.dkf;

import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.RemoteException;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.vivo.car.networking.sdk.nearby.api.ICardOnClickListener;
import com.vivo.car.networking.sdk.nearby.api.control.AbsControlManager;
import com.vivo.car.networking.sdk.util.LogUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public abstract class AbsDkfControlManager extends AbsControlManager {
    private static final String TAG = "AbsDkfControlManager";
    /**
     * The four URIs share one authority and each names a separate provider operation; each method
     * uses the same constant both to acquire the client and as the target of the call, so both
     * uses must change together.
     */
    private static final String REGISTER_DKF_CAR_URI = "content://com.vivo.car.networking.localcar/register_dkf_car";
    private static final String UPDATE_LOCK_TIME = "content://com.vivo.car.networking.localcar/update_lock_time_dkf_car";
    private static final String UPDATE_UNLOCK_TIME = "content://com.vivo.car.networking.localcar/update_unlock_time_dkf_car";
    private static final String QUERY_DKF_CAR_URI = "content://com.vivo.car.networking.localcar/query_dkf_car";

    /**
     * Plain row holder passed to and from the provider: carUUID and carTypeCode map to same-named
     * columns, and attributes maps to a JSON string in the carAttribute column.
     */
    public static class DkfCarInfo {
        /**
         * 车辆唯一标识
         */
        public String carUUID;
        /**
         * 车辆类型码
         */
        public String carTypeCode;
        /**
         * 车辆属性
         */
        public DkfCarAttributes attributes;

        @Override
        public String toString() {
            return "DkfCarInfo{" +
                    "carUUID='" + carUUID + '\'' +
                    ", carTypeCode='" + carTypeCode + '\'' +
                    ", attributes=" + attributes +
                    '}';
        }
    }

    /**
     * Only forwards the click listener to the parent; this class keeps no fields of its own.
     */
    public AbsDkfControlManager(ICardOnClickListener cardOnClickListener) {
        super(cardOnClickListener);
    }

    /**
     * 获取已注册的数字钥匙车辆
     * @param context app
     * @return  已注册数字钥匙车辆信息
     */
    public final List<DkfCarInfo> getRegisteredDkfCars(Context context) {
        // Never returns null: on a null context, a missing provider, a null cursor or any
        // exception, it returns the list built so far, which may be empty or hold only the rows
        // read before a failure.
        LogUtil.d(TAG, "getRegisteredDkfCars");
        LogUtil.checkMainThread(TAG, "getRegisteredDkfCars");
        List<DkfCarInfo> result = new ArrayList<>();
        if (context == null) {
            LogUtil.e(TAG, "getRegisteredDkfCars context is null");
            return result;
        }

        ContentResolver contentResolver = context.getContentResolver();
        Cursor cursor = null;
        // try-with-resources closes the provider client on every exit, including the early
        // returns; an unstable client means a dying provider process shows up as an exception here
        // instead of taking this process down with it.
        try (ContentProviderClient providerClient =
                     contentResolver.acquireUnstableContentProviderClient(Uri.parse(QUERY_DKF_CAR_URI))) {
            if (providerClient == null) {
                LogUtil.e(TAG, "providerClient is null");
                return result;
            }
            cursor = providerClient.query(Uri.parse(QUERY_DKF_CAR_URI), null, null, null, null);
            if (cursor == null) {
                LogUtil.e(TAG, "getRegisteredDkfCars cursor is null");
                return result;
            }

            DkfCarInfo carInfo;
            // Rewinds to before the first row so the moveToNext loop starts at row 0 whatever
            // position the cursor is returned at.
            cursor.moveToPosition(-1);
            //循环读出数据
            while (cursor.moveToNext()) {
                // A missing column gives getColumnIndex -1, and reading index -1 throws, which the
                // broad catch below turns into a return of the rows read so far.
                String carUUID = cursor.getString(cursor.getColumnIndex("carUUID"));
                String carTypeCode = cursor.getString(cursor.getColumnIndex("carTypeCode"));
                carInfo = new DkfCarInfo();
                carInfo.carUUID = carUUID;
                carInfo.carTypeCode = carTypeCode;
                String carAttribute = cursor.getString(cursor.getColumnIndex("carAttribute"));
                // Gson returns null for a null JSON string, so a row with no carAttribute yields a
                // DkfCarInfo whose attributes is null; malformed JSON throws and ends the loop
                // through the catch.
                carInfo.attributes = new Gson().fromJson(carAttribute, DkfCarAttributes.class);
                result.add(carInfo);
            }
        } catch (Exception ex) {
            LogUtil.e(TAG, "getRegisteredDkfCars exception", ex);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

    /**
     * 车辆上锁时，更新上锁时间。
     * @param context                         app
     * @param carUUID                          车辆唯一标识
     * @param lockTime                         上锁时间
     * @return                                 更新结果，true表示成功，false表示失败
     */
    public final boolean onCarLocked(Context context, String carUUID, long lockTime) {
        // Rejects a null context, a null or empty carUUID, or a non-positive time before any
        // provider work, so lockTime 0 returns false without the request being logged.
        LogUtil.checkMainThread(TAG, "onCarLocked");
        if (context == null || TextUtils.isEmpty(carUUID) || lockTime <= 0) {
            LogUtil.e(TAG, "onCarLocked, param invalid");
            return false;
        }
        LogUtil.d(TAG, String.format(Locale.getDefault(), "onCarLocked, carUUID=%s, lockTime=%d", carUUID, lockTime));
        ContentValues dkfContent = new ContentValues();
        dkfContent.put("carUUID", carUUID);
        // The time goes under the generic key updateTime; lock and unlock differ only by URI,
        // which is why onCarUnlocked builds identical values.
        dkfContent.put("updateTime", lockTime);
        try (ContentProviderClient providerClient = context.getContentResolver().
                acquireUnstableContentProviderClient(Uri.parse(UPDATE_LOCK_TIME))) {
            if (providerClient == null) {
                LogUtil.e(TAG, "providerClient is null");
                return false;
            }
            int updateCount = providerClient.update(Uri.parse(UPDATE_LOCK_TIME), dkfContent, null, null);
            LogUtil.d(TAG, "onCarLocked " + (updateCount > 0 ? "ok" : "fail"));
            // Success means the provider reported at least one changed row; a count of 0 returns
            // false.
            return updateCount > 0;
        } catch (IllegalArgumentException e) {
            LogUtil.e(TAG, "update car lock time err, is carNetworking installed?");
        } catch (UnsupportedOperationException e) {
            LogUtil.e(TAG, "update car lock time err, is your package online?");
        } catch (RemoteException e) {
            LogUtil.e(TAG, "update car lock time err", e);
        }
        return false;
    }

    /**
     * 车辆解锁时，更新解锁时间。
     * @param context                         app
     * @param carUUID                          车辆唯一标识
     * @param unlockTime                       解锁时间
     * @return                                 更新结果，true表示成功，false表示失败
     */
    public final boolean onCarUnlocked(Context context, String carUUID, long unlockTime) {
        // Same validation, values and error handling as onCarLocked; only the target URI and the
        // log text differ.
        LogUtil.checkMainThread(TAG, "onCarUnlocked");
        if (context == null || TextUtils.isEmpty(carUUID) || unlockTime <= 0) {
            LogUtil.e(TAG, "onCarUnlocked, param invalid");
            return false;
        }
        LogUtil.d(TAG, String.format(Locale.getDefault(), "onCarUnlocked, carUUID=%s, unlockTime=%d", carUUID, unlockTime));
        ContentValues dkfContent = new ContentValues();
        dkfContent.put("carUUID", carUUID);
        dkfContent.put("updateTime", unlockTime);
        try (ContentProviderClient providerClient = context.getContentResolver().
                acquireUnstableContentProviderClient(Uri.parse(UPDATE_UNLOCK_TIME))) {
            if (providerClient == null) {
                LogUtil.e(TAG, "providerClient is null");
                return false;
            }
            int updateCount = providerClient.update(Uri.parse(UPDATE_UNLOCK_TIME), dkfContent, null, null);
            LogUtil.d(TAG, "onCarUnlocked " + (updateCount > 0 ? "ok" : "fail"));
            return updateCount > 0;
        } catch (IllegalArgumentException e) {
            LogUtil.e(TAG, "update car unlock time err, is carNetworking installed?");
        } catch (UnsupportedOperationException e) {
            LogUtil.e(TAG, "update car unlock time err, is your package online?");
        } catch (RemoteException e) {
            LogUtil.e(TAG, "update car unlock time err", e);
        }
        return false;
    }

    /**
     * 注册数字钥匙车卡
     * @param context             app
     * @param carInfo             车辆信息
     * @return                     操作结果，成功返回true，失败返回false
     */
    public final boolean registerDkfCar(Context context, DkfCarInfo carInfo) {
        // Unlike the update methods, the result depends only on whether insert throws: the
        // returned Uri is ignored, so any call the provider accepts returns true.
        LogUtil.checkMainThread(TAG, "registerDkfCar");
        if (context == null || carInfo == null) {
            LogUtil.e(TAG, "registerDkfCar, carInfo or context is null");
            return false;
        }
        LogUtil.d(TAG, String.format(Locale.getDefault(), "registerDkfCar, info=%s", carInfo));
        // 检查数据合法性
        if (TextUtils.isEmpty(carInfo.carUUID)
                || TextUtils.isEmpty(carInfo.carTypeCode)
                || carInfo.attributes == null) {
            // Only checks that the three fields are present; the contents of attributes are sent
            // as they are, without calling isValid.
            return false;
        }
        // 插入数据
        ContentValues dkfContent = new ContentValues();
        dkfContent.put("carUUID", carInfo.carUUID);
        dkfContent.put("carTypeCode", carInfo.carTypeCode);
        // Stored as JSON so getRegisteredDkfCars can read it back into the same class with
        // fromJson.
        dkfContent.put("carAttribute", new Gson().toJson(carInfo.attributes));
        try (ContentProviderClient providerClient = context.getContentResolver().
                acquireUnstableContentProviderClient(Uri.parse(REGISTER_DKF_CAR_URI))) {
            if (providerClient == null) {
                LogUtil.e(TAG, "providerClient is null");
                return false;
            }
            providerClient.insert(Uri.parse(REGISTER_DKF_CAR_URI), dkfContent);
            LogUtil.d(TAG, "registerDkfCar ok");
        } catch (IllegalArgumentException e) {
            LogUtil.e(TAG, "registerDkfCar err, is carNetworking installed?");
            return false;
        } catch (UnsupportedOperationException e) {
            LogUtil.e(TAG, "registerDkfCar err, is your package online?");
            return false;
        } catch (RemoteException e) {
            LogUtil.e(TAG, "registerDkfCar err", e);
            return false;
        }
        return true;
    }
}
