/*
 * Completes the "nearby.doWifiShareAuth" task from the service reply. On status 0 the reply must
 * carry a PendingIntent. That intent is handed to WifiShareAlertActivityProxy under a random id,
 * and the task completes only when the proxy reports back through the callback registered under
 * that id. Any other outcome fails the task with an ApiException.
 */
package com.huawei.hms.nearby;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import com.huawei.hmf.tasks.TaskCompletionSource;
import com.huawei.hms.common.internal.ResponseErrorCode;
import com.huawei.hms.nearby.common.internal.AuthResult;
import com.huawei.hms.nearby.common.internal.WifiShareAlertActivityProxy;
import com.huawei.hms.nearby.message.BaseRequest;
import com.huawei.hms.support.common.ActivityMgr;

import java.util.UUID;

public class WifiShareAuthTaskApiCall extends BaseTaskApiCall<NearbyClient2, BaseRequest,
    AuthResult> {
    public WifiShareAuthTaskApiCall(BaseRequest request) {
        super("nearby.doWifiShareAuth", request);
    }

    @Override
    protected void handleResult(
        NearbyClient2 nearbyClient2, ResponseErrorCode responseErrorCode, String
        resolution, TaskCompletionSource<AuthResult> source) {
        NearbyLog.debug("WifiShareAuthTaskApiCall", "SDK onResult:" + responseErrorCode);
        if (responseErrorCode.getStatusCode() == 0) {
            Parcelable parcelable = responseErrorCode.getParcelable();
            // The instanceof check also rejects a null parcelable; both cases fail with code 8060.
            if (!(parcelable instanceof PendingIntent)) {
                NearbyLog.debug("WifiShareAuthTaskApiCall", "intent is null.");
                source.setException(toApiException(8060));
                return;
            }

            PendingIntent pendingIntent = (PendingIntent) parcelable;
            // The current activity is needed only to get an application context; if there is none,
            // the alert cannot be shown.
            Context activity = ActivityMgr.INST.getCurrentActivity();
            if (activity == null) {
                NearbyLog.debug("WifiShareAuthTaskApiCall", "current activity is null");
                source.setException(toApiException(8060));
                return;
            }

            Context context = activity.getApplicationContext();
            // The random id links this particular task source to the result that the activity
            // proxy reports.
            String alertId = UUID.randomUUID().toString();
            // Registered before the activity starts, so a result cannot arrive before its callback
            // exists.
            WifiShareAlertActivityProxy.registerResultCallback(alertId, isWifiShareAllowed -> setWifiShareResult(source, isWifiShareAllowed));

            Intent alertIntent = new Intent(context, WifiShareAlertActivityProxy.class);
            alertIntent.putExtra("pending_intent", pendingIntent);
            alertIntent.putExtra("activity_proxy_id", alertId);
            // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from an
            // application context rather than from an Activity.
            alertIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
                | Intent.FLAG_ACTIVITY_NO_ANIMATION);
            boolean result = IntentUtils.safeStartActivity(context, alertIntent);
            NearbyLog.debug("WifiShareAuthTaskApiCall","startActivity, result: " + result);
            // On a successful start the task stays pending until setWifiShareResult is called.
            if (result) {
                return;
            }
            source.setException(toApiException(8060));
        } else {
            // Uses the reply's error code, not the status code tested above.
            source.setException(toApiException(responseErrorCode.getErrorCode()));
        }
    }
    
    private static void setWifiShareResult(TaskCompletionSource<AuthResult> source,
            boolean isWifiShareAllowed) {
        source.setResult(new AuthResult(isWifiShareAllowed));
        NearbyLog.debug("WifiShareAuthTaskApiCall", "isWifiShareAllowed:" + isWifiShareAllowed);
    }
}
