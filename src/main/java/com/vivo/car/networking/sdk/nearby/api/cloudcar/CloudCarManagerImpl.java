/*
 * Cloud-car operations carried out by a content provider: each public method builds a string array
 * whose first entry names the action and whose other entries are its parameters. doAction passes
 * that array as the query projection to one fixed URI and turns the returned row's success flag,
 * error code and message into a CloudCarResult. Failures doAction expects, from bad input to a
 * missing provider or a malformed cursor, come back as error results rather than exceptions.
 * updateCarVin and the static login check reduce the result to its success flag.
 */
package com.vivo.car.networking.sdk.nearby.api.cloudcar;

import android.content.ContentProviderClient;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.RemoteException;
import android.text.TextUtils;

import com.vivo.car.networking.sdk.nearby.bean.cloudcar.CloudCarResult;
import com.vivo.car.networking.sdk.util.CarKeyFeatureHelper;
import com.vivo.car.networking.sdk.util.LogUtil;

import java.util.Locale;

public final class CloudCarManagerImpl implements ICloudCarManager {
    private static final String TAG = "CloudCarManagerImpl";
    /**
     * Every action goes to this one URI; the action name travels in the projection, not in the
     * path.
     */
    private static final String URI_DO_ACTION = "content://com.vivo.car.networking.ble/query_do_action";

    // Queries the car networking provider; the first element of args names the action, the rest are its parameters.
    private static CloudCarResult doAction(Context context, String[] args) {
        // A null args array throws here rather than returning errInvalidParam.
        if (context == null || args.length == 0) {
            return CloudCarResult.errInvalidParam();
        }
        // Checked before the provider is touched, so an unsupported device never sends a query.
        if (!CarKeyFeatureHelper.isSupportCloudCar(context)) {
            return CloudCarResult.errFunctionNotSupport();
        }
        String action = args[0];
        Uri uri = Uri.parse(URI_DO_ACTION);
        Cursor cursor = null;
        try {
            try {
                // An unstable client means a provider process that dies surfaces as a
                // RemoteException, handled below, rather than ending this process.
                ContentProviderClient providerClient = context.getContentResolver().acquireUnstableContentProviderClient(uri);
                try {
                    if (providerClient == null) {
                        LogUtil.e(TAG, action + ", providerClient is null");
                        CloudCarResult errExecFailed = CloudCarResult.errExecFailed();
                        if (providerClient != null) {
                            providerClient.close();
                        }
                        return errExecFailed;
                    }
                    // args becomes the projection; selection, selection arguments and sort order
                    // are not used.
                    cursor = providerClient.query(uri, args, null, null, null);
                    if (cursor == null) {
                        LogUtil.w(TAG, action + ", cursor is null");
                        CloudCarResult errExecFailed = CloudCarResult.errExecFailed();
                        providerClient.close();
                        return errExecFailed;
                    }
                    // Only the first row is read, and any further rows are ignored.
                    if (!cursor.moveToFirst()) {
                        LogUtil.w(TAG, action + ", cursor is empty");
                        CloudCarResult errExecFailed = CloudCarResult.errExecFailed();
                        providerClient.close();
                        cursor.close();
                        return errExecFailed;
                    }
                    // All three columns must exist; if any lookup returns -1, the whole call
                    // fails.
                    int isSuccessColumn = cursor.getColumnIndex("action_result_is_success");
                    int errCodeColumn = cursor.getColumnIndex("action_result_err_code");
                    int errMessageColumn = cursor.getColumnIndex("action_result_err_message");
                    if (isSuccessColumn < 0 || errCodeColumn < 0 || errMessageColumn < 0) {
                        LogUtil.w(TAG, action + ", getColumnIndex < 0!");
                        CloudCarResult errExecFailed = CloudCarResult.errExecFailed();
                        providerClient.close();
                        cursor.close();
                        return errExecFailed;
                    }
                    // Boolean.parseBoolean is true only for the text true in any letter case, so
                    // null or any other value counts as failure, e.g. 1 gives false.
                    CloudCarResult cloudCarResult = new CloudCarResult(Boolean.parseBoolean(cursor.getString(isSuccessColumn)), cursor.getInt(errCodeColumn), cursor.getString(errMessageColumn));
                    LogUtil.w(TAG, action + ", result=" + cloudCarResult);
                    // Each return path closes the client and the cursor by hand, since neither is
                    // opened in a try-with-resources block.
                    providerClient.close();
                    cursor.close();
                    return cloudCarResult;
                } catch (Throwable throwable) {
                    if (providerClient != null) {
                        try {
                            providerClient.close();
                        } catch (Throwable suppressed) {
                            throwable.addSuppressed(suppressed);
                        }
                    }
                    throw throwable;
                }
            } catch (IllegalArgumentException e) {
                // These three exceptions become errExecFailed after any open cursor is closed; the
                // messages point to a missing provider app for IllegalArgumentException and an
                // unsupported package for UnsupportedOperationException.
                LogUtil.e(TAG, action + ", err, is carNetworking installed?");
                if (cursor != null) {
                    cursor.close();
                }
                return CloudCarResult.errExecFailed();
            } catch (UnsupportedOperationException e) {
                LogUtil.e(TAG, action + ", err, is your package online?");
                if (cursor != null) {
                    cursor.close();
                }
                return CloudCarResult.errExecFailed();
            } catch (RemoteException e) {
                LogUtil.e(TAG, action + ", err", e);
                if (cursor != null) {
                    cursor.close();
                }
                return CloudCarResult.errExecFailed();
            }
        } catch (Throwable error) {
            // Any other throwable closes the cursor and passes on to the caller.
            if (cursor != null) {
                cursor.close();
            }
            throw error;
        }
    }

    /**
     * Unlike the ICloudCarManager methods, this static check returns only the success flag, so the
     * provider's error code and message are dropped.
     */
    public static boolean isLoginVivoAccount(Context context) {
        LogUtil.checkMainThread(TAG, "isLoginVivoAccount");
        return doAction(context, new String[]{"IS_LOGIN_VIVO_ACCOUNT"}).isSuccess;
    }

    @Override // com.vivo.car.networking.sdk.nearby.api.cloudcar.ICloudCarManager
    public CloudCarResult activate(Context context, String code, boolean jumpWalletIfSuccess) {
        // Logs only the code's length, never its content.
        LogUtil.d(TAG, "activate, code.length=" + (code == null ? 0 : code.length()) + ", jumpWalletIfSuccess=" + jumpWalletIfSuccess);
        // A null or empty code fails with errInvalidParam before any provider call.
        if (TextUtils.isEmpty(code)) {
            return CloudCarResult.errInvalidParam();
        }
        // The flag is sent as the string true or false.
        return doAction(context, new String[]{"CLOUD_CAR_ACTIVATE", code, String.valueOf(jumpWalletIfSuccess)});
    }

    @Override // com.vivo.car.networking.sdk.nearby.api.cloudcar.ICloudCarManager
    public CloudCarResult deactivate(Context context) {
        LogUtil.d(TAG, "deactivate");
        return doAction(context, new String[]{"CLOUD_CAR_DEACTIVATE"});
    }

    @Override // com.vivo.car.networking.sdk.nearby.api.cloudcar.ICloudCarManager
    public CloudCarResult isActivated(Context context) {
        LogUtil.d(TAG, "isActivated");
        return doAction(context, new String[]{"CLOUD_CAR_IS_ACTIVATED"});
    }

    @Override // com.vivo.car.networking.sdk.nearby.api.cloudcar.ICloudCarManager
    public boolean updateCarVin(Context context, String carUUID, String cloudCarVin) {
        LogUtil.checkMainThread(TAG, "updateCarVin");
        // Both IDs must be non-empty; otherwise it returns false without contacting the provider,
        // the same value a failed action gives.
        if (!TextUtils.isEmpty(carUUID) && !TextUtils.isEmpty(cloudCarVin)) {
            LogUtil.d(TAG, String.format(Locale.getDefault(), "updateCloudCarVin, carUUID=%s, cloudCarVin=%s", carUUID, cloudCarVin));
            return doAction(context, new String[]{"CLOUD_CAR_UPDATE_VIN", carUUID, cloudCarVin}).isSuccess;
        }
        LogUtil.e(TAG, "updateCloudCarVin, param invalid");
        return false;
    }
}
