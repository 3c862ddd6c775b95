package com.samsung.android.spay.vas.digitalkeycn.sdk;

import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.Keep;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Objects;

@SuppressWarnings({"UnusedReturnValue", "unused"})
@Keep
public class SDigitalKeyManager {
    private static SDigitalKeyManager mInstance = null;

    private static final String TAG = "SDigitalKeyManager";

    private final Context mContext;
    private WakeupCallback mCallback;
    private String mBrand;

    private SDigitalKeyManager(Context context) {
        this.mContext = context.getApplicationContext();
    }

    public static SDigitalKeyManager getInstance(Context context) {
        if (null == mInstance) {
            mInstance = new SDigitalKeyManager(context);
        }
        return mInstance;
    }

    /**
     * Activate a digital key
     *
     * @param digitalKeyId ID of the digital key to activate
     * @param callback the <code>SDigitalKeyCallback</code> receiving the result of the request
     */
    public void activeDigitalKey(String digitalKeyId, @NonNull SDigitalKeyCallback<Boolean> callback) {
        Objects.requireNonNull(digitalKeyId);
        Objects.requireNonNull(callback);
        Context context = mContext;
        String brand = mBrand;
        context = context.getApplicationContext();

        BooleanCallbackAdapter send = new BooleanCallbackAdapter(callback);

        Bundle reqInfo = SDigitalKeyUtils.getReqInfo(context.getPackageName(), 106, digitalKeyId, brand, send);

        DigitalKeyServiceClient.getInstance(context).submitRequest(reqInfo);
    }

    /**
     * Checks if a digital key is supported
     *
     * @param callback the <code>SDigitalKeyCallback</code> receiving whether BLE keys are supported
     */
    public void checkSupportBleKey(SDigitalKeyCallback<Boolean> callback) {
        if (!SDigitalKeyUtils.isAvailableDevice(mContext) || getWalletStatus() != 1) {
            callback.onResult(false);
            return;
        }
        SupportCheckCallback send = new SupportCheckCallback(callback);

        Bundle reqInfo = SDigitalKeyUtils.getReqInfo(mContext.getPackageName(), 107, null, mBrand, send);

        DigitalKeyServiceClient.getInstance(mContext).submitRequest(reqInfo);
    }

    /**
     * Create a digital key
     *
     * @param keyData the key data
     * @param callback the {@link SDigitalKeyCallback} with the key data as a parameter
     */
    public void createDigitalKey(@NonNull SDigitalKeyData keyData, @NonNull SDigitalKeyCallback<SDigitalKeyData> callback) {
        Objects.requireNonNull(keyData);
        Objects.requireNonNull(callback);
        Objects.requireNonNull(keyData.getModelName());
        Context context = mContext;
        String brand = mBrand;

        context = context.getApplicationContext();

        new StringBuilder("createDigitalKey keyId = ").append(keyData.getDigitalKeyId());

        if (keyData.getKeyType().equals("BLE")) {
            new StringBuilder("executeCreateBleDigitalKeyTask() uuid = ").append(keyData.getBluetoothUuid())
                    .append(" address ").append(keyData.getBluetoothAddress());

            KeyDataCallbackStub send = new KeyDataCallbackStub(callback);

            Bundle reqInfo = SDigitalKeyUtils.getReqInfo(context.getPackageName(), 100, keyData.getDigitalKeyId(), brand, send);
            reqInfo.putParcelable("key_data", keyData);

            DigitalKeyServiceClient.getInstance(context).submitRequest(reqInfo);
        } else {
            callback.onError(-4, new Exception("illegal key data"));
        }
    }

    /**
     * Delete a digital key
     *
     * @param keyId ID of the digital key to delete
     * @param callback the {@link SDigitalKeyCallback} with the digital key ID to delete as a parameter
     */
    public void deleteDigitalKey(@NonNull String keyId, @NonNull SDigitalKeyCallback<String> callback) {
        Objects.requireNonNull(keyId);
        Objects.requireNonNull(callback);

        Context context = mContext;
        String brand = mBrand;

        context = context.getApplicationContext();
        KeyIdCallbackAdapter send = new KeyIdCallbackAdapter(callback);

        Bundle reqInfo = SDigitalKeyUtils.getReqInfo(context.getPackageName(), 101, keyId, brand, send);

        DigitalKeyServiceClient.getInstance(context).submitRequest(reqInfo);
    }

    /**
     * Get information on all digital keys
     *
     * @param callback the <code>SDigitalKeyCallback</code> with a list of {@link SDigitalKeyData} as a parameter
     */
    public void getAllKeys(@NonNull SDigitalKeyCallback<ArrayList<SDigitalKeyData>> callback) {
        Objects.requireNonNull(callback);

        Context context = mContext;
        String brand = mBrand;
        context = context.getApplicationContext();

        AllKeysCallback send = new AllKeysCallback(callback);

        Bundle reqInfo = SDigitalKeyUtils.getReqInfo(context.getPackageName(), 104, null, brand, send);

        DigitalKeyServiceClient.getInstance(context).submitRequest(reqInfo);
    }

    /**
     * Get information of a specific digital key
     *
     * @param keyId ID of the digital key to get information of
     * @param callback the <code>SDigitalKeyCallback</code> with the key data of the digital key with the {@link SDigitalKeyData} as a parameter
     */
    public void getDigitalKey(@NonNull String keyId, @NonNull SDigitalKeyCallback<SDigitalKeyData> callback) {
        Objects.requireNonNull(keyId);
        Objects.requireNonNull(callback);

        Context context = mContext;
        String brand = mBrand;
        context = context.getApplicationContext();

        KeyDataCallbackAdapter send = new KeyDataCallbackAdapter(callback);

        Bundle reqInfo = SDigitalKeyUtils.getReqInfo(context.getPackageName(), 102, keyId, brand, send);

        DigitalKeyServiceClient.getInstance(context).submitRequest(reqInfo);
    }

    /**
     * Checks wallet status
     *
     * @return 1 if the installed wallet is supported, -1 if it is too old, 0 if it is not installed
     */
    public int getWalletStatus() {
        PackageInfo packageInfo = null;
        try {
            packageInfo = mContext.getPackageManager().getPackageInfo("com.samsung.android.spay", 256);
        } catch (PackageManager.NameNotFoundException e) {
            new StringBuilder(" get package info fail ").append(e.getMessage());
        }
        if (null != packageInfo) {
            if (SDigitalKeyUtils.isWalletSupport(packageInfo.versionName)) {
                return 1;
            }
            return -1;
        }
        return 0;
    }

    /**
     * Initialize brand and callback for wake up
     *
     * @param brand digital key's brand
     * @param callback wake up callback
     */
    public void initSDK(String brand, WakeupCallback callback) {
        this.mCallback = callback;
        this.mBrand = brand;
    }

    public void onCarFound(SDigitalKeyData keyData, ScanResult bleData, DigitalKeyCallback digitalKeyCallback) {
        new StringBuilder("onCarFound() keyId = ").append(keyData.getDigitalKeyId()).append(" mCallback = ")
                .append(mCallback);
        if (null != mCallback) {
            mCallback.onCarFound(keyData, bleData, new CarFoundNotifier(keyData, digitalKeyCallback));
        }
    }

    public void onKeyDeleted(String keyId, DigitalKeyCallback digitalKeyCallback) {
        new StringBuilder("onKeyDeleted() keyId = ").append(keyId);
        if (null != mCallback) {
            mCallback.onKeyDeleted(keyId, new KeyDeletedNotifier(digitalKeyCallback));
        }
    }

    /**
     * Pause a digital key
     *
     * @param keyId ID of the digital key to pause
     * @param callback the <code>SDigitalKeyCallback</code> receiving the result of the request
     */
    public void pauseDigitalKey(String keyId, @NonNull SDigitalKeyCallback<Boolean> callback) {
        Objects.requireNonNull(keyId);
        Objects.requireNonNull(callback);
        Context context = mContext;
        String brand = mBrand;
        context = context.getApplicationContext();

        SuccessCallbackAdapter send = new SuccessCallbackAdapter(callback);

        Bundle reqInfo = SDigitalKeyUtils.getReqInfo(context.getPackageName(), 105, keyId, brand, send);

        DigitalKeyServiceClient.getInstance(context).submitRequest(reqInfo);
    }
}
