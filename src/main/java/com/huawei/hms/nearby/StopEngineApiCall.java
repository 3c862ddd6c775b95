/*
 * Sends the stop-message-engine request through the void task base class; on a reply, onResult
 * logs the response's error code and status code.
 */
package com.huawei.hms.nearby;

import com.huawei.hmf.tasks.TaskCompletionSource;
import com.huawei.hms.common.internal.ResponseErrorCode;
import com.huawei.hms.nearby.message.StopEngineRequest;

public class StopEngineApiCall extends VoidTaskApiCall<NearbyClient2, StopEngineRequest> {
	public StopEngineApiCall(StopEngineRequest object) {
		super("nearby.onStopMessageEngine", object);
	}

	@Override
	protected void onResult(NearbyClient2 client, ResponseErrorCode response, String result,
	                        TaskCompletionSource<Void> taskCompletionSource) {
		NearbyLog.i("MessageEngineOnStopTaskApiCall",
				"get result errorCode=" + response.getErrorCode() + " statusCode=" + response.getStatusCode());
	}
}
