/*
 * Sends the unGetMessage request. On a reply it logs the body, then completes the task with null
 * for status 0 or fails it with an ApiException built from the non-zero status.
 */
package com.huawei.hms.nearby;

import com.huawei.hmf.tasks.TaskCompletionSource;
import com.huawei.hms.common.internal.ResponseErrorCode;
import com.huawei.hms.nearby.message.UnGetMessageRequest;

public class UnGetMessageApiCall extends FrameworkRequestCall<NearbyClient2, UnGetMessageRequest> {
	public UnGetMessageApiCall(UnGetMessageRequest object) {
		super("nearby.unGetMessage", object);
	}

	@Override
	protected void onResult(NearbyClient2 client, ResponseErrorCode response, String result,
	                        TaskCompletionSource<Void> taskCompletionSource) {
		NearbyLog.i("UnGetMessageTaskApiCall", "get result " + result);
		int statusCode = response.getStatusCode();
		if (statusCode == 0) {
			taskCompletionSource.setResult(null);
		} else {
			taskCompletionSource.setException(toApiException(statusCode));
		}
	}
}
