/*
 * Requests pending messages delivered through a PendingIntent, which is attached as the call's
 * parcelable rather than placed in the request object. onRecv logs the error code with its reason
 * text and then defers to the parent. onResult completes the task with null on status 0 and
 * otherwise fails it with an ApiException of that status.
 */
package com.huawei.hms.nearby;

import android.app.PendingIntent;

import com.huawei.hmf.tasks.TaskCompletionSource;
import com.huawei.hms.common.internal.ResponseErrorCode;
import com.huawei.hms.nearby.message.GetMsgPendingIntentRequest;

public class GetMsgPendingIntentApiCall extends FrameworkRequestCall<NearbyClient2, GetMsgPendingIntentRequest> {
	public GetMsgPendingIntentApiCall(GetMsgPendingIntentRequest object, PendingIntent pendingIntent) {
		super("nearby.getPendingMessage", object);
		setParcelable(pendingIntent);
	}

	@Override
	public void onRecv(NearbyClient2 client, ResponseErrorCode response, TaskCompletionSource<Void> taskCompletionSource) {
		int errCode = response.getErrorCode();
		NearbyLog.i("GetMsgPendingIntentTaskApiCall",
				"SDK onRecv err code: " + errCode + " status reason: " + StatusCode.getStatusCode(errCode));
		super.onRecv(client, response, taskCompletionSource);
	}

	@Override
	protected void onResult(NearbyClient2 client, ResponseErrorCode response, String result,
	                        TaskCompletionSource<Void> taskCompletionSource) {
		int statusCode = response.getStatusCode();
		if (statusCode == 0) {
			taskCompletionSource.setResult(null);
		} else {
			taskCompletionSource.setException(toApiException(statusCode));
		}
	}
}
