/*
 * Sends a heartbeat and reports the reply's error code as the task's Integer result instead of
 * failing the task on a non-zero code.
 */
package com.huawei.hms.nearby;

import com.huawei.hmf.tasks.TaskCompletionSource;
import com.huawei.hms.common.internal.ResponseErrorCode;
import com.huawei.hms.nearby.message.BaseRequest;

public class HeartBeatApiCall extends BaseTaskApiCall<NearbyClient2, BaseRequest, Integer> {
	public HeartBeatApiCall(BaseRequest object) {
		super("nearby.hmsCoreHeartBeat", object);
	}

	@Override
	protected void onRecv(NearbyClient2 client, ResponseErrorCode response, TaskCompletionSource<Integer> taskCompletionSource) {
		// Code 1212 skips the parent's handling; every other code goes through it first, and in
		// both cases the error code is then set as the result.
		if (response.getErrorCode() != 1212) {
			super.onRecv(client, response, taskCompletionSource);
		}
		// the error code itself is reported as the result
		taskCompletionSource.setResult(response.getErrorCode());
	}

	@Override
	protected void onResult(NearbyClient2 client, ResponseErrorCode response, String result, TaskCompletionSource<Integer> taskCompletionSource) {
		taskCompletionSource.setResult(response.getErrorCode());
	}
}
