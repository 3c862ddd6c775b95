/*
 * Sends a Nearby request as a compressed JSON string and turns the service's reply into a Task
 * outcome. doExecute is the entry point: a zero error code decompresses the response, starts the
 * HeartBeatManager singleton when needed, and hands the text to the subclass's handleResult. A
 * non-zero code goes to handleError, which either fails the task or launches a resolution intent.
 * Any exception thrown along the way fails the task source instead of propagating.
 */
package com.huawei.hms.nearby;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.text.TextUtils;

import com.huawei.hmf.tasks.TaskCompletionSource;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.common.ResolvableApiException;
import com.huawei.hms.common.internal.AnyClient;
import com.huawei.hms.common.internal.ResponseErrorCode;
import com.huawei.hms.common.internal.TaskApiCall;
import com.huawei.hms.nearby.framework.internal.HeartBeatManager;
import com.huawei.hms.nearby.message.BaseRequest;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.utils.UIUtil;

/**
 * Calls a method when its client connects to Nearby service, which returns a Task.
 */
public abstract class BaseTaskApiCall<ClientT extends AnyClient, RequestT extends BaseRequest, ResultT> extends TaskApiCall<ClientT, ResultT> {
    /**
     * Creates a BaseTaskApiCall instance that calls a method containing the given API name and a compressed message.
     *
     * @param apiName the method name
     * @param request the payload request
     */
    public BaseTaskApiCall(String apiName, RequestT request) {
        super(apiName, CompressionUtils.compress(JsonUtils2.toJson2(request)));
    }

    protected ApiException toApiException(int statusCode) {
        // The status message is looked up by code, for example 8002 gives "STATUS_NO_NETWORK", and
        // unlisted codes get an "Unknown status code" text.
        return new ApiException(new Status(statusCode, StatusCode.getStatusCode(statusCode)));
    }

    @Override
    protected void doExecute(ClientT client, ResponseErrorCode errorCode, String response, TaskCompletionSource<ResultT> taskCompletionSource) {
        try {
            // Zero is the success code; every other value is treated as an error.
            if (errorCode.getErrorCode() == 0) {
                String strResponse = response;
                // A null or empty response is passed on as is, because there is nothing to
                // decompress.
                if (!TextUtils.isEmpty(response)) {
                    strResponse = CompressionUtils.decompress(response);
                }
                // The heartbeat is started on the first successful call of any subclass except the
                // bind-service and permission-check calls.
                if (!(this instanceof BindServiceTaskApiCall) && !(this instanceof CheckPermissionApiCall)) {
                    if (!HeartBeatManager.getInstance().isStarted()) {
                        NearbyLog.i("BaseTaskApiCall", "start HmsCoreHeartBeat.");
                        HeartBeatManager.getInstance().start();
                    }
                }
                handleResult(client, errorCode, strResponse, taskCompletionSource);
            } else {
                handleError(client, errorCode, taskCompletionSource);
            }
        } catch (Exception e) {
            // Exceptions are logged here and the task source fails with the exception.
            NearbyLog.e("BaseTaskApiCall", "Exception when doExecute: " + e.getMessage());
            // This covers failures from decompression, the heartbeat and handleResult alike, so
            // the caller's Task always ends in failure rather than hanging on an exception.
            taskCompletionSource.setException(e);
        }
    }

    protected void handleError(ClientT client, ResponseErrorCode errorCode, TaskCompletionSource<ResultT> taskCompletionSource) {
        // Zero is not an error, so the task source is left untouched.
        if (errorCode.getErrorCode() == 0) {
            return;
        }

        if (errorCode.hasResolution()) {
            Parcelable parcelable = errorCode.getParcelable();
            // A PendingIntent is not an Intent, so once this branch finishes, control returns at
            // the instanceof Intent check below.
            if (parcelable instanceof PendingIntent) {
                 try {
                     PendingIntent pendingIntent = (PendingIntent) parcelable;
                     if (client instanceof NearbyClient2) {
                         Context context = ((NearbyClient2) client).getContext();
                         // In the background the intent is not launched; the caller gets a
                         // ResolvableApiException it can resolve later.
                         if (UIUtil.isBackground(context)) {
                             taskCompletionSource.setException(new ResolvableApiException(errorCode));
                         } else {
                            // Starts the activity without callback
                            pendingIntent.send();
                         }
                     }
                 } catch (PendingIntent.CanceledException e) {
                     NearbyLog.e("BaseTaskApiCall", "Failed to resolve, " + e.getMessage());
                     // A cancelled PendingIntent fails the task with the service's code and
                     // reason, without a resolution.
                     taskCompletionSource.setException(
                             new ApiException(new Status(errorCode.getErrorCode(), errorCode.getErrorReason())));
                     return;
                 }
            }
            if (!(parcelable instanceof Intent)) {
                return;
            }
            // A plain Intent cannot be sent from here, so it is wrapped for the caller to start.
            taskCompletionSource.setException(new ResolvableApiException(errorCode));
        } else {
            taskCompletionSource.setException(
                    new ApiException(new Status(errorCode.getErrorCode(), errorCode.getErrorReason())));
        }
    }

    /**
     * Subclasses receive the decompressed response text and are responsible for completing the
     * task source with a result or an error.
     */
    protected abstract void handleResult(ClientT client, ResponseErrorCode errorCode, String response,
                                         TaskCompletionSource<ResultT> taskCompletionSource);
}
